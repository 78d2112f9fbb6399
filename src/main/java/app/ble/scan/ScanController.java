/*
 * Defines start and stop control of a Bluetooth device scan, and the listener that receives start,
 * stop-or-failure and found-device events.
 */
package app.ble.scan;

import android.bluetooth.BluetoothDevice;

public interface ScanController {

    public static interface ScanListener {
        public void onScanStarted();
        public void onScanStateChanged(boolean isFailed);
        public void onDeviceFound(BluetoothDevice device, byte[] scanRecord);
    }

    public void start();

    public void stop();

}
