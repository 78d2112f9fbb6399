/*
 * Tests of ProbeRequest: the setters shape the Probe message, and send hands its arguments to the
 * Sender unchanged.
 */
package app.net.probe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.core.proto.ProbeProto.Probe;

public class ProbeRequestTest {

    @Test
    public void settersBuildTheProbe() {
        // A null Sender is enough here because send is never called.
        ProbeRequest request = new ProbeRequest(null);
        request.setTargets(Arrays.asList(1, 2));
        // The second setTargets replaces the first list, so only 9 remains.
        request.setTargets(Arrays.asList(9));
        request.setEnabled(true);
        request.setMac(new byte[] {1, 2, 3, 4, 5, 6});

        Probe probe = request.getRequest();
        assertEquals(Arrays.asList(9), probe.getTargetsList());
        assertTrue(probe.getEnabled());
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, probe.getMac().toByteArray());

        request.setMac(null);
        // Clearing the mac does not leave it empty; the request then carries the six bytes 2, 0,
        // 0, 0, 0, 0.
        assertArrayEquals(new byte[] {2, 0, 0, 0, 0, 0}, request.getRequest().getMac().toByteArray());
    }

    @Test
    public void sendHandsItsArgumentsToTheSender() {
        final Object[] sent = new Object[2];
        ProbeRequest request = new ProbeRequest(new ProbeRequest.Sender() {
            @Override
            public void send(byte[] mac, List<Integer> containerId) {
                sent[0] = mac;
                sent[1] = containerId;
            }
        });
        byte[] mac = new byte[6];
        List<Integer> payload = Arrays.asList(4, 5);

        request.send(mac, payload);
        // assertSame shows that the same array and list objects reach the Sender, not copies of
        // them.
        assertSame(mac, sent[0]);
        assertSame(payload, sent[1]);
    }
}
