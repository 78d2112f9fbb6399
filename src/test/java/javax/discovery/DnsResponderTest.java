/*
 * Starts two responders on the loopback address, one publishing a service and one listening for
 * its type. The test checks that the listener is told of the service's name, port and text, and
 * then of its removal. Listener callbacks come on the responders' own threads, so they feed
 * blocking queues that the test polls with a timeout.
 */
package javax.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Two responders on loopback (multicast there: src/test/bin/java); one registers, the other listens. */
public class DnsResponderTest {

    /**
     * The service type both responders use; the listener is registered for it before the service
     * is published.
     */
    private static final String TYPE = "_mesh._tcp.local.";

    @Test
    public void listenerSeesServiceResolvedThenRemoved() throws Exception {
        final BlockingQueue<ServiceInfo> resolved = new LinkedBlockingQueue<ServiceInfo>();
        final BlockingQueue<ServiceInfo> removed = new LinkedBlockingQueue<ServiceInfo>();
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        // Try-with-resources closes both responders even when an assertion fails.
        try (DnsResponder publisher = DnsResponder.create(loopback);
             DnsResponder browser = DnsResponder.create(loopback)) {
            browser.addServiceListener(TYPE, new ServiceListener() {
                @Override
                public void onServiceResolved(DnsResponder responder, ServiceInfo serviceInfo) {
                    resolved.add(serviceInfo);
                }

                @Override
                public void onServiceRemoved(DnsResponder responder, ServiceInfo serviceInfo) {
                    removed.add(serviceInfo);
                }
            });
            ServiceInfo service = ServiceInfo.create(TYPE, "node-7", 4242, "id=7");
            publisher.registerService(service);

            // The text may arrive after the address and port: the listener is told again then.
            ServiceInfo seen;
            do {
                // poll gives null after 20 s without a callback, which fails the assertion below.
                seen = resolved.poll(20, TimeUnit.SECONDS);
                assertNotNull("not resolved", seen);
                assertEquals("node-7", seen.getName());
                assertEquals(4242, seen.getPort());
            } while (!Arrays.equals(service.getTextBytes(), seen.getTextBytes()));

            publisher.unregisterService(TYPE, "node-7");
            // Removal is reported to the browser's listener with the name the service was
            // registered under.
            ServiceInfo gone = removed.poll(20, TimeUnit.SECONDS);
            assertNotNull("not removed", gone);
            assertEquals("node-7", gone.getName());
        }
    }
}
