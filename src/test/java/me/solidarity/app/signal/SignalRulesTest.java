/*
 * Checks SignalValidator.isValid case by case and what the signals built by IdGenerator carry.
 * Both rest on Bootstrap.INSTANCE.nodeId: the validator rejects greetings carrying it, and
 * IdGenerator stamps it on new signals. signal gives a builder with every required field set but
 * no payload, and valid builds it and asks the validator, so each case adds only the payload under
 * test.
 */
package me.solidarity.app.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.solidarity.app.boot.Bootstrap;
import me.solidarity.proto.SignalProto.GeoPoint;
import me.solidarity.proto.SignalProto.IdeaVote;
import me.solidarity.proto.SignalProto.ImageData;
import me.solidarity.proto.SignalProto.LocatedText;
import me.solidarity.proto.SignalProto.Media;
import me.solidarity.proto.SignalProto.MediaKind;
import me.solidarity.proto.SignalProto.PeerList;
import me.solidarity.proto.SignalProto.Position;
import me.solidarity.proto.SignalProto.Signal;
import me.solidarity.proto.SignalProto.Signal.SignalKind;
import me.solidarity.proto.SignalProto.SignalIdList;
import me.solidarity.proto.SignalProto.SignalList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the jobs rest on: which signals SignalValidator lets in, and what IdGenerator's signals carry.
 */
@RunWith(RobolectricTestRunner.class)
public class SignalRulesTest {

    private static Signal.Builder signal(SignalKind kind) {
        // Id 1, node 2 and agems 0 pass, as the valid cases show; node 2 differs from the app's
        // node id, or the valid greeting below would fail.
        return Signal.newBuilder().setSignalId(1).setKind(kind).setNodeId(2).setAgems(0);
    }

    private static boolean valid(Signal.Builder signal) {
        return SignalValidator.isValid(signal.build());
    }

    @Test
    public void eachKindNeedsItsPayloadAndAGreetingAnotherNode() {
        // null is rejected rather than throwing.
        assertFalse(SignalValidator.isValid(null));
        IdeaVote vote = IdeaVote.newBuilder().setIdeaId(3).setSupported(true).build();
        assertTrue(valid(signal(SignalKind.VOTE).setVote(vote)));
        // A negative agems fails even with the right payload.
        assertFalse(valid(signal(SignalKind.VOTE).setVote(vote).setAgems(-1)));
        // A payload of another kind does not count: a VOTE carrying an idea is rejected.
        assertFalse(valid(signal(SignalKind.VOTE).setIdea(LocatedText.newBuilder().setText("t").setLatitude(1).setLongitude(2))));

        // An empty envelope or peer list still counts as present.
        assertTrue(valid(signal(SignalKind.ENVELOPE).setEnvelope(SignalList.newBuilder().build())));
        assertTrue(valid(signal(SignalKind.TOPOLOGY).setTopology(PeerList.newBuilder().build())));
        assertTrue(valid(signal(SignalKind.LOCATION).setLocation(GeoPoint.newBuilder().setLatitude(1).setLongitude(2).build())));
        assertTrue(valid(signal(SignalKind.IDEA).setIdea(LocatedText.newBuilder().setText("t").setLatitude(1).setLongitude(2))));
        // With no payload every kind fails, GREETING included.
        for (SignalKind kind : SignalKind.values()) {
            assertFalse(kind.name(), valid(signal(kind)));
        }

        assertTrue(valid(signal(SignalKind.GREETING).setGreeting(SignalIdList.newBuilder())));
        // The same greeting fails once it carries the app's own node id.
        assertFalse(valid(signal(SignalKind.GREETING).setGreeting(SignalIdList.newBuilder()).setNodeId(Bootstrap.INSTANCE.nodeId)));
    }

