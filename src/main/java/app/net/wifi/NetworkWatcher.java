/*
 * Watches the Wi-Fi connection and tells a listener when it comes up with a local address and when
 * it drops. start checks the current state once, then registers a receiver for network-state
 * broadcasts delivered on the task runner's handler. The ipReported flag pairs the events: a
 * connect is reported only while none is outstanding, and a disconnect only after a reported
 * connect. Every listener call goes through executor.post rather than running inline.
 */
package app.net.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import app.core.log.Logger;
import io.mesh.util.task.TaskRunner;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * A utility used to watch the state of the WIFI connection and notify
 * the listener when the WIFI connection comes up or goes down.
 */
public class NetworkWatcher {

    private TaskRunner executor;

    private BroadcastReceiver receiver;
    private Context context;

    private boolean ipReported;
    private boolean started;

    private Listener listener;

    /**
     * Keeps the application context rather than the caller's, so the registered receiver does not
     * hold onto a shorter-lived context.
     */
    public NetworkWatcher(Listener listener, TaskRunner executor, Context context) {
        this.listener = listener;
        this.executor = executor;
        this.context = context.getApplicationContext();
    }

    public void start() {
        // Later calls do nothing, so the receiver is registered only once.
        if (!started) {
            started = true;

            // Reports a connection that is already up at start. Setting ipReported here stops a
            // later CONNECTED broadcast from reporting the same connection twice.
            if (isWifiConnected()) {
                InetAddress address = getLocalAddress();
                if (address != null) {
                    ipReported = true;
                    executor.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onConnected(address);
                        }
                    });
                }
            }

            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onStateChanged(context, intent);
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

            // The null permission accepts the broadcast from any sender. Passing the runner's
            // handler makes onReceive run on that handler's thread.
            context.registerReceiver(receiver, filter, null, executor.getHandler());
        }
    }

    private void onStateChanged(Context context, Intent intent) {
        if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            handleConnectionState(context, intent);
        }
    }

    private void handleConnectionState(Context context, Intent intent) {
        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        // Intermediate states such as CONNECTING fall through both branches and are ignored.
        if (NetworkInfo.State.CONNECTED.equals(networkInfo.getState())) {
            if (!ipReported) {
                final InetAddress address = getLocalAddress();
                // When no address is available, ipReported stays false, so the next CONNECTED
                // broadcast tries again.
                if (address != null) {
                    ipReported = true;
                    executor.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onConnected(address);
                        }
                    });
                }
            }
        } else if (NetworkInfo.State.DISCONNECTED.equals(networkInfo.getState())) {
            // A disconnect with no reported connect is dropped, so the listener never gets an
            // unpaired onDisconnected.
            if (ipReported) {
                ipReported = false;
                executor.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDisconnected();
                    }
                });
            }
        }
    }

    private boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
    }

    private InetAddress getLocalAddress() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) return null;

        String ip = Formatter.formatIpAddress(info.getIpAddress());

        try {
            return InetAddress.getByName(ip);
        } catch (UnknownHostException e) {
            Logger.d("jmd failed to get local address.");
            return null;
        }
    }

    public interface Listener {
        void onConnected(InetAddress localAddress);

        void onDisconnected();
    }

}
