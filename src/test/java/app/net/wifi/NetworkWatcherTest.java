package app.net.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import io.mesh.util.task.TaskRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkWatcherTest {

    private final List<String> events = new ArrayList<String>();
    private Application context;
    private NetworkWatcher watcher;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // The listener records each call as a string and includes the address for connects.
        watcher = new NetworkWatcher(new NetworkWatcher.Listener() {
            public void onConnected(InetAddress localAddress) {
                events.add("connected " + localAddress.getHostAddress());
            }

            public void onDisconnected() {
                events.add("disconnected");
            }
        }, TaskRunner.MAIN, context);
    }

    @Test
    public void connectionUpAtStartIsReportedOnce() {
        setWifi(NetworkInfo.State.CONNECTED);
        // The second start and the CONNECTED broadcast add nothing, because the state is already
        // connected.
        watcher.start();
        watcher.start();
        broadcast(NetworkInfo.State.CONNECTED);
        assertEquals(Arrays.asList("connected 127.0.0.1"), events);
    }

    @Test
    public void broadcastsReportConnectedThenDisconnectedOnceEach() {
        setWifi(NetworkInfo.State.DISCONNECTED);
        // Starting while disconnected reports nothing; a disconnect is only reported after a
        // connect.
        watcher.start();
        broadcast(NetworkInfo.State.DISCONNECTED);
        // Each repeated state is dropped, which leaves exactly one connect and one disconnect.
        broadcast(NetworkInfo.State.CONNECTED);
        broadcast(NetworkInfo.State.CONNECTED);
        broadcast(NetworkInfo.State.DISCONNECTED);
        broadcast(NetworkInfo.State.DISCONNECTED);
        assertEquals(Arrays.asList("connected 127.0.0.1", "disconnected"), events);
    }

    private static NetworkInfo wifi(NetworkInfo.State state) {
        boolean up = state == NetworkInfo.State.CONNECTED;
        // The detailed state follows the simple one; the type is Wi-Fi, the subtype 0, and the
        // info is marked available.
        return ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state);
    }

    private void setWifi(NetworkInfo.State state) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets the Wi-Fi info the ConnectivityManager shadow returns, which start reads as the
        // state at start.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi(state));
    }

    private void broadcast(NetworkInfo.State state) {
        context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi(state)));
        // Idling the main looper delivers the broadcast and the TaskRunner.MAIN callbacks before
        // the next step or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
