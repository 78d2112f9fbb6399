/*
 * Robolectric tests of the two BLE scanners against shadow adapters. Each scanner must report a
 * failed start, then a start, a found device and a stop, each once and only after the main looper
 * runs. The listener turns every callback into a string in events, and check drives the same
 * sequence for either scanner.
 */
package app.ble.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.mesh.util.task.TaskRunner;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    private static final byte[] RECORD = {2, 1, 6};

    private final List<String> events = new ArrayList<String>();
    private BluetoothAdapter adapter;
    private BluetoothDevice device;

    private final ScanController.ScanListener listener = new ScanController.ScanListener() {
        public void onScanStarted() {
            events.add("started");
        }

        public void onScanStateChanged(boolean isFailed) {
            events.add(isFailed ? "failed" : "stopped");
        }

        public void onDeviceFound(BluetoothDevice found, byte[] scanRecord) {
            events.add("found " + found.getAddress() + " " + Arrays.toString(scanRecord));
        }
    };

    @Before
    public void setUp() {
        adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        device = adapter.getRemoteDevice("00:11:22:33:44:55");
    }

    @Test
    public void factoryScannerStartsFindsStopsAndRetriesAfterFailure() {
        // Under Robolectric's SDK the factory returns the LollipopScanner, whose results come
        // through the callback registered with the shadow BluetoothLeScanner.
        ScanController scanner = ScannerFactory.create(adapter, listener, TaskRunner.MAIN);
        assertTrue(scanner instanceof LollipopScanner);
        Runnable find = new Runnable() {
            public void run() {
                shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next().onScanResult(
                        ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, ScanRecord.parseFromBytes(RECORD), -60, 0));
            }
        };
        check(scanner, find);
    }

    @Test
    public void leScannerStartsFindsStopsAndRetriesAfterFailure() {
        // LeScanner instead gets its results through the adapter's single legacy LeScanCallback.
        check(new LeScanner(adapter, listener, TaskRunner.MAIN), new Runnable() {
            public void run() {
                shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -60, RECORD);
            }
        });
    }

    private void check(ScanController scanner, Runnable find) {
        // With the adapter off and BLE scanning not always available, the start has to fail.
        shadowOf(adapter).setBleScanAlwaysAvailable(false);
        shadowOf(adapter).setEnabled(false);
        scanner.start();
        // Nothing is reported before idle, so events go through the given TaskRunner rather than
        // straight to the listener.
        assertEquals("events wait for the dispatcher", 0, events.size());
        idle();
        assertEquals(Arrays.asList("failed"), events);

        shadowOf(adapter).setEnabled(true);
        // Repeated starts and stops must each be reported once, and the result is injected while
        // the start is still undelivered.
        scanner.start();
        scanner.start();
        find.run();
        scanner.stop();
        scanner.stop();
        assertEquals(Arrays.asList("failed"), events);
        idle();
        // After idle the events keep their order, and the earlier failure did not prevent a later
        // start.
        assertEquals(Arrays.asList("failed", "started", "found 00:11:22:33:44:55 [2, 1, 6]", "stopped"), events);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, where TaskRunner.MAIN delivers in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
