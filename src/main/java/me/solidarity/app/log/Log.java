/*
 * Static logging front for one SLF4J logger named solidarity, silenced entirely unless
 * AppConfig.debug is set.
 */
package me.solidarity.app.log;

import me.solidarity.app.AppConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Log {
    private static Logger logger = LoggerFactory.getLogger("solidarity");

    /**
     * Fixed at class load; when false, each method skips the logger.
     */
    public static final boolean enabled = AppConfig.debug;

    public static void info(String message, Object... args) {
        if (enabled) logger.info(message, args);
    }

    public static void debug(String message, Object... args) {
        if (enabled) logger.debug(message, args);
    }

    public static void warn(String message, Object... args) {
        if (enabled) logger.warn(message, args);
    }

    /**
     * As with SLF4J, a Throwable as the last argument is logged with its stack trace.
     */
    public static void error(String message, Object... args) {
        if (enabled) logger.error(message, args);
    }
}
