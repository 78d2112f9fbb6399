/*
 * Stand-in for the mesh transport library's remote logger (served by no registry): sends each log line as a
 * line of UTF-8 text over TCP to a log viewer (a host program). When no viewer listens, lines are dropped and
 * the app goes on; it tries the viewer again at most every few seconds.
 */
package io.mesh.util.log;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class RemoteLogger {

    private static final int QUEUE_SIZE = 1000;
    private static final int CONNECT_TIMEOUT_MS = 1000;
    private static final long RETRY_MS = 3000;

    /** The app's package name, before each line, so the viewer can tell apps apart. */
    private final String source;
    private final BlockingQueue<String> lines = new LinkedBlockingQueue<>(QUEUE_SIZE);

    private volatile InetSocketAddress viewer;
    private Thread sender;

    // Used by the sender thread only.
    private Socket socket;
    private Writer writer;
    private long lastAttempt;

    public RemoteLogger(Context context) {
        this.source = context.getPackageName();
    }

    /** Sends the lines logged from now on to the log viewer at host:port. */
    public synchronized void connect(String host, int port) {
        viewer = InetSocketAddress.createUnresolved(host, port);
        if (sender == null) {
            sender = new Thread(new Runnable() {
                @Override
                public void run() {
                    sendLines();
                }
            }, "remote-logger");
            sender.setDaemon(true);
            sender.start();
        }
    }

    /** Queues one line for the viewer; dropped when not connected or when the queue is full. */
    public void log(String line) {
        if (viewer != null) lines.offer(line);
    }

    private void sendLines() {
        while (true) {
            String line;
            try {
                line = lines.take();
            } catch (InterruptedException e) {
                return;
            }
            if (writer == null && System.currentTimeMillis() - lastAttempt >= RETRY_MS) {
                open();
            }
            if (writer != null) {
                try {
                    writer.write(source + " " + line + "\n");
                    writer.flush();
                } catch (IOException e) {
                    closeSocket();
                }
            }
        }
    }

    private void open() {
        lastAttempt = System.currentTimeMillis();
        InetSocketAddress address = viewer;
        socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(address.getHostString(), address.getPort()), CONNECT_TIMEOUT_MS);
            writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            closeSocket();
        }
    }

    private void closeSocket() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
        socket = null;
        writer = null;
    }
}
