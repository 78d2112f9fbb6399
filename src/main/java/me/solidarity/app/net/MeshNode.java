package me.solidarity.app.net;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.content.Context;

import io.mesh.Mesh;
import io.mesh.link.Link;
import io.mesh.link.Transport;
import io.mesh.link.TransportKind;
import io.mesh.link.TransportListener;
import io.mesh.util.task.TaskRunner;

import java.util.EnumSet;
import java.util.HashMap;

import me.solidarity.app.AppConfig;
import me.solidarity.app.log.Log;
import me.solidarity.app.router.Router;
import me.solidarity.app.router.RouterListener;
import me.solidarity.app.signal.SignalValidator;
import me.solidarity.app.util.Config;
import me.solidarity.proto.SignalProto.Signal;

/**
 * Takes link events from the transport and passes them to the Router. connections holds live links
 * keyed by connection.getId(), and its size is the peer count that gets posted.
 */
public class MeshNode implements TransportListener {

    private boolean started;
    private HashMap<Long, Link> connections = new HashMap<>();
    private long nodeId;
    public TaskRunner looper;
    private Context context;
    private Router connectionManager;
    private Transport transport;

    public MeshNode(long nodeId, RouterListener manager, Context context) {
        this.nodeId = nodeId;
        this.looper = new TaskRunner();
        this.context = context.getApplicationContext();
        // The router is created here and given to the listener through setRouter, so the listener
        // cannot route before this constructor runs.
        this.connectionManager = new Router(nodeId, manager, this.looper);

        manager.setRouter(this.connectionManager);

        // Debug builds take the transport set from Config; other builds use Bluetooth and Wi-Fi
        // only.
        EnumSet<TransportKind> transports = AppConfig.debug
                ? Config.debugTransports
                : EnumSet.of(TransportKind.BLUETOOTH, TransportKind.WIFI);

        this.transport = Mesh.configure(
                432954, nodeId, this, this.looper.getExecutor(), this.context, transports);
    }

    public void start() {
        Log.debug("Node started with nodeId {}", nodeId);

        // Runs on the looper. The started flag turns repeated calls into no-ops.
        this.looper.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    started = true;
                    // A zero count is posted first, so listeners start from a known value.
                    EventBus.getDefault().postSticky(new PeerCountEvent(0));

                    connectionManager.start();
                    transport.start();
                    transport.discover();
                }
            }
        });
    }

    @Override
    public void onLinkConnected(Transport t, Link connection) {
        // A link with the same key replaces the earlier entry, so the count is per key, not per
        // connect event.
        connections.put(connection.getId(), connection);
        connectionManager.onLinkConnected(connection);
        EventBus.getDefault().postSticky(new PeerCountEvent(connections.size()));
    }

    @Override
    public void onFrameReceived(Transport t, Link connection, byte[] data) {
        // Signals that fail to parse or fail validation are logged and dropped. Only valid ones
        // reach the router.
        Signal msg;
        try {
            msg = Signal.parseFrom(data);
        } catch (Exception e) {
            Log.error("Parsing failed of signal received from nodeId {}", connection.getId(), e);
            return;
        }

        if (!SignalValidator.isValid(msg)) {
            Log.error("Invalid signal received from nodeId {}", connection.getId());
        } else {
            connectionManager.onLinkSignal(connection, msg);
        }
    }

    @Override
    public void onActivityNeeded(Transport t, TransportListener.ActivityCallback callback) {
        EventBus.getDefault().postSticky(new ActivityRequest(callback));
    }

    /**
     * Null is ignored. Broadcasts are dropped until start's task has set started. The router sees
     * the signal as local before it is sent out.
     */
    public void broadcast(final Signal msg) {
        if (msg != null) {
            this.looper.post(new Runnable() {
                @Override
                public void run() {
                    if (started) {
                        connectionManager.onLocalSignal(msg);
                        connectionManager.broadcast(msg);
                    }
                }
            });
        }
    }

    @Override
    public void onLinkDisconnected(Transport t, Link connection) {
        connections.remove(connection.getId());
        connectionManager.onLinkDisconnected(connection);
        EventBus.getDefault().postSticky(new PeerCountEvent(connections.size()));
    }

    public static class PeerCountEvent {
        public int count;

        public PeerCountEvent(int count) {
            this.count = count;
        }
    }

    /**
     * Holds the transport's callback until an Activity can be handed to it.
     */
    public static class ActivityRequest {
        private TransportListener.ActivityCallback callback;

        public ActivityRequest(TransportListener.ActivityCallback callback) {
            this.callback = callback;
        }

        public void handleActivity(Activity activity) {
            this.callback.onActivity(activity);
        }
    }
}
