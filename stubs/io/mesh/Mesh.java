/*
 * Stand-in for the mesh transport library's entry point (served by no registry): configures a transport and
 * turns the library's own logging on or off.
 */
package io.mesh;

import android.content.Context;

import io.mesh.link.Transport;
import io.mesh.link.TransportKind;
import io.mesh.link.TransportListener;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.Executor;

public class Mesh {

    /** The port this node listens on, on 127.0.0.1; 0 takes a free one; unset: it listens on none. */
    public static final String PORT_SETTING = "mesh.port";
    /** The peers this node dials: host:port, comma separated; unset: none. */
    public static final String PEERS_SETTING = "mesh.peers";

    private static volatile boolean loggingEnabled;

    /**
     * Radios are devices and are not rebuilt here: whatever kinds are asked for, links are made over TCP
     * with the app instances on this machine that the settings name. An empty set of kinds makes no link.
     */
    public static Transport configure(int appId, long nodeId, TransportListener listener, Executor executor,
                                      Context context, EnumSet<TransportKind> kinds) {
        String port = System.getProperty(PORT_SETTING);
        return new Transport(appId, nodeId, listener, executor, kinds,
                port == null || port.trim().isEmpty() ? null : Integer.valueOf(port.trim()),
                parsePeers(System.getProperty(PEERS_SETTING, "")));
    }

    private static List<InetSocketAddress> parsePeers(String setting) {
        List<InetSocketAddress> peers = new ArrayList<>();
        for (String peer : setting.split(",")) {
            peer = peer.trim();
            if (peer.isEmpty()) continue;
            int colon = peer.lastIndexOf(':');
            if (colon <= 0) {
                throw new IllegalArgumentException(PEERS_SETTING + ": not host:port: " + peer);
            }
            peers.add(InetSocketAddress.createUnresolved(peer.substring(0, colon),
                    Integer.parseInt(peer.substring(colon + 1))));
        }
        return peers;
    }

    /** Turns the transport's own log lines (links made, refused, lost) on or off; off at first. */
    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }
}
