package javax.discovery;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Collection;

import javax.discovery.impl.DnsResponderImpl;

/**
 * Registers and looks up network services on a given address.
 */
public abstract class DnsResponder implements Closeable {

    /**
     * Builds the default implementation bound to one address. Construction can throw IOException.
     * The returned responder is Closeable, so whoever calls this owns it and should close it when
     * done with it.
     */
    public static DnsResponder create(InetAddress address) throws IOException {
        return new DnsResponderImpl(address, null);
    }

    /**
     * Registers a service.
     *
     * @param serviceInfo the service to register
     */
    public abstract void registerService(ServiceInfo serviceInfo);

    /**
     * Removes a listener for a service type.
     *
     * @param type the service type
     * @param listener the listener
     */
    public abstract void removeServiceListener(String type, ServiceListener listener);

    /**
     * Unregister a service.
     *
     * @param type the service type
     * @param name the service name
     */
    public abstract void unregisterService(String type, String name);

    /**
     * Adds a listener for a service type.
     *
     * @param type the service type
     * @param listener the listener
     */
    public abstract void addServiceListener(String type, ServiceListener listener);

    public abstract void shutdown();

    /**
     * Listener that receives a collection of services.
     */
    public interface ServiceCollectionListener {
        /**
         * @param responder the responder
         * @param typeToServiceInfos the services
         */
        void onServicesUpdated(DnsResponder responder, Collection<ServiceInfo> typeToServiceInfos);
    }
}
