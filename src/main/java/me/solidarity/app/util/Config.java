/*
 * Mutable static switches, plus settings read once when the class loads; the log settings fall
 * back to a local address and port 50000 when the properties are absent.
 */
package me.solidarity.app.util;

import io.mesh.link.TransportKind;

import java.util.EnumSet;

/**
 * Switches of the app's parts, and the settings read from system properties.
 */
public class Config {
    /**
     * Bootstrap.start starts AppService, which keeps the node running.
     */
    public static boolean serviceEnabled = true;

    /**
     * Greet each new link with the ids of the signals held, and answer greetings.
     */
    public static boolean greetingEnabled = true;

    /**
     * Forward new signals from a link to the other links.
     */
    public static boolean forwardSignals = true;

    /**
     * The transports of debug builds: TCP with the app instances on this machine.
     */
    public static EnumSet<TransportKind> debugTransports = EnumSet.of(TransportKind.TCP);

    /**
     * The remote log viewer on the desktop that the transport library's logger connects to:
     * settings solidarity.log.host and solidarity.log.port.
     */
    public static String logHost = System.getProperty("solidarity.log.host", "127.0.0.1");
    /**
     * Integer.getInteger also falls back to 50000 when the property holds no valid integer.
     */
    public static int logPort = Integer.getInteger("solidarity.log.port", 50000);
}
