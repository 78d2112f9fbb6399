/*
 * Stand-in for the mesh transport library's slf4j logger (served by no registry): writes each line to
 * standard output and, when remote is set, to the remote logger that all its loggers share.
 */
package io.mesh.util.log;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

public class MeshLogger extends MarkerIgnoringBase {

    /** The remote logger of every MeshLogger; null: standard output only. */
    public static volatile RemoteLogger remote;

    MeshLogger(String name) {
        this.name = name;
    }

    private void log(String level, String format, Object... args) {
        FormattingTuple message = MessageFormatter.arrayFormat(format, args);
        String line = level + " " + name + ": " + message.getMessage();
        if (message.getThrowable() != null) {
            StringWriter trace = new StringWriter();
            message.getThrowable().printStackTrace(new PrintWriter(trace));
            line += "\n" + trace.toString().trim();
        }
        System.out.println(line);
        RemoteLogger remoteLogger = remote;
        if (remoteLogger != null) remoteLogger.log(line);
    }

    @Override
    public boolean isTraceEnabled() {
        return true;
    }

    @Override
    public void trace(String msg) {
        log("TRACE", msg);
    }

    @Override
    public void trace(String format, Object arg) {
        log("TRACE", format, arg);
    }

    @Override
    public void trace(String format, Object arg1, Object arg2) {
        log("TRACE", format, arg1, arg2);
    }

    @Override
    public void trace(String format, Object... arguments) {
        log("TRACE", format, arguments);
    }

    @Override
    public void trace(String msg, Throwable t) {
        log("TRACE", msg, t);
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public void debug(String msg) {
        log("DEBUG", msg);
    }

    @Override
    public void debug(String format, Object arg) {
        log("DEBUG", format, arg);
    }

    @Override
    public void debug(String format, Object arg1, Object arg2) {
        log("DEBUG", format, arg1, arg2);
    }

    @Override
    public void debug(String format, Object... arguments) {
        log("DEBUG", format, arguments);
    }

    @Override
    public void debug(String msg, Throwable t) {
        log("DEBUG", msg, t);
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public void info(String msg) {
        log("INFO", msg);
    }

    @Override
    public void info(String format, Object arg) {
        log("INFO", format, arg);
    }

    @Override
    public void info(String format, Object arg1, Object arg2) {
        log("INFO", format, arg1, arg2);
    }

    @Override
    public void info(String format, Object... arguments) {
        log("INFO", format, arguments);
    }

    @Override
    public void info(String msg, Throwable t) {
        log("INFO", msg, t);
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public void warn(String msg) {
        log("WARN", msg);
    }

    @Override
    public void warn(String format, Object arg) {
        log("WARN", format, arg);
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        log("WARN", format, arg1, arg2);
    }

    @Override
    public void warn(String format, Object... arguments) {
        log("WARN", format, arguments);
    }

    @Override
    public void warn(String msg, Throwable t) {
        log("WARN", msg, t);
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public void error(String msg) {
        log("ERROR", msg);
    }

    @Override
    public void error(String format, Object arg) {
        log("ERROR", format, arg);
    }

    @Override
    public void error(String format, Object arg1, Object arg2) {
        log("ERROR", format, arg1, arg2);
    }

    @Override
    public void error(String format, Object... arguments) {
        log("ERROR", format, arguments);
    }

    @Override
    public void error(String msg, Throwable t) {
        log("ERROR", msg, t);
    }
}
