/*
 * Stand-in for the mesh transport library's transport (served by no registry). Radios are devices and are
 * not rebuilt: it links the app instances on this machine over TCP. It listens on the port of the setting
 * mesh.port and dials the peers of mesh.peers (see io.mesh.Mesh). Each side of a new connection first sends
 * its app id (int), node id (long) and listening port (int, 0 for none); a peer with another app id, or with
 * this node's own id, is refused. Then each frame is its length (int) and its bytes. A closed socket is a
 * disconnected link.
 */
package io.mesh.link;

import io.mesh.Mesh;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Transport {

    private static final Logger logger = LoggerFactory.getLogger(Transport.class);

    private static final int HANDSHAKE_TIMEOUT_MS = 5000;
    private static final int CONNECT_TIMEOUT_MS = 2000;
    private static final int REDIAL_MS = 2000;

    private final int appId;
    private final long nodeId;
    private final TransportListener listener;
    private final Executor executor;
    private final EnumSet<TransportKind> kinds;
    private final Integer port;
    private final List<InetSocketAddress> peers;

    /** Live links by the peer's node id: one link a peer. */
    private final Map<Long, Link> links = new HashMap<>();
    private final Random random = new Random();

    private boolean started;
    private volatile int listeningPort;
    private boolean discovering;

    public Transport(int appId, long nodeId, TransportListener listener, Executor executor,
                     EnumSet<TransportKind> kinds, Integer port, List<InetSocketAddress> peers) {
        this.appId = appId;
        this.nodeId = nodeId;
        this.listener = listener;
        this.executor = executor;
        this.kinds = EnumSet.copyOf(kinds);
        this.port = port;
        this.peers = peers;
    }

    /** Listens for peers on 127.0.0.1 at the port setting; with no port setting it listens on none. */
    public synchronized void start() {
        if (started || kinds.isEmpty()) return;
        started = true;

        if (port == null) {
            log("node {} listens on no port ({} not set)", nodeId, Mesh.PORT_SETTING);
            return;
        }
        final ServerSocket server;
        try {
            server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            logger.warn("mesh: node {} cannot listen on port {}", nodeId, port, e);
            return;
        }
        listeningPort = server.getLocalPort();
        logger.info("mesh: node {} listens on {} for {}", nodeId, server.getLocalSocketAddress(), kinds);
        startThread("mesh-accept", new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        startThread("mesh-link", new Connection(server.accept(), false));
                    }
                } catch (IOException e) {
                    logger.warn("mesh: node {} stops listening", nodeId, e);
                }
            }
        });
    }

    /** Dials each peer of the peers setting, and again whenever no link to it is up. */
    public synchronized void discover() {
        if (discovering || kinds.isEmpty()) return;
        discovering = true;

        for (final InetSocketAddress peer : peers) {
            startThread("mesh-dial " + peer, new Runnable() {
                @Override
                public void run() {
                    dial(peer);
                }
            });
        }
    }

    private void dial(InetSocketAddress peer) {
        while (true) {
            // Peers are on this machine: a peer is known by its listening port.
            if (!isLinkedToPort(peer.getPort())) {
                Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress(peer.getHostString(), peer.getPort()), CONNECT_TIMEOUT_MS);
                } catch (IOException e) {
                    close(socket);
                    socket = null;
                }
                if (socket != null) {
                    Connection connection = new Connection(socket, true);
                    // Runs until the connection closes.
                    connection.run();
                    if (connection.refused) return;
                }
            }
            try {
                Thread.sleep(REDIAL_MS + random.nextInt(REDIAL_MS));
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private boolean isLinkedToPort(int port) {
        synchronized (links) {
            for (Link link : links.values()) {
                if (link.connection.peerPort == port) return true;
            }
            return false;
        }
    }

    /**
     * Makes a link of a connection that has shaken hands. When both nodes dial each other, both keep the
     * connection that the lower node id dialled, and the other is closed with no event.
     */
    private void attach(Connection connection) {
        final Link link;
        synchronized (links) {
            Link existing = links.get(connection.peerId);
            if (existing != null) {
                connection.link = existing;
                Connection current = existing.connection;
                if (isPreferred(connection) && !isPreferred(current)) {
                    existing.connection = connection;
                    current.close();
                }
                // Else the new one stays open, with no event, and its frames still come in: the peer
                // closes it once it holds the connection kept here.
                return;
            }
            link = new Link(connection.peerId, connection);
            connection.link = link;
            links.put(connection.peerId, link);
        }
        log("node {}: link connected: {}", nodeId, link);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onLinkConnected(Transport.this, link);
            }
        });
    }

    private boolean isPreferred(Connection connection) {
        return connection.dialled == (nodeId < connection.peerId);
    }

    private void detach(Connection connection) {
        final Link link = connection.link;
        if (link == null) return;
        synchronized (links) {
            if (link.connection != connection) return;
            links.remove(link.getId());
        }
        log("node {}: link disconnected: {}", nodeId, link);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onLinkDisconnected(Transport.this, link);
            }
        });
    }

    private void log(String format, Object... args) {
        if (Mesh.isLoggingEnabled()) logger.info("mesh: " + format, args);
    }

    private static void startThread(String name, Runnable task) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** One TCP connection: the handshake, then frames in until it closes. */
    class Connection implements Runnable {
        final Socket socket;
        /** True when this node dialled it. */
        final boolean dialled;
        long peerId;
        int peerPort;
        boolean refused;
        volatile Link link;
        private DataOutputStream out;

        Connection(Socket socket, boolean dialled) {
            this.socket = socket;
            this.dialled = dialled;
        }

        @Override
        public void run() {
            try {
                socket.setTcpNoDelay(true);
                socket.setSoTimeout(HANDSHAKE_TIMEOUT_MS);
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                synchronized (this) {
                    out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                    out.writeInt(appId);
                    out.writeLong(nodeId);
                    out.writeInt(listeningPort);
                    out.flush();
                }
                int peerAppId = in.readInt();
                peerId = in.readLong();
                peerPort = in.readInt();
                if (peerAppId != appId || peerId == nodeId) {
                    refused = true;
                    log("node {} refuses {}: app id {}, node id {}", nodeId, socket.getRemoteSocketAddress(),
                            peerAppId, peerId);
                    return;
                }
                socket.setSoTimeout(0);
                attach(this);

                while (true) {
                    final byte[] frame = new byte[in.readInt()];
                    in.readFully(frame);
                    final Link target = link;
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFrameReceived(Transport.this, target, frame);
                        }
                    });
                }
            } catch (IOException | NegativeArraySizeException e) {
                // closed, or not a peer of this kind
            } finally {
                close();
                detach(this);
            }
        }

        synchronized void send(byte[] frame) {
            try {
                out.writeInt(frame.length);
                out.write(frame);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            Transport.close(socket);
        }

        @Override
        public String toString() {
            return (dialled ? "to " : "from ") + socket.getRemoteSocketAddress();
        }
    }
}
