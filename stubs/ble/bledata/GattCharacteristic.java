package bledata;

/**
 * Stand-in for a Bluetooth LE library's model of a GATT characteristic read from a device (outside code, not served). The app only names it in
 * its scan callbacks; no scan runs here.
 */
public class GattCharacteristic {
}
