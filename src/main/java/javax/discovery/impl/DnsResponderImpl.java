/*
 * Adapts the DnsResponder API onto one JmDNS instance. Registered services are recorded by key so
 * they can be unregistered by type and name. Listeners are wrapped in Forwarder objects, which
 * turn JmDNS events into ServiceListener calls carrying ServiceInfoImpl wrappers. A Forwarder's
 * equality rests on the wrapped listener alone, which lets removeServiceListener build a fresh
 * wrapper to remove the one added earlier. close clears the record and closes JmDNS, and shutdown
 * does the same without throwing.
 */
package javax.discovery.impl;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import javax.discovery.DnsResponder;
import javax.discovery.ServiceInfo;
import javax.discovery.ServiceListener;
import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;

/**
 * A responder that hands its work on to JmDNS, bound to one address.
 */
public class DnsResponderImpl extends DnsResponder {

    private final JmDNS jmdns;

    /**
     * The registered services by their key, so that unregisterService finds them by type and name.
     */
    private final Map<String, javax.jmdns.ServiceInfo> services = new HashMap<String, javax.jmdns.ServiceInfo>();

    /**
     * @param address the address to bind to
     * @param name the host name, or null for the address's own name
     */
    public DnsResponderImpl(InetAddress address, String name) throws IOException {
        jmdns = JmDNS.create(address, name);
    }

    @Override
    public void registerService(ServiceInfo serviceInfo) {
        // serviceInfo must be a ServiceInfoImpl, and any other ServiceInfo fails this cast.
        javax.jmdns.ServiceInfo info = ((ServiceInfoImpl) serviceInfo).getInfo();
        try {
            jmdns.registerService(info);
            synchronized (services) {
                // Recorded only after JmDNS accepted the service, so a failed registration leaves
                // no entry. A second service with the same key replaces the first in the map.
                services.put(info.getKey(), info);
            }
        } catch (IOException e) {
            // The checked IOException becomes unchecked because the overridden method declares
            // none. Nothing is recorded in that case.
            throw new IllegalStateException("failed to register " + info.getKey(), e);
        }
    }

    @Override
    public void unregisterService(String type, String name) {
        javax.jmdns.ServiceInfo info;
        synchronized (services) {
            // The entry is looked up by the key of a throwaway info built from the type and name.
            // Port and text play no part in the lookup.
            info = services.remove(javax.jmdns.ServiceInfo.create(type, name, 0, "").getKey());
        }
        // An unknown or already removed type and name does nothing.
        if (info != null) {
            // Called outside the lock, so map access is never held up by network work.
            jmdns.unregisterService(info);
        }
    }

    @Override
    public void addServiceListener(String type, ServiceListener listener) {
        // Each call wraps the listener in a new Forwarder, which carries this responder into every
        // event.
        jmdns.addServiceListener(type, new Forwarder(this, listener));
    }

    @Override
    public void removeServiceListener(String type, ServiceListener listener) {
        // JmDNS finds the listener to remove by equals, which compares the listener forwarded to.
        jmdns.removeServiceListener(type, new Forwarder(this, listener));
    }

    @Override
    public void shutdown() {
        try {
            close();
        } catch (IOException e) {
            // Nothing is left to do with a responder that failed to close.
        }
    }

    /**
     * Unregisters every service (the network is told they are gone) and stops the responder.
     */
    @Override
    public void close() throws IOException {
        synchronized (services) {
            // After close, unregisterService finds no entries and so makes no JmDNS calls.
            services.clear();
        }
        jmdns.close();
    }

    /**
     * Passes JmDNS's events on to a ServiceListener.
     */
    private static class Forwarder implements javax.jmdns.ServiceListener {

        private final DnsResponder responder;
        private final ServiceListener listener;

        Forwarder(DnsResponder responder, ServiceListener listener) {
            this.responder = responder;
            this.listener = listener;
        }

        @Override
        public void serviceAdded(ServiceEvent event) {
            // Not resolved yet: JmDNS resolves it by itself, and serviceResolved follows.
        }

        @Override
        public void serviceRemoved(ServiceEvent event) {
            // Removals are forwarded with whatever info JmDNS has, even for services never
            // resolved.
            listener.onServiceRemoved(responder, new ServiceInfoImpl(event.getInfo()));
        }

        @Override
        public void serviceResolved(ServiceEvent event) {
            listener.onServiceResolved(responder, new ServiceInfoImpl(event.getInfo()));
        }

        @Override
        public boolean equals(Object other) {
            // Two forwarders are equal when they wrap equal listeners, whichever responder they
            // carry.
            return other instanceof Forwarder && ((Forwarder) other).listener.equals(listener);
        }

        @Override
        public int hashCode() {
            // Hashes the listener alone, matching equals, so hashed collections inside JmDNS find
            // the fresh wrapper.
            return listener.hashCode();
        }
    }
}
