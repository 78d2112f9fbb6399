/*
 * Picks a scanner by the running Android API level: LollipopScanner from LOLLIPOP on, and
 * LeScanner from JELLY_BEAN_MR2, the level it targets.
 */
package app.ble.scan;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import io.mesh.util.task.TaskRunner;

public class ScannerFactory {

    public static ScanController create(BluetoothAdapter adapter, ScanController.ScanListener listener, TaskRunner dispatcher) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new LollipopScanner(adapter, listener, dispatcher);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new LeScanner(adapter, listener, dispatcher);
        }
        // Below JELLY_BEAN_MR2 no scanner is available, so callers must handle null.
        return null;
    }

}
