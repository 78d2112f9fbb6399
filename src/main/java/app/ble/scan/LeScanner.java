/*
 * Runs a Bluetooth LE scan through the BluetoothAdapter startLeScan API behind ScanController.
 * Every listener call is handed to the dispatcher's post instead of being made directly from the
 * adapter callback. The callback field doubles as the running flag: start does nothing while it is
 * set, and stop does nothing while it is null.
 */
package app.ble.scan;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

import app.core.log.Logger;
import io.mesh.util.task.TaskRunner;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class LeScanner implements ScanController {

    private BluetoothAdapter.LeScanCallback callback;
    private BluetoothAdapter adapter;
    private ScanController.ScanListener listener;
    private TaskRunner dispatcher;

    public LeScanner(BluetoothAdapter adapter, ScanController.ScanListener listener, TaskRunner dispatcher) {
        this.adapter = adapter;
        this.listener = listener;
        this.dispatcher = dispatcher;
    }

    @Override
    public void start() {
        // A non-null callback means a scan is running, so repeated start calls are ignored.
        if(callback == null) {
            callback = new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
                    dispatcher.post(new Runnable() {

                        @Override
                        public void run() {
                            listener.onDeviceFound(device, scanRecord);
                        }

                    });
                }

            };
            // On failure, callback is cleared so a later start can retry, and the listener gets
            // onScanStateChanged(true), the failure flag, instead of onScanStarted.
            if(!adapter.startLeScan(callback)) {
                callback = null;
                Logger.d("ble central startLeScan() failed");
                dispatcher.post(new Runnable() {

                    @Override
                    public void run() {
                        listener.onScanStateChanged(true);
                    }

                });
            } else {
                dispatcher.post(new Runnable() {

                    @Override
                    public void run() {
                        listener.onScanStarted();
                    }

                });
            }
        }
    }

    @Override
    public void stop() {
        // Only a successful start leaves callback set, so stopping a failed or never-started
        // scanner posts nothing.
        if(callback != null) {
            adapter.stopLeScan(callback);
            callback = null;
            dispatcher.post(new Runnable() {

                @Override
                public void run() {
                    // false reports a normal stop, not a failure.
                    listener.onScanStateChanged(false);
                }

            });
        }
    }

}
