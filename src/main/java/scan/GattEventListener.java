/*
 * Receives GATT events, each tagged with an int mac: connection state changes, service discovery,
 * characteristic changes delivered as four ints, and characteristic reads.
 */
package scan;

import bledata.GattCharacteristic;

public interface GattEventListener {
    void onConnectionChanged(int mac, int state);
    void onServicesDiscovered(int mac, int type);
    void onCharacteristicChanged(int mac, int first, int second,
                                 int third, int fourth);
    void onCharacteristicRead(int mac,
                              GattCharacteristic gattCharacteristic);
}