    @Test
    public void aMessageNeedsTheContentOfItsMediaKindAndAPhotoAtMost52169728Bytes() {
        assertTrue(valid(signal(SignalKind.MESSAGE).setMessage(Media.newBuilder().setKind(MediaKind.TEXT).setText("t"))));
        assertTrue(valid(signal(SignalKind.MESSAGE).setMessage(Media.newBuilder().setKind(MediaKind.LOCATION)
                .setLocation(Position.newBuilder().setLatitude(1).setLongitude(2)))));
        // IDEA and PHOTO media need only a media id.
        assertTrue(valid(signal(SignalKind.MESSAGE).setMessage(Media.newBuilder().setKind(MediaKind.IDEA).setMediaId(4))));
        assertTrue(valid(signal(SignalKind.MESSAGE).setMessage(Media.newBuilder().setKind(MediaKind.PHOTO).setMediaId(4))));
        for (MediaKind kind : MediaKind.values()) {
            // Text is the content of a TEXT only.
            Media.Builder media = Media.newBuilder().setKind(kind);
            // Each kind gets the wrong content: TEXT none, the others text only, so LOCATION lacks
            // its position and IDEA and PHOTO their media id.
            assertFalse(kind.name(), valid(signal(SignalKind.MESSAGE).setMessage(kind == MediaKind.TEXT ? media : media.setText("t"))));
        }

        // One byte over the limit; its first 52169728 bytes, exactly the limit, pass, so the bound
        // is inclusive.
        ByteString big = ByteString.copyFrom(new byte[52169729]);
        assertTrue(valid(signal(SignalKind.PHOTO).setPhoto(ImageData.newBuilder().setImageData(big.substring(0, 52169728)))));
        assertFalse(valid(signal(SignalKind.PHOTO).setPhoto(ImageData.newBuilder().setImageData(big))));
        // An empty image fails as well.
        assertFalse(valid(signal(SignalKind.PHOTO).setPhoto(ImageData.newBuilder().setImageData(ByteString.EMPTY))));
    }

    @Test
    public void newSignalsCarryAFreshPositiveIdThisNodeAndAgeZero() {
        List<Signal> signals = List.of(IdGenerator.textSignal("t"), IdGenerator.ideaSignal("i", 1, 2),
                IdGenerator.photoSignal(new byte[] {1}), IdGenerator.greetingSignal(List.of(5L)));
        Set<Long> ids = new HashSet<>();
        for (Signal signal : signals) {
            assertTrue(signal.getSignalId() > 0);
            ids.add(signal.getSignalId());
            assertEquals(Bootstrap.INSTANCE.nodeId, signal.getNodeId());
            assertEquals(0, signal.getAgems());
        }
        // Four distinct ids in the set means no two builders gave the same id.
        assertEquals(4, ids.size());
        assertEquals("t", signals.get(0).getMessage().getText());
        assertEquals(2, signals.get(1).getIdea().getLongitude(), 0);
        assertEquals(ByteString.copyFrom(new byte[] {1}), signals.get(2).getPhoto().getImageData());
        assertEquals(List.of(5L), signals.get(3).getGreeting().getSignalIdsList());
        // greetingSignal marks its signal local.
        assertTrue(signals.get(3).getLocal());
        // Valid as a peer sees them; a node drops a greeting of its own.
        assertTrue(SignalValidator.isValid(signals.get(0)) && SignalValidator.isValid(signals.get(1))
                && SignalValidator.isValid(signals.get(2)));
        assertFalse(SignalValidator.isValid(signals.get(3)));
        // A sample of 1000 ids, all positive.
        for (int i = 0; i < 1000; i++) {
            assertTrue(IdGenerator.randomId() > 0);
        }
    }

    @Test
    public void photoSignalOfNoDataOrAFailedReadIsNull() {
        // No data, no stream and a stream whose read throws all give null instead of an exception.
        assertNull(IdGenerator.photoSignal((byte[]) null));
        assertNull(IdGenerator.photoSignal((InputStream) null));
        assertNull(IdGenerator.photoSignal(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("unreadable");
            }
        }));
    }
}
