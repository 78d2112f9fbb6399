package me.solidarity.app.log;

import me.solidarity.app.AppConfig;

import org.a.b_2;
import org.a.c;

public class Log {
    private static b_2 logger = c.a("solidarity");

    /**
     * Fixed once, when the class loads, from AppConfig.debug. When it is false, every method below
     * drops its message.
     */
    public static final boolean enabled = AppConfig.debug;

    public static void info(String message, Object... args) {
        if (enabled) logger.a(message, args);
    }

    public static void debug(String message, Object... args) {
        if (enabled) logger.b(message, args);
    }

    public static void warn(String message, Object... args) {
        if (enabled) logger.c(message, args);
    }

    public static void error(String message, Object... args) {
        if (enabled) logger.d(message, args);
    }
}
