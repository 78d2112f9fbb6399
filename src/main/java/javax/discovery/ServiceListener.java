package javax.discovery;

/**
 * Listener for the services of one type that a responder sees on the network.
 */
public interface ServiceListener {
    /**
     * A service appeared and its address and port are known. Called again as more of its info
     * arrives (its text may come a little later).
     *
     * @param responder the responder
     * @param serviceInfo the service
     */
    void onServiceResolved(DnsResponder responder, ServiceInfo serviceInfo);

    /**
     * A service went away.
     *
     * @param responder the responder
     * @param serviceInfo the service
     */
    void onServiceRemoved(DnsResponder responder, ServiceInfo serviceInfo);
}
