/*
 * Connects the mesh transport to the Router: the constructor builds the router on a shared
 * TaskRunner and configures the transport, start launches them once on that runner, and transport
 * callbacks update the link map, forward parsed signals and publish sticky EventBus events. Local
 * signals enter through broadcast, which runs on the same runner and drops signals handled before
 * the start task has run.
 */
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
 * Takes link events from the transport and passes them to the Router. links holds live links
 * keyed by link.getId(), and its size is the peer count that gets posted.
 */
public class MeshNode implements TransportListener {

    private boolean started;
    private HashMap<Long, Link> links = new HashMap<>();
    private long nodeId;
    public TaskRunner looper;
    private Context context;
    private Router router;
    private Transport transport;

    public MeshNode(long nodeId, RouterListener listener, Context context) {
        this.nodeId = nodeId;
        this.looper = new TaskRunner();
        this.context = context.getApplicationContext();
        this.router = new Router(nodeId, listener, this.looper);

        // Must precede any link event, since SignalListener reads router when greeting a new link.
        listener.setRouter(this.router);

        // Debug builds take their transport set from Config; other builds use Bluetooth and Wi-Fi.
        EnumSet<TransportKind> transports = AppConfig.debug
                ? Config.debugTransports
                : EnumSet.of(TransportKind.BLUETOOTH, TransportKind.WIFI);

        this.transport = Mesh.configure(
                432954, nodeId, this, this.looper.getExecutor(), this.context, transports);
    }

    public void start() {
        Log.debug("Node started with nodeId {}", nodeId);

        this.looper.post(new Runnable() {
            @Override
            public void run() {
                // started is only set and read inside tasks on the looper, so repeated start calls
                // launch the router and transport once.
                if (!started) {
                    started = true;
                    // The sticky zero count lets subscribers registered later see a count before
                    // any link connects.
                    EventBus.getDefault().postSticky(new PeerCountEvent(0));

                    router.start();
                    transport.start();
                    transport.discover();
                }
            }
        });
    }

    @Override
    public void onLinkConnected(Transport t, Link link) {
        // A link whose id is already mapped replaces the old entry, so the posted count does not
        // grow.
        links.put(link.getId(), link);
        router.onLinkConnected(link);
        EventBus.getDefault().postSticky(new PeerCountEvent(links.size()));
    }

    @Override
    public void onFrameReceived(Transport t, Link link, byte[] data) {
        Signal signal;
        try {
            // A frame that fails to parse is logged and dropped.
            signal = Signal.parseFrom(data);
        } catch (Exception e) {
            Log.error("Parsing failed of signal received from nodeId {}", link.getId(), e);
            return;
        }

        // Only signals passing SignalValidator reach the router; others are logged and dropped.
        if (!SignalValidator.isValid(signal)) {
            Log.error("Invalid signal received from nodeId {}", link.getId());
        } else {
            router.onLinkSignal(link, signal);
        }
    }

    @Override
    public void onActivityNeeded(Transport t, TransportListener.ActivityCallback callback) {
        // Sticky, so an Activity that subscribes later still receives the callback request.
        EventBus.getDefault().postSticky(new ActivityRequest(callback));
    }

    public void broadcast(final Signal signal) {
        if (signal != null) {
            this.looper.post(new Runnable() {
                @Override
                public void run() {
                    // Signals posted before the start task has run are dropped, not queued.
                    if (started) {
                        router.onLocalSignal(signal);
                        router.broadcast(signal);
                    }
                }
            });
        }
    }

    @Override
    public void onLinkDisconnected(Transport t, Link link) {
        // Removing an unknown id leaves the map as it was, and the unchanged count is still
        // posted.
        links.remove(link.getId());
        router.onLinkDisconnected(link);
        EventBus.getDefault().postSticky(new PeerCountEvent(links.size()));
    }

    public static class PeerCountEvent {
        public int count;

        public PeerCountEvent(int count) {
            this.count = count;
        }
    }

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
