package bledata;

/**
 * Stand-in for a Bluetooth LE library's model of a device found by a Bluetooth LE scan (outside code, not served). The app only names it in
 * its scan callbacks; no scan runs here.
 */
public class ScanDevice {
}
