/*
 * Stand-in for the mesh transport library's slf4j logger factory (served by no registry): one MeshLogger a
 * name.
 */
package io.mesh.util.log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

public class MeshLoggerFactory implements ILoggerFactory {

    private final ConcurrentMap<String, MeshLogger> loggers = new ConcurrentHashMap<>();

    @Override
    public Logger getLogger(String name) {
        MeshLogger logger = loggers.get(name);
        if (logger == null) {
            MeshLogger created = new MeshLogger(name);
            logger = loggers.putIfAbsent(name, created);
            if (logger == null) logger = created;
        }
        return logger;
    }
}
