/*
 * Stand-in for the mesh transport library's slf4j 1.7 binding (served by no registry): slf4j-api finds this
 * class and gets every logger from it, an io.mesh.util.log.MeshLogger.
 */
package org.slf4j.impl;

import io.mesh.util.log.MeshLoggerFactory;

import org.slf4j.ILoggerFactory;
import org.slf4j.spi.LoggerFactoryBinder;

public class StaticLoggerBinder implements LoggerFactoryBinder {

    /** The slf4j API version this binding is written for; slf4j-api reads it. */
    public static String REQUESTED_API_VERSION = "1.6.99";

    private static final StaticLoggerBinder SINGLETON = new StaticLoggerBinder();

    private final ILoggerFactory loggerFactory = new MeshLoggerFactory();

    public static StaticLoggerBinder getSingleton() {
        return SINGLETON;
    }

    @Override
    public ILoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    @Override
    public String getLoggerFactoryClassStr() {
        return MeshLoggerFactory.class.getName();
    }
}
