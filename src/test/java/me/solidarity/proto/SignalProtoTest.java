/*
 * Tests the generated SignalProto classes with plain JUnit: each payload survives toByteArray and
 * parseFrom, a missing required field and cut bytes are refused, and the descriptor and text
 * format show the expected names. base sets all four required Signal fields, with a negative id to
 * cover signed values, and media gives a TEXT kind with a media id, so each case adds only its
 * payload.
 */
package me.solidarity.proto;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import me.solidarity.proto.SignalProto.*;
import me.solidarity.proto.SignalProto.Signal.SignalKind;
import org.junit.Test;

public class SignalProtoTest {

  private static Signal.Builder base(SignalKind kind) {
    return Signal.newBuilder().setSignalId(-42L).setKind(kind).setNodeId(7L).setAgems(1234L);
  }

  private static Media.Builder media() {
    return Media.newBuilder().setKind(MediaKind.TEXT).setMediaId(9L);
  }

  @Test
  public void eachPayloadRoundTrips() throws Exception {
    // Edge values: Long.MAX_VALUE and a negative id in the greeting, non-ASCII text, a negative
    // longitude and a 0xff byte.
    List<Signal> signals = Arrays.asList(
        base(SignalKind.GREETING).setLocal(true).setGreeting(SignalIdList.newBuilder()
            .addAllSignalIds(Arrays.asList(1L, -2L, Long.MAX_VALUE))).build(),
        base(SignalKind.MESSAGE).setMessage(media().setText("h\u00e9llo \u2713")).build(),
        base(SignalKind.MESSAGE).setMessage(media().setKind(MediaKind.LOCATION)
            .setLocation(Position.newBuilder().setLatitude(52.52).setLongitude(-13.4))).build(),
        base(SignalKind.IDEA).setIdea(LocatedText.newBuilder().setText("idea")
            .setLatitude(1.5).setLongitude(2.5)).build(),
        base(SignalKind.PHOTO).setPhoto(ImageData.newBuilder()
            .setImageData(ByteString.copyFrom(new byte[] {0, 1, (byte) 0xff}))).build());
    for (Signal s : signals) {
      Signal back = Signal.parseFrom(s.toByteArray());
      // getAllFields is compared first, so a failure shows which fields differ before the
      // whole-message check.
      assertEquals(s.getAllFields(), back.getAllFields());
      assertEquals(s, back);
    }
    Signal greeting = Signal.parseFrom(signals.get(0).toByteArray());
    assertEquals(Arrays.asList(1L, -2L, Long.MAX_VALUE), greeting.getGreeting().getSignalIdsList());
    assertEquals("h\u00e9llo \u2713", Signal.parseFrom(signals.get(1).toByteArray()).getMessage().getText());
    assertEquals(-13.4, Signal.parseFrom(signals.get(2).toByteArray())
        .getMessage().getLocation().getLongitude(), 0);
  }

  @Test
  public void missingRequiredFieldAndTruncatedBytesFail() {
    try {
      // Every field but agems is set, so build throws UninitializedMessageException naming it.
      Signal.newBuilder().setSignalId(1L).setKind(SignalKind.VOTE).setNodeId(2L).build();
      fail("build() without agems");
    } catch (UninitializedMessageException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("agems"));
    }
    byte[] bytes = base(SignalKind.IDEA).setIdea(LocatedText.newBuilder().setText("idea")
        .setLatitude(1).setLongitude(2)).build().toByteArray();
    try {
      // Cutting the last three bytes leaves the final field incomplete, so parseFrom throws
      // InvalidProtocolBufferException.
      Signal.parseFrom(Arrays.copyOf(bytes, bytes.length - 3));
      fail("parsed truncated bytes");
    } catch (InvalidProtocolBufferException expected) {
    }
  }

  @Test
  public void descriptorLoads() {
    List<String> names = new ArrayList<>();
    // The descriptor lists message types in the order the .proto file declares them, so this also
    // fixes that order.
    for (Descriptor d : SignalProto.getDescriptor().getMessageTypes()) {
      names.add(d.getName());
    }
    assertEquals(Arrays.asList("Signal", "SignalIdList", "SignalList", "PeerList", "GeoPoint",
        "LocatedText", "IdeaVote", "Position", "Media", "ImageData"), names);
    // local is set to false explicitly, so the text format prints it; optional fields left unset
    // would be omitted.
    String text = base(SignalKind.VOTE).setLocal(false).build().toString();
    assertEquals("signal_id: -42\nkind: VOTE\nnode_id: 7\nagems: 1234\nlocal: false\n", text);
  }
}
