/*
 * Wraps a JmDNS ServiceInfo and answers every ServiceInfo query by asking it directly. The public
 * constructor builds a new JmDNS info for registering. The package-private one wraps infos
 * arriving in JmDNS events, and getInfo hands the wrapped object back to DnsResponderImpl for
 * registration.
 */
package javax.discovery.impl;

import java.net.Inet4Address;
import java.net.Inet6Address;

import javax.discovery.ServiceInfo;

/**
 * A service information held by JmDNS.
 */
public class ServiceInfoImpl extends ServiceInfo {

    private final javax.jmdns.ServiceInfo info;

    public ServiceInfoImpl(String type, String name, String subtype, int port, int weight, int priority,
            boolean persistent, String text) {
        // Every parameter goes to JmDNS's factory in the same order, and nothing is checked here.
        this(javax.jmdns.ServiceInfo.create(type, name, subtype, port, weight, priority, persistent, text));
    }

    ServiceInfoImpl(javax.jmdns.ServiceInfo info) {
        this.info = info;
    }

    /**
     * Package-private, so only classes in this package can reach the JmDNS object.
     */
    javax.jmdns.ServiceInfo getInfo() {
        return info;
    }

    @Override
    public boolean isComplete() {
        // Reports whatever JmDNS's hasData says about the wrapped info.
        return info.hasData();
    }

    @Override
    public String getKey() {
        return info.getKey();
    }

    @Override
    public String getName() {
        return info.getName();
    }

    @Override
    public String getApplication() {
        return info.getApplication();
    }

    @Override
    public String getDomain() {
        return info.getDomain();
    }

    @Deprecated
    @Override
    public String getLegacyDomain() {
        // Answers the same as getDomain, since the wrapped info has no separate legacy domain.
        return info.getDomain();
    }

    @Override
    public Inet4Address[] getInet4Addresses() {
        return info.getInet4Addresses();
    }

    @Override
    public Inet6Address[] getInet6Addresses() {
        return info.getInet6Addresses();
    }

    @Override
    public int getPort() {
        return info.getPort();
    }

    @Override
    public int getPriority() {
        return info.getPriority();
    }

    @Override
    public int getWeight() {
        return info.getWeight();
    }

    @Override
    public byte[] getTextBytes() {
        // Returns the text as JmDNS holds it in its raw byte form. getNiceTextString gives the
        // readable form.
        return info.getTextBytes();
    }

    @Override
    public boolean isPersistent() {
        return info.isPersistent();
    }

    @Override
    public String getProtocol() {
        return info.getProtocol();
    }

    @Override
    public String getSubtype() {
        return info.getSubtype();
    }

    @Override
    public String getType() {
        return info.getType();
    }

    @Override
    public String getNiceTextString() {
        return info.getNiceTextString();
    }

}
