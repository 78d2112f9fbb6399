/*
 * Relays signals between connected mesh links. Links are kept by id while connected, and each
 * incoming signal is deduplicated through the signal store. A new signal is forwarded to every
 * other link unless it is local, a greeting or an envelope, the listener refuses it, or forwarding
 * is off in Config. Link events are passed on to the listener.
 */
package me.solidarity.app.router;

import java.util.HashMap;

import io.mesh.link.Link;
import io.mesh.util.task.TaskRunner;
import me.solidarity.proto.SignalProto;
import me.solidarity.app.util.Config;
import me.solidarity.app.log.Log;

public class Router {

    private long localId;
    private RouterListener listener;

    public final TaskRunner executor;

    /**
     * Connected links by id; a link connecting with an id already present replaces the entry.
     */
    private HashMap<Long, Link> links = new HashMap<Long, Link>();
    private SignalStore store;

    public Router(long localId, RouterListener listener, TaskRunner executor) {
        this.localId = localId;
        this.listener = listener;
        this.executor = executor;

        store = new RealmSignalStore();
    }

    public SignalStore getStore() {
        return store;
    }

    public void start() {

    }

    public void onLinkConnected(Link link) {
        Log.info("connected " + link.toString());

        links.put(link.getId(), link);

        if (listener != null) {
            listener.onLinkConnected(link);
        }
    }

    public void onLinkDisconnected(Link link) {
        Log.info("disconnected " + link.toString());

        links.remove(link.getId());

        if (listener != null) {
            listener.onLinkDisconnected(link);
        }
    }

    public void onLinkSignal(Link link, SignalProto.Signal signal) {
        // A signal on a link carrying the router's own id is logged and dropped before the store
        // sees it.
        if (link.getId() == this.localId) {
            Log.error("router received signal from link of himself.");
            return;
        }

        // Duplicates end here, so neither the listener nor other links see a signal twice.
        if (!store.saveIfNew(signal)) {
            return;
        }

        boolean shouldForward = true;

        if (signal.getLocal()) {
            shouldForward = false;
        }

        if (signal.getKind() == SignalProto.Signal.SignalKind.GREETING) {
            shouldForward = false;
        }

        if (signal.getKind() == SignalProto.Signal.SignalKind.ENVELOPE) {
            shouldForward = false;
        }

        if (listener != null) {
            // acceptsSignal is called for every new signal even when forwarding is already ruled
            // out, so the listener also sees greetings and envelopes.
            shouldForward = listener.acceptsSignal(signal) && shouldForward;
        }

        shouldForward = Config.forwardSignals && shouldForward;

        if (shouldForward) {
            broadcastExcept(signal, link.getId());
        }
    }

    /**
     * Stores the signal and hands a new one to the listener; the answer is not used and nothing is
     * sent to links.
     */
    public void onLocalSignal(SignalProto.Signal signal) {
        if (store.saveIfNew(signal) && listener != null) {
            listener.acceptsSignal(signal);
        }
    }

    public void broadcast(SignalProto.Signal signal) {
        byte[] bytes = signal.toByteArray();

        for (Link link : links.values()) {
            link.send(bytes);
        }
    }

    public void broadcastExcept(SignalProto.Signal signal, long exceptLinkId) {
        byte[] bytes = signal.toByteArray();

        for (Long key : links.keySet()) {
            Link link = links.get(key);

            if (link.getId() != exceptLinkId) {
                link.send(bytes);
            }
        }
    }

    public void sendToLink(SignalProto.Signal signal, long linkId) {
        Link link = links.get(linkId);

        if (link != null) {
            link.send(signal.toByteArray());
        }
    }
}
