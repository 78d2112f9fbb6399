/*
 * Runs a Bluetooth LE scan through BluetoothLeScanner behind the ScanController start/stop calls,
 * and reports to one listener through a TaskRunner. The callback field is the only record of a
 * running scan: start() sets it, while stop() and onFailed() clear it. Every listener call,
 * whether a device found, the scan started, failed or stopped, is posted to the dispatcher, so the
 * listener never runs on the Bluetooth callback thread.
 */
package app.ble.scan;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Build;

import app.core.log.Logger;
import io.mesh.util.task.TaskRunner;

/**
 * The scanner of API 21 and later, on BluetoothLeScanner, with LeScanner's contract.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LollipopScanner implements ScanController {

    private ScanCallback callback;
    /**
     * Kept from start() so that stop() calls stopScan on the same scanner that received this
     * callback.
     */
    private BluetoothLeScanner scanner;
    private BluetoothAdapter adapter;
    private ScanController.ScanListener listener;
    private TaskRunner dispatcher;

    public LollipopScanner(BluetoothAdapter adapter, ScanController.ScanListener listener, TaskRunner dispatcher) {
        this.adapter = adapter;
        this.listener = listener;
        this.dispatcher = dispatcher;
    }

    @Override
    public void start() {
        // A non-null callback marks a running scan, so calling start() again does nothing.
        if(callback == null) {
            // The adapter gives no scanner while Bluetooth is off.
            scanner = adapter.getBluetoothLeScanner();
            if(scanner == null) {
                onFailed();
                return;
            }
            callback = new ScanCallback() {

                @Override
                public void onScanResult(int callbackType, final ScanResult result) {
                    // The record bytes are read here, on the callback thread, before posting. A
                    // result without a scan record passes null to the listener.
                    final byte[] scanRecord = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
                    dispatcher.post(new Runnable() {

                        @Override
                        public void run() {
                            listener.onDeviceFound(result.getDevice(), scanRecord);
                        }

                    });
                }

                // The identity check drops failures from a callback that stop() or a newer start()
                // has already replaced, so they cannot clear the current scan.
                @Override
                public void onScanFailed(int errorCode) {
                    // A scan that fails after it started is over: a later start() retries.
                    if(callback == this) {
                        onFailed();
                    }
                }

            };
            // onScanStarted is posted right after startScan returns. If the scan fails later,
            // onScanFailed still posts the failure.
            scanner.startScan(callback);
            dispatcher.post(new Runnable() {

                @Override
                public void run() {
                    listener.onScanStarted();
                }

            });
        }
    }

    private void onFailed() {
        // Clearing the marker lets the next start() try again, both after a missing scanner and
        // after a failed scan.
        callback = null;
        Logger.d("ble central startScan() failed");
        dispatcher.post(new Runnable() {

            @Override
            public void run() {
                // Failure is reported as onScanStateChanged(true), while stop() reports false.
                listener.onScanStateChanged(true);
            }

        });
    }

    @Override
    public void stop() {
        if(callback != null) {
            // Only reached with a non-null callback, which start() sets only after it has stored a
            // non-null scanner.
            scanner.stopScan(callback);
            // Clearing makes repeated stop() a no-op, so the listener hears false once per started
            // scan.
            callback = null;
            dispatcher.post(new Runnable() {

                @Override
                public void run() {
                    listener.onScanStateChanged(false);
                }

            });
        }
    }

}
