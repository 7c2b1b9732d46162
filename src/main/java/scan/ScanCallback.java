/*
 * Receives scan notifications: scan start, each device found, and scan stop.
 */
package scan;

import bledata.ScanDevice;

public interface ScanCallback {


    void onStartScan();
    void onScanDevice(ScanDevice scanDevice);
    void onStopScan();



}
