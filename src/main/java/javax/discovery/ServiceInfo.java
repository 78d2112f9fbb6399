package javax.discovery;

import java.net.Inet4Address;
import java.net.Inet6Address;

import javax.discovery.impl.ServiceInfoImpl;

/**
 * Information about a network service.
 */
public abstract class ServiceInfo implements Cloneable {

    public enum NameComponent {
        Domain, Protocol, Application, Instance, Subtype
    }

    /**
     * Shared zero-length array. It has no elements, so no holder of this array can change its
     * contents.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Construct a service information.
     *
     * @param type name of the service type.
     * @param name name of the service.
     * @param port the port the service runs on.
     * @param text string describing the service.
     */
    public static ServiceInfo create(String type, String name, int port, String text) {
        // Only the type, name, port and text come from the caller. The other constructor arguments
        // are fixed, so every service built here shares those values.
        return new ServiceInfoImpl(type, name, "", port, 0, 0, false, text);
    }

    public abstract boolean isComplete();

    public abstract String getKey();

    public abstract String getName();

    public abstract String getApplication();

    public abstract String getDomain();

    @Deprecated
    public abstract String getLegacyDomain();

    public abstract Inet4Address[] getInet4Addresses();

    public abstract Inet6Address[] getInet6Addresses();

    public abstract int getPort();

    public abstract int getPriority();

    public abstract int getWeight();

    public abstract byte[] getTextBytes();

    public abstract boolean isPersistent();

    public abstract String getProtocol();

    public abstract String getSubtype();

    public abstract String getType();

    public abstract String getNiceTextString();

    /**
     * Shallow copy through Object.clone. Fields are copied, but arrays and objects they refer to
     * stay shared with the original.
     */
    public ServiceInfo copy() {
        try {
            return (ServiceInfo) super.clone();
        } catch (CloneNotSupportedException exception) {
            // Not expected, since this class is Cloneable.
            return null;
        }
    }

    /**
     * Delegates to copy, which calls super.clone. An override of copy that called clone() would
     * recurse without end.
     */
    @Override
    public Object clone() {
        return this.copy();
    }

}
