/*
 * Holds one immutable Probe message and swaps in a rebuilt copy whenever a setter changes the
 * targets, the enabled flag or the MAC. It starts disabled, with no targets and a six-byte zeroed
 * MAC. send never reads the stored message; it only forwards to the Sender supplied at
 * construction.
 */
package app.net.probe;

import app.core.net.device.MacAddress;
import app.core.proto.ProbeProto.Probe;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

/**
 * Just a bean used to define a probe request.
 */
public class ProbeRequest {

    private Sender sender;
    private Probe request;

    public ProbeRequest(Sender sender) {
        this.sender = sender;
        request = Probe
                .newBuilder()
                .setMac(ByteString.copyFrom(new byte[6]))
                .addAllTargets(new ArrayList<Integer>())
                .setEnabled(false)
                .build();

    }

    public Probe getRequest() {
        return request;
    }

    /**
     * clearTargets comes first so the new list replaces the old targets instead of being appended
     * to them.
     */
    public void setTargets(List<Integer> targets){
        request = Probe.newBuilder(request)
                .clearTargets()
                .addAllTargets(targets)
                .build();
    }

    public void setEnabled(boolean enabled){
        request = Probe.newBuilder(request)
                .setEnabled(enabled)
                .build();
    }

    public void setMac(byte[] address) {
        // A null address falls back to a fixed parsed default rather than failing in copyFrom.
        byte[] mac = (address == null ? MacAddress.parse("02:00:00:00:00:00") : address);
        request = Probe.newBuilder(request)
                .setMac(ByteString.copyFrom(mac))
                .build();
    }

    /**
     * Goes straight to the sender, so setter changes have no effect on what is sent here.
     */
    public void send(byte[] mac, List<Integer> payload) {
        sender.send(mac, payload);
    }

    public interface Sender {
        void send(byte[] mac, List<Integer> containerId);
    }

}
