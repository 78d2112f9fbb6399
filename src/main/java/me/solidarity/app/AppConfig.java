package me.solidarity.app;

/**
 * Settings of the build.
 */
public class AppConfig {
    /**
     * A debug build: logging is on, LeakCanary watches for leaks and the node uses
     * Config.debugTransports.
     */
    public static final boolean debug = true;
}
