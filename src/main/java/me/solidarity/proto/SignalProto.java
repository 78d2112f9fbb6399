/*
 * Defines the protocol buffer messages for a signal passed between nodes, each as an immutable
 * message class paired with a mutable Builder, plus three enums and the static descriptor setup
 * they all rely on. A Signal carries four required scalars (signal id, kind, node id, agems), an
 * optional local flag and up to eight optional nested payloads; one of those payloads, SignalList,
 * holds whole Signals, so the structure is recursive. Bytes enter through each type's PARSER,
 * whose private stream constructor reads tag by tag into fields, and leave through writeTo, which
 * first calls getSerializedSize so every nested length is computed once and cached. Builders track
 * presence with has-bits in bitField0_; buildPartial copies values and bits into a new message,
 * and build also rejects a message whose required fields are unset. The static initializer at the
 * bottom must finish before any descriptor, enum descriptor or reflective accessor is used.
 */
package me.solidarity.proto;

import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder that nests every message, builder and enum type, and owns the static descriptors
 * and FieldAccessorTables they all read. Its static initializer at the end of the class fills
 * those statics, so touching any nested enum's or builder's descriptor triggers that
 * initialization first.
 */
public final class SignalProto {

  /**
   * Empty read interface shared by Signal and Signal.Builder; it adds nothing beyond
   * MessageOrBuilder, so the typed getters exist only on the concrete classes and code holding
   * just the interface must use reflective getField calls.
   */
  public interface SignalOrBuilder extends
      MessageOrBuilder {
  }

  /**
   * Immutable top-level message. Presence of each of its 13 fields is tracked by one bit in
   * bitField0_, and values plus bits are fixed once the stream constructor or Builder.buildPartial
   * returns, which is what lets isInitialized and getSerializedSize cache their results.
   */
  public static final class Signal extends
      com.google.protobuf.GeneratedMessage implements
      SignalOrBuilder {
    /**
     * Used by Builder.buildPartial: the superclass records the builder and the unknown fields are
     * taken from it, then buildPartial assigns every field and the has-bit mask directly on the
     * new object.
     */
    private Signal(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to create DEFAULT_INSTANCE: the flag is ignored, fields keep Java defaults until
     * initFields runs, and unknown fields are the library's shared empty set.
     */
    private Signal(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message: bitField0_ stays zero so every has-method is false, while initFields
     * gives the getters their default values (kind GREETING, empty sub-messages).
     * Builder.mergeFrom compares against it by identity to skip a merge that would change nothing.
     */
    private static final Signal DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Signal(true);
      DEFAULT_INSTANCE.initFields();
    }

    public static Signal getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public Signal getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Fields read from the wire that this class does not map, plus enum numbers that have no
     * constant; writeTo and getSerializedSize emit them after the known fields, so they survive a
     * parse and re-encode.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses one message: initFields sets defaults, then each tag is dispatched until tag 0 (end
     * of input or of an enclosing length limit) or an end-group tag. A tag is field number times 8
     * plus wire type, so field 1 as a varint is 1*8+0 = 8 and field 51 as a length-delimited
     * record is 51*8+2 = 410. A scalar field seen twice keeps the last value; a nested message
     * seen twice is merged.
     */
    private Signal(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag yields 0 when the input or the current pushed limit is exhausted, which is
          // what ends a nested message read through readMessage.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Any tag not listed below goes into unknownFields; parseUnknownField returns false
            // only for an end-group tag, which ends this message instead of being stored.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1, wire type 0: 1*8+0 = 8. The has-bit is set before the read, so if the read
            // throws, the unfinished message attached to the exception already reports signalId as
            // present with value 0.
            case 8: {
              bitField0_ |= 0x00000001;
              signalId_ = input.readInt64();
              break;
            }
            // Field 2 as a varint: 2*8+0 = 16. A number with no constant, say 9, makes forNumber
            // return null, so kind_ keeps GREETING, hasKind stays false and the raw 9 is kept as
            // unknown field 2; because kind is required, isInitialized then reports false and
            // parseFrom rejects the message.
            case 16: {
              int rawValue = input.readEnum();
              SignalKind value = SignalKind.forNumber(rawValue);
              if (value == null) {
                // unknown enum numbers are kept as unknown fields
                unknownFields.mergeVarintField(2, rawValue);
              } else {
                bitField0_ |= 0x00000002;
                kind_ = value;
              }
              break;
            }
            // Field 3 varint, 3*8+0 = 24; read as a signed 64-bit varint, so any negative node id
            // occupies the full 10 bytes on the wire.
            case 24: {
              bitField0_ |= 0x00000004;
              nodeId_ = input.readInt64();
              break;
            }
            // Field 4 varint, 4*8+0 = 32; same signed 64-bit encoding as node id.
            case 32: {
              bitField0_ |= 0x00000008;
              agems_ = input.readInt64();
              break;
            }
            // Field 5 varint, 5*8+0 = 40; the decoder treats any nonzero varint as true. This
            // field is optional and not checked by isInitialized.
            case 40: {
              bitField0_ |= 0x00000010;
              local_ = input.readBool();
              break;
            }
            // Field 51, length-delimited: 51*8+2 = 410. If greeting was already read, the earlier
            // value is turned into a builder, the new occurrence is parsed on its own and merged
            // over it, so two occurrences of ids [1] and [2] end up as [1, 2] rather than only
            // [2].
            case 410: {
              SignalIdList.Builder subBuilder = null;
              if (((bitField0_ & 0x00000020) == 0x00000020)) {
                subBuilder = greeting_.toBuilder();
              }
              greeting_ = input.readMessage(SignalIdList.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(greeting_);
                greeting_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000020;
              break;
            }
            // Field 52 (52*8+2 = 418) holds a SignalList, which holds Signals, so parsing recurses
            // through this constructor; the depth is bounded by CodedInputStream's recursion
            // limit, not by anything here. Repeated occurrences append their signals.
            case 418: {
              SignalList.Builder subBuilder = null;
              if (((bitField0_ & 0x00000040) == 0x00000040)) {
                subBuilder = envelope_.toBuilder();
              }
              envelope_ = input.readMessage(SignalList.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(envelope_);
                envelope_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000040;
              break;
            }
            // Field 53: 53*8+2 = 426. Same merge-on-repeat rule as greeting, so peer lists from
            // two occurrences are concatenated with duplicates kept.
            case 426: {
              PeerList.Builder subBuilder = null;
              if (((bitField0_ & 0x00000080) == 0x00000080)) {
                subBuilder = topology_.toBuilder();
              }
              topology_ = input.readMessage(PeerList.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(topology_);
                topology_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000080;
              break;
            }
            // Field 54: 54*8+2 = 434. readMessage parses the point partially, so a point missing a
            // coordinate is accepted here and only caught later by isInitialized; a second
            // occurrence overwrites whichever coordinates it carries.
            case 434: {
              GeoPoint.Builder subBuilder = null;
              if (((bitField0_ & 0x00000100) == 0x00000100)) {
                subBuilder = location_.toBuilder();
              }
              location_ = input.readMessage(GeoPoint.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(location_);
                location_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000100;
              break;
            }
            // Field 55: 55*8+2 = 442, holding LocatedText; a later occurrence replaces text or
            // coordinates it sets and leaves the others.
            case 442: {
              LocatedText.Builder subBuilder = null;
              if (((bitField0_ & 0x00000200) == 0x00000200)) {
                subBuilder = idea_.toBuilder();
              }
              idea_ = input.readMessage(LocatedText.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(idea_);
                idea_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000200;
              break;
            }
            // Field 56: 56*8+2 = 450, holding IdeaVote; merge on repeat overwrites each field the
            // later occurrence sets.
            case 450: {
              IdeaVote.Builder subBuilder = null;
              if (((bitField0_ & 0x00000400) == 0x00000400)) {
                subBuilder = vote_.toBuilder();
              }
              vote_ = input.readMessage(IdeaVote.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(vote_);
                vote_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000400;
              break;
            }
            // Field 57: 57*8+2 = 458, holding Media; merging a repeat also merges Media's own
            // nested Position field by field.
            case 458: {
              Media.Builder subBuilder = null;
              if (((bitField0_ & 0x00000800) == 0x00000800)) {
                subBuilder = message_.toBuilder();
              }
              message_ = input.readMessage(Media.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(message_);
                message_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000800;
              break;
            }
            // Field 58: 58*8+2 = 466, the highest field number in Signal; a later occurrence's
            // image bytes replace the earlier ones rather than being appended.
            case 466: {
              ImageData.Builder subBuilder = null;
              if (((bitField0_ & 0x00001000) == 0x00001000)) {
                subBuilder = photo_.toBuilder();
              }
              photo_ = input.readMessage(ImageData.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(photo_);
                photo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00001000;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so callers such as
        // Builder.mergeFrom(CodedInputStream) can keep whatever was decoded before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are rewrapped so this constructor only ever throws
        // InvalidProtocolBufferException, again carrying the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so an unfinished message attached to an exception
        // still has its unknown fields collected so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Binds the shared accessor table to Signal and Signal.Builder on first use; reflective
     * operations such as getField, hasField and the descriptor-driven merge go through this table.
     */
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SignalProto.signalFieldAccessors
          .ensureFieldAccessorsInitialized(Signal.class, Signal.Builder.class);
    }

    /**
     * Decoding entry point, also used for nested Signals inside SignalList. parsePartialFrom
     * performs no required-field check; the inherited parseFrom methods call it and then reject an
     * uninitialized result.
     */
    public static Parser<Signal> PARSER =
        new com.google.protobuf.AbstractParser() {
      public Signal parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Signal(input, extensionRegistry);
      }
    };

    @Override
    public Parser<Signal> getParserForType() {
      return PARSER;
    }

    /**
     * Signal kinds. The first constructor argument is the position in the descriptor's value list,
     * counted from 0; the second is the number written on the wire, counted from 1. No constant
     * has number 0, so a zero on the wire becomes an unknown field.
     */
    public enum SignalKind
        implements ProtocolMessageEnum {
      GREETING(0, 1),
      ENVELOPE(1, 2),
      TOPOLOGY(2, 3),
      LOCATION(3, 4),
      IDEA(4, 5),
      VOTE(5, 6),
      MESSAGE(6, 7),
      PHOTO(7, 8);

      /**
       * Number-to-constant lookup in the library's EnumLiteMap form; it delegates to forNumber, so
       * it also yields null for numbers without a constant.
       */
      private static com.google.protobuf.Internal.EnumLiteMap<
          SignalKind> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<SignalKind>() {
              public SignalKind findValueByNumber(int number) {
                return SignalKind.forNumber(number);
              }
            };

      /**
       * Cached copy of values(), so valueOf(descriptor) avoids cloning the array on every call;
       * indexing it by descriptor position relies on declaration order matching the descriptor's
       * value order.
       */
      private static final SignalKind[] VALUES = values();

      private final int index;
      private final int value;

      SignalKind(int index, int value) {
        this.index = index;
        this.value = value;
      }

      /**
       * Maps a wire number to its constant and returns null instead of throwing for anything
       * outside 1 to 8; the parser relies on that null to divert unrecognized numbers into unknown
       * fields.
       */
      public static SignalKind forNumber(int value) {
        switch (value) {
          case 1: return GREETING;
          case 2: return ENVELOPE;
          case 3: return TOPOLOGY;
          case 4: return LOCATION;
          case 5: return IDEA;
          case 6: return VOTE;
          case 7: return MESSAGE;
          case 8: return PHOTO;
          default: return null;
        }
      }

      @Override
      public final int getNumber() {
        return value;
      }
      /**
       * Looks up by index, not by wire number: VOTE has index 5 and number 6, so it returns
       * element 5 of the descriptor's values.
       */
      public final com.google.protobuf.Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      /**
       * SignalKind is enum 0 nested in the Signal message type; reading signalDescriptor here
       * requires SignalProto's static initializer to have run, which the class reference itself
       * triggers.
       */
      public static final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptor() {
        return SignalProto.signalDescriptor.getEnumTypes().get(0);
      }

      /**
       * Reverse of getValueDescriptor: rejects a descriptor belonging to any other enum type, then
       * indexes VALUES by the descriptor's position, so a descriptor at position 2 yields
       * TOPOLOGY.
       */
      public static SignalKind valueOf(
          com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
    }

    /**
     * Has-bits in field order: 0x1 signalId, 0x2 kind, 0x4 nodeId, 0x8 agems, 0x10 local, then
     * 0x20 greeting through 0x1000 photo. Presence depends only on the bit, never on the value, so
     * signalId 0 with its bit set is still written.
     */
    private int bitField0_;
    private long signalId_;
    public boolean hasSignalId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getSignalId() {
      return signalId_;
    }

    private SignalKind kind_;
    public boolean hasKind() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Returns GREETING when kind is absent, so callers must test hasKind to tell a real GREETING
     * from a missing or unrecognized kind.
     */
    public SignalKind getKind() {
      return kind_;
    }

    private long nodeId_;
    public boolean hasNodeId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getNodeId() {
      return nodeId_;
    }

    private long agems_;
    public boolean hasAgems() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getAgems() {
      return agems_;
    }

    private boolean local_;
    public boolean hasLocal() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Returns false both when local was sent as false and when it was never sent; hasLocal
     * distinguishes the two.
     */
    public boolean getLocal() {
      return local_;
    }

    /**
     * Nested payload fields are never null in a built or parsed message; when absent they hold the
     * type's default instance, so getGreeting returns an empty list holder rather than null and
     * hasGreeting is the only way to detect absence.
     */
    private SignalIdList greeting_;
    public boolean hasGreeting() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public SignalIdList getGreeting() {
      return greeting_;
    }

    private SignalList envelope_;
    public boolean hasEnvelope() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public SignalList getEnvelope() {
      return envelope_;
    }

    private PeerList topology_;
    public boolean hasTopology() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public PeerList getTopology() {
      return topology_;
    }

    private GeoPoint location_;
    public boolean hasLocation() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public GeoPoint getLocation() {
      return location_;
    }

    private LocatedText idea_;
    public boolean hasIdea() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public LocatedText getIdea() {
      return idea_;
    }

    private IdeaVote vote_;
    public boolean hasVote() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public IdeaVote getVote() {
      return vote_;
    }

    private Media message_;
    public boolean hasMessage() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public Media getMessage() {
      return message_;
    }

    private ImageData photo_;
    public boolean hasPhoto() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public ImageData getPhoto() {
      return photo_;
    }

    /**
     * Sets the values getters return for absent fields; it touches no has-bits, so after it runs
     * every has-method is still false. Both DEFAULT_INSTANCE and the stream constructor start from
     * these values.
     */
    private void initFields() {
      signalId_ = 0L;
      kind_ = SignalKind.GREETING;
      nodeId_ = 0L;
      agems_ = 0L;
      local_ = false;
      greeting_ = SignalIdList.getDefaultInstance();
      envelope_ = SignalList.getDefaultInstance();
      topology_ = PeerList.getDefaultInstance();
      location_ = GeoPoint.getDefaultInstance();
      idea_ = LocatedText.getDefaultInstance();
      vote_ = IdeaVote.getDefaultInstance();
      message_ = Media.getDefaultInstance();
      photo_ = ImageData.getDefaultInstance();
    }
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true. Caching is valid because
     * nothing changes a message once it has been built or parsed.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Required: signalId, kind, nodeId and agems. Nested payloads are checked only when present,
     * and greeting and topology are skipped because their types have no required fields. For
     * example a Signal with all four scalars but a location lacking longitude is reported
     * uninitialized, as is an envelope containing one incomplete Signal.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasSignalId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasKind()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasNodeId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAgems()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (hasEnvelope()) {
        if (!getEnvelope().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasLocation()) {
        if (!getLocation().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasIdea()) {
        if (!getIdea().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasVote()) {
        if (!getVote().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasMessage()) {
        if (!getMessage().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasPhoto()) {
        if (!getPhoto().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in ascending field number, then unknown fields. The size call comes
     * first so this message's and each nested message's sizes are computed once and cached before
     * writeMessage needs them for the length prefixes.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, signalId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, kind_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, nodeId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, agems_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(5, local_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // Field 51's tag value 410 exceeds 127, so it is written as a two-byte varint;
        // getSerializedSize counts those two bytes through computeMessageSize.
        output.writeMessage(51, greeting_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeMessage(52, envelope_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeMessage(53, topology_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeMessage(54, location_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeMessage(55, idea_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeMessage(56, vote_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeMessage(57, message_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeMessage(58, photo_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 until first computed; since a built message never changes, the first computed size stays
     * valid for every later writeTo.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, signalId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, kind_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, nodeId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, agems_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, local_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(51, greeting_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(52, envelope_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(53, topology_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(54, location_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(55, idea_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(56, vote_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(57, message_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(58, photo_);
      }
      // Unknown fields are counted too, so a message re-encoded after parsing carries the same
      // extra bytes it was parsed with.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Throws InvalidProtocolBufferException when the bytes are malformed and also when a required
     * field is missing, because the library's parseFrom checks initialization after
     * parsePartialFrom returns.
     */
    public static Signal parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled by merging prototype, so every set field, unknown field and
     * nested payload of prototype is copied in; toBuilder uses it, and edits to the builder never
     * change the source message.
     */
    public static Builder newBuilder(Signal prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Called by the library when this message is edited as a nested field of another builder; the
     * parent link lets the new builder notify the enclosing builder of changes.
     */
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Mutable counterpart of Signal. Scalars live in plain fields; each nested payload lives
     * either in a plain field or, once its field builder is requested, inside a
     * SingleFieldBuilder, and every accessor checks which. The builder's own bitField0_ uses the
     * same masks as the message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder implements
        SignalOrBuilder {
      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SignalProto.signalFieldAccessors
            .ensureFieldAccessorsInitialized(Signal.class, Signal.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library's alwaysUseFieldBuilders flag is on, all eight nested field builders are
       * created at once, moving each payload into its SingleFieldBuilder; otherwise each is
       * created only when its get...Builder method is first called.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getGreetingFieldBuilder();
          getEnvelopeFieldBuilder();
          getTopologyFieldBuilder();
          getLocationFieldBuilder();
          getIdeaFieldBuilder();
          getVoteFieldBuilder();
          getMessageFieldBuilder();
          getPhotoFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Copies through buildPartial, so the clone starts from the same immutable sub-messages and
       * lists, but later edits on either builder do not affect the other.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SignalProto.signalDescriptor;
      }

      public Signal getDefaultInstanceForType() {
        return Signal.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when a required field, or a required field inside a
       * present nested payload, is unset; buildPartial returns the same message without that
       * check.
       */
      public Signal build() {
        Signal result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each has-bit into a fresh mask and copies every value whether or not its bit is
       * set, so absent fields carry the builder's current defaults. Payloads held by a field
       * builder are built from it; onBuilt then marks this builder clean, so its next change
       * notifies a parent again.
       */
      public Signal buildPartial() {
        Signal result = new Signal(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.signalId_ = signalId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.kind_ = kind_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.nodeId_ = nodeId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.agems_ = agems_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.local_ = local_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        if (greetingBuilder_ == null) {
          result.greeting_ = greeting_;
        } else {
          // SingleFieldBuilder.build returns the held message or, if a nested builder was handed
          // out, builds it without a required-field check; missing fields surface later through
          // this Signal's isInitialized.
          result.greeting_ = greetingBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        if (envelopeBuilder_ == null) {
          result.envelope_ = envelope_;
        } else {
          result.envelope_ = envelopeBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        if (topologyBuilder_ == null) {
          result.topology_ = topology_;
        } else {
          result.topology_ = topologyBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        if (locationBuilder_ == null) {
          result.location_ = location_;
        } else {
          result.location_ = locationBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        if (ideaBuilder_ == null) {
          result.idea_ = idea_;
        } else {
          result.idea_ = ideaBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        if (voteBuilder_ == null) {
          result.vote_ = vote_;
        } else {
          result.vote_ = voteBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        if (messageBuilder_ == null) {
          result.message_ = message_;
        } else {
          result.message_ = messageBuilder_.build();
        }
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        if (photoBuilder_ == null) {
          result.photo_ = photo_;
        } else {
          result.photo_ = photoBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Takes the typed path for another Signal and falls back to the library's descriptor-driven
       * merge for any other message type, which checks that the descriptors match.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof Signal) {
          return mergeFrom((Signal)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merge semantics: scalars set in other overwrite ours, nested payloads set in other are
       * merged into ours, and fields absent in other are left untouched. Example: ours has
       * signalId 5 and kind GREETING, other has only signalId 7, result has signalId 7 and kind
       * GREETING.
       */
      public Builder mergeFrom(Signal other) {
        if (other == Signal.getDefaultInstance()) return this;
        if (other.hasSignalId()) {
          setSignalId(other.getSignalId());
        }
        if (other.hasKind()) {
          setKind(other.getKind());
        }
        if (other.hasNodeId()) {
          setNodeId(other.getNodeId());
        }
        if (other.hasAgems()) {
          setAgems(other.getAgems());
        }
        if (other.hasLocal()) {
          setLocal(other.getLocal());
        }
        if (other.hasGreeting()) {
          mergeGreeting(other.getGreeting());
        }
        if (other.hasEnvelope()) {
          mergeEnvelope(other.getEnvelope());
        }
        if (other.hasTopology()) {
          mergeTopology(other.getTopology());
        }
        if (other.hasLocation()) {
          mergeLocation(other.getLocation());
        }
        if (other.hasIdea()) {
          mergeIdea(other.getIdea());
        }
        if (other.hasVote()) {
          mergeVote(other.getVote());
        }
        if (other.hasMessage()) {
          mergeMessage(other.getMessage());
        }
        if (other.hasPhoto()) {
          mergePhoto(other.getPhoto());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same required-field rules as Signal.isInitialized, but recomputed on every call because a
       * builder keeps changing and has no cache.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasSignalId()) {
          return false;
        }
        if (!hasKind()) {
          return false;
        }
        if (!hasNodeId()) {
          return false;
        }
        if (!hasAgems()) {
          return false;
        }
        if (hasEnvelope()) {
          if (!getEnvelope().isInitialized()) {
            return false;
          }
        }
        if (hasLocation()) {
          if (!getLocation().isInitialized()) {
            return false;
          }
        }
        if (hasIdea()) {
          if (!getIdea().isInitialized()) {
            return false;
          }
        }
        if (hasVote()) {
          if (!getVote().isInitialized()) {
            return false;
          }
        }
        if (hasMessage()) {
          if (!getMessage().isInitialized()) {
            return false;
          }
        }
        if (hasPhoto()) {
          if (!getPhoto().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Parses a whole Signal and merges it into this builder. If parsing fails, the finally block
       * still merges whatever the unfinished message contained before the exception propagates, so
       * the builder keeps a partial result.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Signal parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Signal) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Same mask layout as Signal.bitField0_; buildPartial copies these bits one by one into the
       * message.
       */
      private int bitField0_;

      private long signalId_ ;
      public boolean hasSignalId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Builder setSignalId(long value) {
        bitField0_ |= 0x00000001;
        signalId_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts at GREETING, matching initFields, so getKind never returns null even while hasKind
       * is false.
       */
      private SignalKind kind_ = SignalKind.GREETING;
      public boolean hasKind() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Null is rejected, so this builder cannot set a kind without a constant; unrecognized
       * numbers can only arrive as unknown fields through parsing.
       */
      public Builder setKind(SignalKind value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        kind_ = value;
        onChanged();
        return this;
      }

      private long nodeId_ ;
      public boolean hasNodeId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public Builder setNodeId(long value) {
        bitField0_ |= 0x00000004;
        nodeId_ = value;
        onChanged();
        return this;
      }

      private long agems_ ;
      public boolean hasAgems() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public Builder setAgems(long value) {
        bitField0_ |= 0x00000008;
        agems_ = value;
        onChanged();
        return this;
      }

      private boolean local_ ;
      public Builder setLocal(boolean value) {
        bitField0_ |= 0x00000010;
        local_ = value;
        onChanged();
        return this;
      }

      /**
       * Plain storage for the payload until getGreetingFieldBuilder runs; after that it is null
       * and greetingBuilder_ owns the value, so every accessor tests greetingBuilder_ first.
       */
      private SignalIdList greeting_ = SignalIdList.getDefaultInstance();
      private SingleFieldBuilder<
          SignalIdList, SignalIdList.Builder, SignalIdListOrBuilder> greetingBuilder_;
      public SignalIdList getGreeting() {
        if (greetingBuilder_ == null) {
          return greeting_;
        } else {
          return greetingBuilder_.getMessage();
        }
      }
      /**
       * Builds the passed builder immediately, so later edits to that builder are not seen here;
       * SignalIdList has no required fields, so this build cannot fail on them.
       */
      public Builder setGreeting(
          SignalIdList.Builder builderForValue) {
        if (greetingBuilder_ == null) {
          greeting_ = builderForValue.build();
          onChanged();
        } else {
          greetingBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * If a non-default greeting is already present it is merged with value, concatenating ids;
       * otherwise value simply replaces it. Example: present ids [1, 2] merged with [3] gives [1,
       * 2, 3]. The identity check against the default instance skips a needless copy when nothing
       * was stored yet.
       */
      public Builder mergeGreeting(SignalIdList value) {
        if (greetingBuilder_ == null) {
          if (((bitField0_ & 0x00000020) == 0x00000020) &&
              greeting_ != SignalIdList.getDefaultInstance()) {
            greeting_ =
              SignalIdList.newBuilder(greeting_).mergeFrom(value).buildPartial();
          } else {
            greeting_ = value;
          }
          onChanged();
        } else {
          greetingBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * Creates the field builder on first call, seeding it with the current value and this
       * builder as parent, then nulls greeting_ so the plain field and the field builder never
       * hold competing values.
       */
      private SingleFieldBuilder<
          SignalIdList, SignalIdList.Builder, SignalIdListOrBuilder>
          getGreetingFieldBuilder() {
        if (greetingBuilder_ == null) {
          greetingBuilder_ = new SingleFieldBuilder<>(
                  getGreeting(),
                  getParentForChildren(),
                  isClean());
          greeting_ = null;
        }
        return greetingBuilder_;
      }

      /**
       * Holds a SignalList of whole Signals, so a Signal built here can nest Signals to any depth
       * the caller constructs.
       */
      private SignalList envelope_ = SignalList.getDefaultInstance();
      private SingleFieldBuilder<
          SignalList, SignalList.Builder, SignalListOrBuilder> envelopeBuilder_;
      public boolean hasEnvelope() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public SignalList getEnvelope() {
        if (envelopeBuilder_ == null) {
          return envelope_;
        } else {
          return envelopeBuilder_.getMessage();
        }
      }
      /**
       * Merging two envelopes appends the other's signals after ours: [a] merged with [b, c] gives
       * [a, b, c]; duplicates are kept and no ordering is applied.
       */
      public Builder mergeEnvelope(SignalList value) {
        if (envelopeBuilder_ == null) {
          if (((bitField0_ & 0x00000040) == 0x00000040) &&
              envelope_ != SignalList.getDefaultInstance()) {
            envelope_ =
              SignalList.newBuilder(envelope_).mergeFrom(value).buildPartial();
          } else {
            envelope_ = value;
          }
          onChanged();
        } else {
          envelopeBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * Once created the envelope field builder persists, and getEnvelope, mergeEnvelope,
       * setEnvelope and clearEnvelope all go through it from then on.
       */
      private SingleFieldBuilder<
          SignalList, SignalList.Builder, SignalListOrBuilder>
          getEnvelopeFieldBuilder() {
        if (envelopeBuilder_ == null) {
          envelopeBuilder_ = new SingleFieldBuilder<>(
                  getEnvelope(),
                  getParentForChildren(),
                  isClean());
          envelope_ = null;
        }
        return envelopeBuilder_;
      }

      private PeerList topology_ = PeerList.getDefaultInstance();
      private SingleFieldBuilder<
          PeerList, PeerList.Builder, PeerListOrBuilder> topologyBuilder_;
      public PeerList getTopology() {
        if (topologyBuilder_ == null) {
          return topology_;
        } else {
          return topologyBuilder_.getMessage();
        }
      }
      /**
       * Peer ids from value are appended to any non-default peers already present, duplicates
       * kept: [4] merged with [4, 5] gives [4, 4, 5].
       */
      public Builder mergeTopology(PeerList value) {
        if (topologyBuilder_ == null) {
          if (((bitField0_ & 0x00000080) == 0x00000080) &&
              topology_ != PeerList.getDefaultInstance()) {
            topology_ =
              PeerList.newBuilder(topology_).mergeFrom(value).buildPartial();
          } else {
            topology_ = value;
          }
          onChanged();
        } else {
          topologyBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      private SingleFieldBuilder<
          PeerList, PeerList.Builder, PeerListOrBuilder>
          getTopologyFieldBuilder() {
        if (topologyBuilder_ == null) {
          topologyBuilder_ = new SingleFieldBuilder<>(
                  getTopology(),
                  getParentForChildren(),
                  isClean());
          topology_ = null;
        }
        return topologyBuilder_;
      }

      private GeoPoint location_ = GeoPoint.getDefaultInstance();
      private SingleFieldBuilder<
          GeoPoint, GeoPoint.Builder, GeoPointOrBuilder> locationBuilder_;
      public boolean hasLocation() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public GeoPoint getLocation() {
        if (locationBuilder_ == null) {
          return location_;
        } else {
          return locationBuilder_.getMessage();
        }
      }
      /**
       * Merging points overwrites only the coordinates value has set: ours (1.0, 2.0) merged with
       * a point holding only latitude 5.0 gives (5.0, 2.0).
       */
      public Builder mergeLocation(GeoPoint value) {
        if (locationBuilder_ == null) {
          if (((bitField0_ & 0x00000100) == 0x00000100) &&
              location_ != GeoPoint.getDefaultInstance()) {
            location_ =
              GeoPoint.newBuilder(location_).mergeFrom(value).buildPartial();
          } else {
            location_ = value;
          }
          onChanged();
        } else {
          locationBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      private SingleFieldBuilder<
          GeoPoint, GeoPoint.Builder, GeoPointOrBuilder>
          getLocationFieldBuilder() {
        if (locationBuilder_ == null) {
          locationBuilder_ = new SingleFieldBuilder<>(
                  getLocation(),
                  getParentForChildren(),
                  isClean());
          location_ = null;
        }
        return locationBuilder_;
      }

      private LocatedText idea_ = LocatedText.getDefaultInstance();
      private SingleFieldBuilder<
          LocatedText, LocatedText.Builder, LocatedTextOrBuilder> ideaBuilder_;
      public boolean hasIdea() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public LocatedText getIdea() {
        if (ideaBuilder_ == null) {
          return idea_;
        } else {
          return ideaBuilder_.getMessage();
        }
      }
      /**
       * Unlike setGreeting(Builder), this build can throw UninitializedMessageException, because
       * LocatedText requires text, latitude and longitude.
       */
      public Builder setIdea(
          LocatedText.Builder builderForValue) {
        if (ideaBuilder_ == null) {
          idea_ = builderForValue.build();
          onChanged();
        } else {
          ideaBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      /**
       * Text and coordinates set in value replace ours; text is copied in whatever form it is
       * stored, String or UTF-8 bytes, without decoding.
       */
      public Builder mergeIdea(LocatedText value) {
        if (ideaBuilder_ == null) {
          if (((bitField0_ & 0x00000200) == 0x00000200) &&
              idea_ != LocatedText.getDefaultInstance()) {
            idea_ =
              LocatedText.newBuilder(idea_).mergeFrom(value).buildPartial();
          } else {
            idea_ = value;
          }
          onChanged();
        } else {
          ideaBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      private SingleFieldBuilder<
          LocatedText, LocatedText.Builder, LocatedTextOrBuilder>
          getIdeaFieldBuilder() {
        if (ideaBuilder_ == null) {
          ideaBuilder_ = new SingleFieldBuilder<>(
                  getIdea(),
                  getParentForChildren(),
                  isClean());
          idea_ = null;
        }
        return ideaBuilder_;
      }

      private IdeaVote vote_ = IdeaVote.getDefaultInstance();
      private SingleFieldBuilder<
          IdeaVote, IdeaVote.Builder, IdeaVoteOrBuilder> voteBuilder_;
      public boolean hasVote() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public IdeaVote getVote() {
        if (voteBuilder_ == null) {
          return vote_;
        } else {
          return voteBuilder_.getMessage();
        }
      }
      /**
       * Every field set in value replaces ours, including an explicitly set kind; an unset kind in
       * value leaves ours as it was.
       */
      public Builder mergeVote(IdeaVote value) {
        if (voteBuilder_ == null) {
          if (((bitField0_ & 0x00000400) == 0x00000400) &&
              vote_ != IdeaVote.getDefaultInstance()) {
            vote_ =
              IdeaVote.newBuilder(vote_).mergeFrom(value).buildPartial();
          } else {
            vote_ = value;
          }
          onChanged();
        } else {
          voteBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      private SingleFieldBuilder<
          IdeaVote, IdeaVote.Builder, IdeaVoteOrBuilder>
          getVoteFieldBuilder() {
        if (voteBuilder_ == null) {
          voteBuilder_ = new SingleFieldBuilder<>(
                  getVote(),
                  getParentForChildren(),
                  isClean());
          vote_ = null;
        }
        return voteBuilder_;
      }

      private Media message_ = Media.getDefaultInstance();
      private SingleFieldBuilder<
          Media, Media.Builder, MediaOrBuilder> messageBuilder_;
      public boolean hasMessage() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public Media getMessage() {
        if (messageBuilder_ == null) {
          return message_;
        } else {
          return messageBuilder_.getMessage();
        }
      }
      /**
       * Here build throws if the Media lacks kind, its only required field, or carries a location
       * missing a coordinate.
       */
      public Builder setMessage(
          Media.Builder builderForValue) {
        if (messageBuilder_ == null) {
          message_ = builderForValue.build();
          onChanged();
        } else {
          messageBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * Merging Media also merges its nested Position field by field, so a second message can fill
       * in a missing coordinate.
       */
      public Builder mergeMessage(Media value) {
        if (messageBuilder_ == null) {
          if (((bitField0_ & 0x00000800) == 0x00000800) &&
              message_ != Media.getDefaultInstance()) {
            message_ =
              Media.newBuilder(message_).mergeFrom(value).buildPartial();
          } else {
            message_ = value;
          }
          onChanged();
        } else {
          messageBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      private SingleFieldBuilder<
          Media, Media.Builder, MediaOrBuilder>
          getMessageFieldBuilder() {
        if (messageBuilder_ == null) {
          messageBuilder_ = new SingleFieldBuilder<>(
                  getMessage(),
                  getParentForChildren(),
                  isClean());
          message_ = null;
        }
        return messageBuilder_;
      }

      private ImageData photo_ = ImageData.getDefaultInstance();
      private SingleFieldBuilder<
          ImageData, ImageData.Builder, ImageDataOrBuilder> photoBuilder_;
      public boolean hasPhoto() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public ImageData getPhoto() {
        if (photoBuilder_ == null) {
          return photo_;
        } else {
          return photoBuilder_.getMessage();
        }
      }
      /**
       * Here build throws if the image bytes were never set in builderForValue.
       */
      public Builder setPhoto(
          ImageData.Builder builderForValue) {
        if (photoBuilder_ == null) {
          photo_ = builderForValue.build();
          onChanged();
        } else {
          photoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      /**
       * Image bytes set in value replace ours; bytes are never concatenated.
       */
      public Builder mergePhoto(ImageData value) {
        if (photoBuilder_ == null) {
          if (((bitField0_ & 0x00001000) == 0x00001000) &&
              photo_ != ImageData.getDefaultInstance()) {
            photo_ =
              ImageData.newBuilder(photo_).mergeFrom(value).buildPartial();
          } else {
            photo_ = value;
          }
          onChanged();
        } else {
          photoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      /**
       * Same lazy hand-over as the other payloads: after this runs, photo_ is null and the builder
       * is the only holder of the image message.
       */
      private SingleFieldBuilder<
          ImageData, ImageData.Builder, ImageDataOrBuilder>
          getPhotoFieldBuilder() {
        if (photoBuilder_ == null) {
          photoBuilder_ = new SingleFieldBuilder<>(
                  getPhoto(),
                  getParentForChildren(),
                  isClean());
          photo_ = null;
        }
        return photoBuilder_;
      }

      // Accessors that GeneratedMessage.FieldAccessorTable (protobuf-java 2.6.1) looks up by reflection.
      public long getSignalId() {
        return signalId_;
      }
      /**
       * Clears the has-bit and resets the value, so a following build fails the required-field
       * check until signalId is set again.
       */
      public Builder clearSignalId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        signalId_ = 0L;
        onChanged();
        return this;
      }
      public SignalKind getKind() {
        return kind_;
      }
      /**
       * Resets to GREETING, the same default initFields uses, and clears the bit so kind is
       * reported absent and not written.
       */
      public Builder clearKind() {
        bitField0_ = (bitField0_ & ~0x00000002);
        kind_ = SignalKind.GREETING;
        onChanged();
        return this;
      }
      public long getNodeId() {
        return nodeId_;
      }
      public Builder clearNodeId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        nodeId_ = 0L;
        onChanged();
        return this;
      }
      public long getAgems() {
        return agems_;
      }
      public Builder clearAgems() {
        bitField0_ = (bitField0_ & ~0x00000008);
        agems_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasLocal() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public boolean getLocal() {
        return local_;
      }
      public Builder clearLocal() {
        bitField0_ = (bitField0_ & ~0x00000010);
        local_ = false;
        onChanged();
        return this;
      }
      public boolean hasGreeting() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * On the plain-field path null is rejected here; on the field-builder path the value goes
       * straight to SingleFieldBuilder.setMessage without the local null check.
       */
      public Builder setGreeting(SignalIdList value) {
        if (greetingBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          greeting_ = value;
          onChanged();
        } else {
          greetingBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * Resets to the default instance, or clears the field builder, then drops the has-bit so
       * greeting is no longer written.
       */
      public Builder clearGreeting() {
        if (greetingBuilder_ == null) {
          greeting_ = SignalIdList.getDefaultInstance();
          onChanged();
        } else {
          greetingBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }
      /**
       * Marks greeting present before any edit is made, so even an untouched returned builder
       * makes the next build write an empty greeting; it also leaves the field in field-builder
       * mode from then on.
       */
      public SignalIdList.Builder getGreetingBuilder() {
        bitField0_ |= 0x00000020;
        onChanged();
        return getGreetingFieldBuilder().getBuilder();
      }
      public Builder setEnvelope(SignalList value) {
        if (envelopeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          envelope_ = value;
          onChanged();
        } else {
          envelopeBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      public Builder clearEnvelope() {
        if (envelopeBuilder_ == null) {
          envelope_ = SignalList.getDefaultInstance();
          onChanged();
        } else {
          envelopeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }
      /**
       * The returned builder is live: changes to it show up in the next build of this Signal and
       * notify this builder through the parent link.
       */
      public SignalList.Builder getEnvelopeBuilder() {
        bitField0_ |= 0x00000040;
        onChanged();
        return getEnvelopeFieldBuilder().getBuilder();
      }
      public boolean hasTopology() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public Builder setTopology(PeerList value) {
        if (topologyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          topology_ = value;
          onChanged();
        } else {
          topologyBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      public Builder clearTopology() {
        if (topologyBuilder_ == null) {
          topology_ = PeerList.getDefaultInstance();
          onChanged();
        } else {
          topologyBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }
      public PeerList.Builder getTopologyBuilder() {
        bitField0_ |= 0x00000080;
        onChanged();
        return getTopologyFieldBuilder().getBuilder();
      }
      /**
       * Replaces any stored point; with a field builder active, the value is handed to it instead
       * of the plain field.
       */
      public Builder setLocation(GeoPoint value) {
        if (locationBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          location_ = value;
          onChanged();
        } else {
          locationBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * After clearing, getLocation returns the default point with both coordinates 0.0, and the
       * field is omitted from output.
       */
      public Builder clearLocation() {
        if (locationBuilder_ == null) {
          location_ = GeoPoint.getDefaultInstance();
          onChanged();
        } else {
          locationBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }
      public GeoPoint.Builder getLocationBuilder() {
        bitField0_ |= 0x00000100;
        onChanged();
        return getLocationFieldBuilder().getBuilder();
      }
      public Builder setIdea(LocatedText value) {
        if (ideaBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          idea_ = value;
          onChanged();
        } else {
          ideaBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      public Builder clearIdea() {
        if (ideaBuilder_ == null) {
          idea_ = LocatedText.getDefaultInstance();
          onChanged();
        } else {
          ideaBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }
      /**
       * Setting the bit while the idea is still empty makes this Signal fail build until text and
       * both coordinates are filled in through the returned builder.
       */
      public LocatedText.Builder getIdeaBuilder() {
        bitField0_ |= 0x00000200;
        onChanged();
        return getIdeaFieldBuilder().getBuilder();
      }
      public Builder setVote(IdeaVote value) {
        if (voteBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          vote_ = value;
          onChanged();
        } else {
          voteBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      public Builder clearVote() {
        if (voteBuilder_ == null) {
          vote_ = IdeaVote.getDefaultInstance();
          onChanged();
        } else {
          voteBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }
      public IdeaVote.Builder getVoteBuilder() {
        bitField0_ |= 0x00000400;
        onChanged();
        return getVoteFieldBuilder().getBuilder();
      }
      /**
       * Sets the Media payload; the name refers to the field called message, not to the protobuf
       * Message type or SingleFieldBuilder.setMessage.
       */
      public Builder setMessage(Media value) {
        if (messageBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          message_ = value;
          onChanged();
        } else {
          messageBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      public Builder clearMessage() {
        if (messageBuilder_ == null) {
          message_ = Media.getDefaultInstance();
          onChanged();
        } else {
          messageBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }
      public Media.Builder getMessageBuilder() {
        bitField0_ |= 0x00000800;
        onChanged();
        return getMessageFieldBuilder().getBuilder();
      }
      public Builder setPhoto(ImageData value) {
        if (photoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          photo_ = value;
          onChanged();
        } else {
          photoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      public Builder clearPhoto() {
        if (photoBuilder_ == null) {
          photo_ = ImageData.getDefaultInstance();
          onChanged();
        } else {
          photoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
      }
      /**
       * Marks photo present immediately, so the Signal fails build until the returned builder
       * receives image bytes.
       */
      public ImageData.Builder getPhotoBuilder() {
        bitField0_ |= 0x00001000;
        onChanged();
        return getPhotoFieldBuilder().getBuilder();
      }
    }
  }

  /**
   * Descriptor for Signal, assigned once in the static initializer; SignalKind.getDescriptor also
   * reads its enum types.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    signalDescriptor;
  /**
   * Accessor table built from signalDescriptor and the camel-case field names; Signal and its
   * Builder both reach it through internalGetFieldAccessorTable, which binds it to their classes
   * on first use.
   */
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      signalFieldAccessors;
  public interface SignalIdListOrBuilder extends
      MessageOrBuilder {
  }

  /**
   * List of 64-bit signal ids in repeated field 1; nothing is required, so every instance is
   * initialized.
   */
  public static final class SignalIdList extends
      com.google.protobuf.GeneratedMessage implements
      SignalIdListOrBuilder {
    private SignalIdList(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private SignalIdList(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final SignalIdList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SignalIdList(true);
      DEFAULT_INSTANCE.initFields();
    }

    public static SignalIdList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public SignalIdList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * mutable_bitField0_ records whether signalIds_ has been replaced by a fresh ArrayList during
     * this parse; the list starts as the shared empty list and is only allocated when the first id
     * arrives.
     */
    private SignalIdList(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Unpacked element: field 1 as a varint, one id per tag, appended in stream order.
            case 8: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                signalIds_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000001;
              }
              signalIds_.add(input.readInt64());
              break;
            }
            // Packed run: field 1 with wire type 2, 1*8+2 = 10. The length prefix sets a limit,
            // ids are read until it is used up, and the outer limit is then restored. A
            // zero-length run allocates nothing, and packed and unpacked entries may mix in one
            // stream, all appending to the same list.
            case 10: {
              // packed encoding
              int limit = input.pushLimit(input.readRawVarint32());
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                signalIds_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000001;
              }
              while (input.getBytesUntilLimit() > 0) {
                signalIds_.add(input.readInt64());
              }
              input.popLimit(limit);
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Wraps the list as unmodifiable so the parsed message cannot be changed through
        // getSignalIdsList; skipped when no list was allocated, since the shared empty list is
        // already immutable.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          signalIds_ = Collections.unmodifiableList(signalIds_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SignalProto.signalIdListFieldAccessors
          .ensureFieldAccessorsInitialized(SignalIdList.class, SignalIdList.Builder.class);
    }

    public static Parser<SignalIdList> PARSER =
        new com.google.protobuf.AbstractParser() {
      public SignalIdList parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new SignalIdList(input, extensionRegistry);
      }
    };

    @Override
    public Parser<SignalIdList> getParserForType() {
      return PARSER;
    }

    /**
     * Unmodifiable in every built or parsed message, which is why the getter can return it
     * directly without copying.
     */
    private List<Long> signalIds_;
    public List<Long>
        getSignalIdsList() {
      return signalIds_;
    }

    public int getSignalIdsCount() {
      return signalIds_.size();
    }
    /**
     * Unboxes the stored Long; an index outside 0 to count-1 throws IndexOutOfBoundsException from
     * the list.
     */
    public long getSignalIds(int index) {
      return signalIds_.get(index);
    }

    private void initFields() {
      signalIds_ = Collections.emptyList();
    }
    /**
     * No required fields exist, so the first call caches 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each id with its own tag, the unpacked form, even though the parser also accepts
     * packed runs.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      for (int i = 0; i < signalIds_.size(); i++) {
        output.writeInt64(1, signalIds_.get(i).longValue());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Example: ids [1, 300] take varint sizes 1 + 2 = 3 bytes plus one tag byte each, 2 more,
      // total 5 before unknown fields. One byte per tag holds because field 1's tag value 8 fits
      // in a single varint byte.
      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < signalIds_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt64SizeNoTag(signalIds_.get(i).longValue());
        }
        size += dataSize;
        size += 1 * getSignalIdsList().size();
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SignalIdList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Keeps signalIds_ either as a shared immutable list (bit 0x1 clear) or as its own ArrayList
     * (bit set); every writer calls ensureSignalIdsIsMutable first, so a shared list is copied
     * before it is changed.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder implements
        SignalIdListOrBuilder {
      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SignalProto.signalIdListFieldAccessors
            .ensureFieldAccessorsInitialized(SignalIdList.class, SignalIdList.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SignalProto.signalIdListDescriptor;
      }

      public SignalIdList getDefaultInstanceForType() {
        return SignalIdList.getDefaultInstance();
      }

      public SignalIdList build() {
        SignalIdList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands its list to the result after wrapping it unmodifiable and clearing the bit, so the
       * next edit copies instead of changing the built message; until then builder and message
       * share the list object.
       */
      public SignalIdList buildPartial() {
        SignalIdList result = new SignalIdList(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          signalIds_ = Collections.unmodifiableList(signalIds_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.signalIds_ = signalIds_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof SignalIdList) {
          return mergeFrom((SignalIdList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * If our list is empty, other's immutable list is adopted without copying and the bit
       * cleared; otherwise it is copied into a mutable list and other's ids appended. Example: []
       * with [4, 5] shares [4, 5]; [1] with [4, 5] gives a new [1, 4, 5].
       */
      public Builder mergeFrom(SignalIdList other) {
        if (other == SignalIdList.getDefaultInstance()) return this;
        if (!other.signalIds_.isEmpty()) {
          if (signalIds_.isEmpty()) {
            signalIds_ = other.signalIds_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureSignalIdsIsMutable();
            signalIds_.addAll(other.signalIds_);
          }
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Always true because SignalIdList has no required fields.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Same partial-merge-on-error behaviour as Signal.Builder.mergeFrom(CodedInputStream): ids
       * read before a failure are still appended.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        SignalIdList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (SignalIdList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;

      private List<Long> signalIds_ = Collections.emptyList();
      /**
       * Copy-on-write: the first write after sharing or building copies the current list into a
       * new ArrayList and marks it owned; later writes reuse that copy.
       */
      private void ensureSignalIdsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          signalIds_ = new ArrayList<>(signalIds_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * Appends the values in iteration order through the library's addAll helper, after making
       * the list owned by this builder.
       */
      public Builder addAllSignalIds(
          Iterable<? extends Long> values) {
        ensureSignalIdsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, signalIds_);
        onChanged();
        return this;
      }

      // Accessors that GeneratedMessage.FieldAccessorTable (protobuf-java 2.6.1) looks up by reflection.
      public List<Long>
          getSignalIdsList() {
        // Returns a read-only view over the current list; it reflects later in-place edits through
        // this builder, but not a list swapped in by copy-on-write.
        return Collections.unmodifiableList(signalIds_);
      }
      public int getSignalIdsCount() {
        return signalIds_.size();
      }
      public long getSignalIds(int index) {
        return signalIds_.get(index);
      }
      /**
       * Replaces the id at index; an index outside the list throws IndexOutOfBoundsException from
       * the list.
       */
      public Builder setSignalIds(
          int index, long value) {
        ensureSignalIdsIsMutable();
        signalIds_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addSignalIds(long value) {
        ensureSignalIdsIsMutable();
        signalIds_.add(value);
        onChanged();
        return this;
      }
      /**
       * Falls back to the shared empty list rather than clearing in place, so a list already
       * handed to a built message keeps its contents.
       */
      public Builder clearSignalIds() {
        signalIds_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
    }
  }

  /**
   * Descriptor for SignalIdList, index 1 among the file's message types.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    signalIdListDescriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      signalIdListFieldAccessors;
  public interface SignalListOrBuilder extends
      MessageOrBuilder {
  }

  /**
   * Repeated Signal messages in field 1; each element is a full Signal, so this list is
   * initialized only when every element is.
   */
  public static final class SignalList extends
      com.google.protobuf.GeneratedMessage implements
      SignalListOrBuilder {
    private SignalList(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private SignalList(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final SignalList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SignalList(true);
      DEFAULT_INSTANCE.initFields();
    }

    public static SignalList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public SignalList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Each length-delimited field 1 entry (tag 1*8+2 = 10) parses one more Signal through
     * Signal.PARSER and appends it; messages have no packed form, so only this one tag is handled.
     */
    private SignalList(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                signals_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000001;
              }
              signals_.add(
                  input.readMessage(Signal.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes the list, if one was allocated, so elements cannot be added or removed through
        // getSignalsList on the parsed message.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          signals_ = Collections.unmodifiableList(signals_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SignalProto.signalListFieldAccessors
          .ensureFieldAccessorsInitialized(SignalList.class, SignalList.Builder.class);
    }

    public static Parser<SignalList> PARSER =
        new com.google.protobuf.AbstractParser() {
      public SignalList parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new SignalList(input, extensionRegistry);
      }
    };

    @Override
    public Parser<SignalList> getParserForType() {
      return PARSER;
    }

    /**
     * Unmodifiable in every built or parsed message; the Signals in it are themselves immutable.
     */
    private List<Signal> signals_;
    public int getSignalsCount() {
      return signals_.size();
    }
    public Signal getSignals(int index) {
      return signals_.get(index);
    }

    public List<Signal> getSignalsList() {
      return signals_;
    }

    private void initFields() {
      signals_ = Collections.emptyList();
    }
    /**
     * False as soon as any element lacks a required field; an empty list passes. The result is
     * cached, which is valid because the elements never change.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      for (int i = 0; i < getSignalsCount(); i++) {
        if (!getSignals(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Each Signal is written as field 1 with a length prefix taken from its cached size, computed
     * by the size call above.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      for (int i = 0; i < signals_.size(); i++) {
        output.writeMessage(1, signals_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Each element adds one tag byte, a varint holding its length, and its own size: an element of
     * 20 bytes adds 1 + 1 + 20 = 22.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < signals_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, signals_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SignalList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Works like SignalIdList.Builder, except that signals can also be managed by a
     * RepeatedFieldBuilder once getSignalsFieldBuilder runs; from then on signals_ is null and
     * every accessor routes through signalsBuilder_.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder implements
        SignalListOrBuilder {
      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SignalProto.signalListFieldAccessors
            .ensureFieldAccessorsInitialized(SignalList.class, SignalList.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creates the repeated field builder at once when the library's alwaysUseFieldBuilders flag
       * is on, so the list path is never used.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getSignalsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SignalProto.signalListDescriptor;
      }

      public SignalList getDefaultInstanceForType() {
        return SignalList.getDefaultInstance();
      }

      public SignalList build() {
        SignalList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * In list mode the list is frozen and shared as in SignalIdList; in field-builder mode
       * RepeatedFieldBuilder.build produces the list, building any element builders that were
       * handed out.
       */
      public SignalList buildPartial() {
        SignalList result = new SignalList(this);
        int from_bitField0_ = bitField0_;
        if (signalsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            signals_ = Collections.unmodifiableList(signals_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.signals_ = signals_;
        } else {
          result.signals_ = signalsBuilder_.build();
        }
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof SignalList) {
          return mergeFrom((SignalList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * In list mode it adopts other's list if ours is empty, else copies and appends. In
       * field-builder mode an empty field builder is disposed and replaced by other's list, being
       * recreated at once only when alwaysUseFieldBuilders is on; a non-empty one appends other's
       * messages.
       */
      public Builder mergeFrom(SignalList other) {
        if (other == SignalList.getDefaultInstance()) return this;
        if (signalsBuilder_ == null) {
          if (!other.signals_.isEmpty()) {
            if (signals_.isEmpty()) {
              signals_ = other.signals_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureSignalsIsMutable();
              signals_.addAll(other.signals_);
            }
            onChanged();
          }
        } else {
          if (!other.signals_.isEmpty()) {
            if (signalsBuilder_.isEmpty()) {
              signalsBuilder_.dispose();
              signalsBuilder_ = null;
              signals_ = other.signals_;
              bitField0_ = (bitField0_ & ~0x00000001);
              signalsBuilder_ =
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getSignalsFieldBuilder() : null;
            } else {
              signalsBuilder_.addAllMessages(other.signals_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Recomputed on every call; checks each element through getSignals, so it works in both list
       * and field-builder mode.
       */
      @Override
      public final boolean isInitialized() {
        for (int i = 0; i < getSignalsCount(); i++) {
          if (!getSignals(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Signals parsed before a failure are still merged into this builder before the exception
       * propagates.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        SignalList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (SignalList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;

      private List<Signal> signals_ =
        Collections.emptyList();
      /**
       * Copy-on-write for the list path; unused once signalsBuilder_ exists, because signals_ is
       * then null.
       */
      private void ensureSignalsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          signals_ = new ArrayList<>(signals_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until requested; whenever it is non-null, signals_ is null and must not be read.
       */
      private RepeatedFieldBuilder<
          Signal, Signal.Builder, SignalOrBuilder> signalsBuilder_;

      /**
       * Seeds the field builder with the current list and tells it, through bit 0x1, whether that
       * list is already owned and may be changed in place; then releases signals_.
       */
      private RepeatedFieldBuilder<
          Signal, Signal.Builder, SignalOrBuilder>
          getSignalsFieldBuilder() {
        if (signalsBuilder_ == null) {
          signalsBuilder_ = new RepeatedFieldBuilder<>(
                  signals_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          signals_ = null;
        }
        return signalsBuilder_;
      }

      /**
       * Counts through whichever holder is active, so it is correct before and after the switch to
       * field-builder mode.
       */
      public int getSignalsCount() {
        if (signalsBuilder_ == null) {
          return signals_.size();
        } else {
          return signalsBuilder_.getCount();
        }
      }
      public Signal getSignals(int index) {
        if (signalsBuilder_ == null) {
          return signals_.get(index);
        } else {
          return signalsBuilder_.getMessage(index);
        }
      }

      // Accessors that GeneratedMessage.FieldAccessorTable (protobuf-java 2.6.1) looks up by reflection.
      public List<Signal> getSignalsList() {
        // In list mode returns a read-only view; in field-builder mode returns the field builder's
        // message list, which builds element builders on access.
        if (signalsBuilder_ == null) {
          return Collections.unmodifiableList(signals_);
        } else {
          return signalsBuilder_.getMessageList();
        }
      }
      /**
       * Replaces the element at index; null is rejected on the list path, and an out-of-range
       * index throws from the underlying list or field builder.
       */
      public Builder setSignals(
          int index, Signal value) {
        if (signalsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSignalsIsMutable();
          signals_.set(index, value);
          onChanged();
        } else {
          signalsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * Appends an already built Signal without checking its required fields; a missing field only
       * surfaces when SignalList.build runs isInitialized.
       */
      public Builder addSignals(Signal value) {
        if (signalsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSignalsIsMutable();
          signals_.add(value);
          onChanged();
        } else {
          signalsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Replaces the list with the shared empty list, or clears the field builder, leaving any
       * previously built message's list untouched.
       */
      public Builder clearSignals() {
        if (signalsBuilder_ == null) {
          signals_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          signalsBuilder_.clear();
        }
        return this;
      }
    }
  }

  private static final com.google.protobuf.Descriptors.Descriptor
    signalListDescriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      signalListFieldAccessors;
  public interface PeerListOrBuilder extends
      MessageOrBuilder {
  }

  /**
   * Same layout as SignalIdList with peer ids in field 1: parsing accepts packed and unpacked
   * forms, writing always uses one tag per id, and nothing is required.
   */
  public static final class PeerList extends
      com.google.protobuf.GeneratedMessage implements
      PeerListOrBuilder {
    private PeerList(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private PeerList(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final PeerList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PeerList(true);
      DEFAULT_INSTANCE.initFields();
    }

    public static PeerList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public PeerList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses peer ids; the list is allocated on the first id and frozen in the finally block,
     * otherwise the shared empty list remains.
     */
    private PeerList(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Unpacked peer id: tag 1*8+0 = 8, one id per tag.
            case 8: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                peers_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000001;
              }
              peers_.add(input.readInt64());
              break;
            }
            // Packed run of peers under tag 1*8+2 = 10; a length of 0 leaves the list untouched
            // and allocates nothing.
            case 10: {
              // packed encoding
              int limit = input.pushLimit(input.readRawVarint32());
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                peers_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000001;
              }
              while (input.getBytesUntilLimit() > 0) {
                peers_.add(input.readInt64());
              }
              input.popLimit(limit);
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Makes the parsed list read-only, including for an unfinished message attached to an
        // exception.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          peers_ = Collections.unmodifiableList(peers_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SignalProto.peerListFieldAccessors
          .ensureFieldAccessorsInitialized(PeerList.class, PeerList.Builder.class);
    }

    public static Parser<PeerList> PARSER =
        new com.google.protobuf.AbstractParser() {
      public PeerList parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new PeerList(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PeerList> getParserForType() {
      return PARSER;
    }

    private List<Long> peers_;
    public List<Long>
        getPeersList() {
      return peers_;
    }

    public int getPeersCount() {
      return peers_.size();
    }
    public long getPeers(int index) {
      return peers_.get(index);
    }

    private void initFields() {
      peers_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      for (int i = 0; i < peers_.size(); i++) {
        output.writeInt64(1, peers_.get(i).longValue());
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Example: peers [-1] cost 10 varint bytes, since negative int64 values always take 10, plus 1
     * tag byte, 11 in total.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < peers_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt64SizeNoTag(peers_.get(i).longValue());
        }
        size += dataSize;
        size += 1 * getPeersList().size();
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(PeerList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Copy-on-write list builder like SignalIdList.Builder: bit 0x1 set means peers_ is a private
     * ArrayList that may be changed in place.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder implements
        PeerListOrBuilder {
      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SignalProto.peerListFieldAccessors
            .ensureFieldAccessorsInitialized(PeerList.class, PeerList.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SignalProto.peerListDescriptor;
      }

      public PeerList getDefaultInstanceForType() {
        return PeerList.getDefaultInstance();
      }

      public PeerList build() {
        PeerList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Freezes and shares the list with the result, clearing the bit so the next edit copies
       * first.
       */
      public PeerList buildPartial() {
        PeerList result = new PeerList(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          peers_ = Collections.unmodifiableList(peers_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.peers_ = peers_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof PeerList) {
          return mergeFrom((PeerList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Concatenates other's peers after ours with duplicates kept: [7] with [7, 8] gives [7, 7,
       * 8]; an empty list on our side adopts other's list without copying.
       */
      public Builder mergeFrom(PeerList other) {
        if (other == PeerList.getDefaultInstance()) return this;
        if (!other.peers_.isEmpty()) {
          if (peers_.isEmpty()) {
            peers_ = other.peers_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensurePeersIsMutable();
            peers_.addAll(other.peers_);
          }
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PeerList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (PeerList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;

      private List<Long> peers_ = Collections.emptyList();
      /**
       * First write after sharing copies the list; later writes in the same builder reuse the
       * copy.
       */
      private void ensurePeersIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          peers_ = new ArrayList<>(peers_);
          bitField0_ |= 0x00000001;
         }
      }

      // Accessors that GeneratedMessage.FieldAccessorTable (protobuf-java 2.6.1) looks up by reflection.
      public List<Long>
          getPeersList() {
        // Read-only view over the builder's current list, as for signal ids.
        return Collections.unmodifiableList(peers_);
      }
      public int getPeersCount() {
        return peers_.size();
      }
      public long getPeers(int index) {
        return peers_.get(index);
      }
      /**
       * Replaces the peer at index; an out-of-range index throws IndexOutOfBoundsException.
       */
      public Builder setPeers(
          int index, long value) {
        ensurePeersIsMutable();
        peers_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addPeers(long value) {
        ensurePeersIsMutable();
        peers_.add(value);
        onChanged();
        return this;
      }
      /**
       * Resets to the shared empty list instead of clearing in place, so earlier built messages
       * keep their peers.
       */
      public Builder clearPeers() {
        peers_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
    }
  }

  private static final com.google.protobuf.Descriptors.Descriptor
    peerListDescriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      peerListFieldAccessors;
  public interface GeoPointOrBuilder extends
      MessageOrBuilder {
  }

  /**
   * Pair of doubles, latitude then longitude, both required; no range check exists, so any double,
   * including NaN or values beyond ±90 and ±180, is stored as given.
   */
  public static final class GeoPoint extends
      com.google.protobuf.GeneratedMessage implements
      GeoPointOrBuilder {
    private GeoPoint(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private GeoPoint(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final GeoPoint DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new GeoPoint(true);
      DEFAULT_INSTANCE.initFields();
    }

    public static GeoPoint getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public GeoPoint getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads the two coordinates; unknown tags are kept, and a coordinate repeated in the stream
     * keeps its last value.
     */
    private GeoPoint(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1 with wire type 1, fixed 64-bit: 1*8+1 = 9, so each coordinate always takes 8
            // bytes regardless of value.
            case 9: {
              bitField0_ |= 0x00000001;
              latitude_ = input.readDouble();
              break;
            }
            // Field 2 fixed 64-bit: 2*8+1 = 17.
            case 17: {
              bitField0_ |= 0x00000002;
              longitude_ = input.readDouble();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SignalProto.geoPointFieldAccessors
          .ensureFieldAccessorsInitialized(GeoPoint.class, GeoPoint.Builder.class);
    }

    public static Parser<GeoPoint> PARSER =
        new com.google.protobuf.AbstractParser() {
      public GeoPoint parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new GeoPoint(input, extensionRegistry);
      }
    };

    @Override
    public Parser<GeoPoint> getParserForType() {
      return PARSER;
    }

    /**
     * Bit 0x1 latitude, 0x2 longitude.
     */
    private int bitField0_;
    private double latitude_;
    public boolean hasLatitude() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public double getLatitude() {
      return latitude_;
    }

    private double longitude_;
    public boolean hasLongitude() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public double getLongitude() {
      return longitude_;
    }

    private void initFields() {
      latitude_ = 0D;
      longitude_ = 0D;
    }
    /**
     * Both coordinates must have their has-bits set; 0.0 set explicitly counts as present, while
     * an unset coordinate does not.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasLatitude()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLongitude()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeDouble(1, latitude_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeDouble(2, longitude_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Each present coordinate is 1 tag byte plus 8 bytes, so a full point is 18 bytes plus any
     * unknown fields.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(1, latitude_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(2, longitude_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(GeoPoint prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Builder for a point; both setters must be called before build succeeds.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder implements
        GeoPointOrBuilder {
      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SignalProto.geoPointFieldAccessors
            .ensureFieldAccessorsInitialized(GeoPoint.class, GeoPoint.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SignalProto.geoPointDescriptor;
      }

      public GeoPoint getDefaultInstanceForType() {
        return GeoPoint.getDefaultInstance();
      }

      public GeoPoint build() {
        GeoPoint result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both values and their bits; an unset coordinate is copied as 0.0 with its bit
       * clear.
       */
      public GeoPoint buildPartial() {
        GeoPoint result = new GeoPoint(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.latitude_ = latitude_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.longitude_ = longitude_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof GeoPoint) {
          return mergeFrom((GeoPoint)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites only the coordinates other has set, keeping ours for the rest.
       */
      public Builder mergeFrom(GeoPoint other) {
        if (other == GeoPoint.getDefaultInstance()) return this;
        if (other.hasLatitude()) {
          setLatitude(other.getLatitude());
        }
        if (other.hasLongitude()) {
          setLongitude(other.getLongitude());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Recomputed each call: true only once both coordinates are set.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasLatitude()) {
          return false;
        }
        if (!hasLongitude()) {
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        GeoPoint parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (GeoPoint) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;

      private double latitude_ ;
      public boolean hasLatitude() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Builder setLatitude(double value) {
        bitField0_ |= 0x00000001;
        latitude_ = value;
        onChanged();
        return this;
      }

      private double longitude_ ;
      public boolean hasLongitude() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public Builder setLongitude(double value) {
        bitField0_ |= 0x00000002;
        longitude_ = value;
        onChanged();
        return this;
      }

      // Accessors that GeneratedMessage.FieldAccessorTable (protobuf-java 2.6.1) looks up by reflection.
      public double getLatitude() {
        return latitude_;
      }
      /**
       * Clearing latitude makes the builder fail build until it is set again.
       */
      public Builder clearLatitude() {
        bitField0_ = (bitField0_ & ~0x00000001);
        latitude_ = 0D;
        onChanged();
        return this;
      }
      public double getLongitude() {
        return longitude_;
      }
      public Builder clearLongitude() {
        bitField0_ = (bitField0_ & ~0x00000002);
        longitude_ = 0D;
        onChanged();
        return this;
      }
    }
  }

  private static final com.google.protobuf.Descriptors.Descriptor
    geoPointDescriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      geoPointFieldAccessors;
  public interface LocatedTextOrBuilder extends
      MessageOrBuilder {
  }

  /**
   * Text with a position; all three fields are required. The text is kept lazily as either a
   * String or its UTF-8 bytes.
   */
  public static final class LocatedText extends
      com.google.protobuf.GeneratedMessage implements
      LocatedTextOrBuilder {
    private LocatedText(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private LocatedText(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final LocatedText DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new LocatedText(true);
      DEFAULT_INSTANCE.initFields();
    }

    public static LocatedText getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public LocatedText getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads text and coordinates; text bytes are stored without UTF-8 validation.
     */
    private LocatedText(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1, length-delimited: 1*8+2 = 10. Stored as raw bytes; conversion to String
            // waits until getText is called.
            case 10: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              text_ = bs;
              break;
            }
            // Latitude is field 2 here, fixed 64-bit: 2*8+1 = 17, unlike GeoPoint where latitude
            // is field 1.
            case 17: {
              bitField0_ |= 0x00000002;
              latitude_ = input.readDouble();
              break;
            }
            // Longitude is field 3, fixed 64-bit: 3*8+1 = 25.
            case 25: {
              bitField0_ |= 0x00000004;
              longitude_ = input.readDouble();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SignalProto.locatedTextFieldAccessors
          .ensureFieldAccessorsInitialized(LocatedText.class, LocatedText.Builder.class);
    }

    public static Parser<LocatedText> PARSER =
        new com.google.protobuf.AbstractParser() {
      public LocatedText parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new LocatedText(input, extensionRegistry);
      }
    };

    @Override
    public Parser<LocatedText> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // holds either a String or its UTF-8 bytes, converted lazily
    private Object text_;
    public boolean hasText() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes the bytes and caches the String only when they are valid UTF-8; invalid bytes are
     * decoded again on every call, and malformed sequences come out as replacement characters.
     */
    public String getText() {
      Object ref = text_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          text_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String once and caches the bytes in its place, so writeTo and getSerializedSize,
     * which both call this, reuse the same encoding.
     */
    public com.google.protobuf.ByteString
        getTextBytes() {
      Object ref = text_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        text_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private double latitude_;
    public boolean hasLatitude() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public double getLatitude() {
      return latitude_;
    }

    private double longitude_;
    public boolean hasLongitude() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public double getLongitude() {
      return longitude_;
    }

    /**
     * Text starts as the empty String; it is absent until its has-bit is set.
     */
    private void initFields() {
      text_ = "";
      latitude_ = 0D;
      longitude_ = 0D;
    }
    /**
     * All three fields are required; an empty text set explicitly still counts as present.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasText()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLatitude()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLongitude()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getTextBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeDouble(2, latitude_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeDouble(3, longitude_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Text costs tag + length varint + UTF-8 byte count. Example: text "hi" with both coordinates
     * is 1+1+2 + 9 + 9 = 22 bytes.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getTextBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(2, latitude_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(3, longitude_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(LocatedText prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Builder for LocatedText; build succeeds only after text and both coordinates are set.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder implements
        LocatedTextOrBuilder {
      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SignalProto.locatedTextFieldAccessors
            .ensureFieldAccessorsInitialized(LocatedText.class, LocatedText.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SignalProto.locatedTextDescriptor;
      }

      public LocatedText getDefaultInstanceForType() {
        return LocatedText.getDefaultInstance();
      }

      public LocatedText build() {
        LocatedText result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * text_ is passed on as is, String or bytes, so the built message converts lazily like a
       * parsed one.
       */
      public LocatedText buildPartial() {
        LocatedText result = new LocatedText(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.text_ = text_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.latitude_ = latitude_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.longitude_ = longitude_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof LocatedText) {
          return mergeFrom((LocatedText)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies other's raw text field, keeping its String-or-bytes form instead of forcing a
       * decode.
       */
      public Builder mergeFrom(LocatedText other) {
        if (other == LocatedText.getDefaultInstance()) return this;
        if (other.hasText()) {
          bitField0_ |= 0x00000001;
          text_ = other.text_;
          onChanged();
        }
        if (other.hasLatitude()) {
          setLatitude(other.getLatitude());
        }
        if (other.hasLongitude()) {
          setLongitude(other.getLongitude());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      @Override
      public final boolean isInitialized() {
        if (!hasText()) {
          return false;
        }
        if (!hasLatitude()) {
          return false;
        }
        if (!hasLongitude()) {
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LocatedText parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (LocatedText) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;

      /**
       * Starts as the empty String; setText stores Strings, and bytes only arrive through
       * mergeFrom.
       */
      private Object text_ = "";
      public boolean hasText() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Null is rejected; any other String is stored as given and encoded only when written.
       */
      public Builder setText(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        text_ = value;
        onChanged();
        return this;
      }

      private double latitude_ ;
      public boolean hasLatitude() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public Builder setLatitude(double value) {
        bitField0_ |= 0x00000002;
        latitude_ = value;
        onChanged();
        return this;
      }

      private double longitude_ ;
      public boolean hasLongitude() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public Builder setLongitude(double value) {
        bitField0_ |= 0x00000004;
        longitude_ = value;
        onChanged();
        return this;
      }

      // Accessors that GeneratedMessage.FieldAccessorTable (protobuf-java 2.6.1) looks up by reflection.
      public String getText() {
        // Same lazy decode as the message's getText; valid UTF-8 is cached back as a String in the
        // builder.
        Object ref = text_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            text_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Resets to the default instance's text, the empty string, and clears the bit, so build
       * fails until text is set again.
       */
      public Builder clearText() {
        bitField0_ = (bitField0_ & ~0x00000001);
        text_ = LocatedText.getDefaultInstance().getText();
        onChanged();
        return this;
      }
      public double getLatitude() {
        return latitude_;
      }
      public Builder clearLatitude() {
        bitField0_ = (bitField0_ & ~0x00000002);
        latitude_ = 0D;
        onChanged();
        return this;
      }
      public double getLongitude() {
        return longitude_;
      }
      public Builder clearLongitude() {
        bitField0_ = (bitField0_ & ~0x00000004);
        longitude_ = 0D;
        onChanged();
        return this;
      }
    }
  }

  private static final com.google.protobuf.Descriptors.Descriptor
    locatedTextDescriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      locatedTextFieldAccessors;
  public interface IdeaVoteOrBuilder extends
      MessageOrBuilder {
  }

  /**
   * Vote on an idea: required idea id and supported flag, plus optional Origin kind and quantity.
   */
  public static final class IdeaVote extends
      com.google.protobuf.GeneratedMessage implements
      IdeaVoteOrBuilder {
    private IdeaVote(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private IdeaVote(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final IdeaVote DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new IdeaVote(true);
      DEFAULT_INSTANCE.initFields();
    }

    public static IdeaVote getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public IdeaVote getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads the four vote fields; an unrecognized origin number is kept as an unknown field.
     */
    private IdeaVote(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              ideaId_ = input.readInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              supported_ = input.readBool();
              break;
            }
            // Field 3 varint, 3*8+0 = 24. An origin number outside 1 to 4 goes to unknown field 3
            // and hasKind stays false; since kind is optional, the vote remains initialized.
            case 24: {
              int rawValue = input.readEnum();
              Origin value = Origin.forNumber(rawValue);
              if (value == null) {
                // unknown enum numbers are kept as unknown fields
                unknownFields.mergeVarintField(3, rawValue);
              } else {
                bitField0_ |= 0x00000004;
                kind_ = value;
              }
              break;
            }
            // Field 4 varint, 4*8+0 = 32; a signed 64-bit read, so negative quantities are
            // accepted.
            case 32: {
              bitField0_ |= 0x00000008;
              quantity_ = input.readInt64();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SignalProto.ideaVoteFieldAccessors
          .ensureFieldAccessorsInitialized(IdeaVote.class, IdeaVote.Builder.class);
    }

    public static Parser<IdeaVote> PARSER =
        new com.google.protobuf.AbstractParser() {
      public IdeaVote parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new IdeaVote(input, extensionRegistry);
      }
    };

    @Override
    public Parser<IdeaVote> getParserForType() {
      return PARSER;
    }

    /**
     * Four origins, numbered 1 to 4 on the wire and 0 to 3 in the descriptor. MESSAGE, IDEA and
     * PHOTO share names with constants of SignalKind and MediaKind but are unrelated Java types.
     */
    public enum Origin
        implements ProtocolMessageEnum {
      USER(0, 1),
      MESSAGE(1, 2),
      IDEA(2, 3),
      PHOTO(3, 4);

      private static com.google.protobuf.Internal.EnumLiteMap<
          Origin> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Origin>() {
              public Origin findValueByNumber(int number) {
                return Origin.forNumber(number);
              }
            };

      private static final Origin[] VALUES = values();

      private final int index;
      private final int value;

      Origin(int index, int value) {
        this.index = index;
        this.value = value;
      }

      /**
       * Maps wire numbers 1 to 4 and returns null for anything else, which the parser turns into
       * an unknown field.
       */
      public static Origin forNumber(int value) {
        switch (value) {
          case 1: return USER;
          case 2: return MESSAGE;
          case 3: return IDEA;
          case 4: return PHOTO;
          default: return null;
        }
      }

      @Override
      public final int getNumber() {
        return value;
      }
      public final com.google.protobuf.Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      /**
       * Origin is enum 0 nested in IdeaVote, hence get(0) on ideaVoteDescriptor.
       */
      public static final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptor() {
        return SignalProto.ideaVoteDescriptor.getEnumTypes().get(0);
      }

      /**
       * Rejects descriptors of other enum types, then indexes VALUES by position: position 3
       * yields PHOTO.
       */
      public static Origin valueOf(
          com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
    }

    /**
     * Bit 0x1 ideaId, 0x2 supported, 0x4 kind, 0x8 quantity.
     */
    private int bitField0_;
    private long ideaId_;
    public boolean hasIdeaId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getIdeaId() {
      return ideaId_;
    }

    private boolean supported_;
    public boolean hasSupported() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getSupported() {
      return supported_;
    }

    private Origin kind_;
    public boolean hasKind() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Origin getKind() {
      return kind_;
    }

    private long quantity_;
    public boolean hasQuantity() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getQuantity() {
      return quantity_;
    }

    /**
     * Kind defaults to IDEA rather than the first constant USER, so getKind returns IDEA whenever
     * hasKind is false.
     */
    private void initFields() {
      ideaId_ = 0L;
      supported_ = false;
      kind_ = Origin.IDEA;
      quantity_ = 0L;
    }
    /**
     * Only ideaId and supported are required; a vote with supported false still passes, because
     * presence is checked, not the value.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasIdeaId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSupported()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in order 1 to 4, then unknown fields such as an unrecognized origin.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, ideaId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, supported_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, kind_.getNumber());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, quantity_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * supported costs 2 bytes (tag plus one), kind 2 bytes for numbers up to 4, and each int64 1
     * tag byte plus 1 to 10 varint bytes.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, ideaId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, supported_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, kind_.getNumber());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, quantity_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(IdeaVote prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Builder for a vote; ideaId and supported must be set before build succeeds.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder implements
        IdeaVoteOrBuilder {
      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SignalProto.ideaVoteFieldAccessors
            .ensureFieldAccessorsInitialized(IdeaVote.class, IdeaVote.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SignalProto.ideaVoteDescriptor;
      }

      public IdeaVote getDefaultInstanceForType() {
        return IdeaVote.getDefaultInstance();
      }

      public IdeaVote build() {
        IdeaVote result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all four values and their bits; an unset kind is copied as IDEA with its bit clear.
       */
      public IdeaVote buildPartial() {
        IdeaVote result = new IdeaVote(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.ideaId_ = ideaId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.supported_ = supported_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.kind_ = kind_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.quantity_ = quantity_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof IdeaVote) {
          return mergeFrom((IdeaVote)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites each field other has set, including kind and quantity.
       */
      public Builder mergeFrom(IdeaVote other) {
        if (other == IdeaVote.getDefaultInstance()) return this;
        if (other.hasIdeaId()) {
          setIdeaId(other.getIdeaId());
        }
        if (other.hasSupported()) {
          setSupported(other.getSupported());
        }
        if (other.hasKind()) {
          setKind(other.getKind());
        }
        if (other.hasQuantity()) {
          setQuantity(other.getQuantity());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Recomputed each call from the two required has-bits.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasIdeaId()) {
          return false;
        }
        if (!hasSupported()) {
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        IdeaVote parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (IdeaVote) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;

      private long ideaId_ ;
      public boolean hasIdeaId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Builder setIdeaId(long value) {
        bitField0_ |= 0x00000001;
        ideaId_ = value;
        onChanged();
        return this;
      }

      private boolean supported_ ;
      public boolean hasSupported() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public Builder setSupported(boolean value) {
        bitField0_ |= 0x00000002;
        supported_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts at IDEA, the same default as the message's initFields.
       */
      private Origin kind_ = Origin.IDEA;
      /**
       * Null is rejected; setting any constant marks kind present even if it equals the default
       * IDEA.
       */
      public Builder setKind(Origin value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        kind_ = value;
        onChanged();
        return this;
      }

      private long quantity_ ;
      /**
       * No range check: any long, including negative, is stored and written as a signed varint.
       */
      public Builder setQuantity(long value) {
        bitField0_ |= 0x00000008;
        quantity_ = value;
        onChanged();
        return this;
      }

      // Accessors that GeneratedMessage.FieldAccessorTable (protobuf-java 2.6.1) looks up by reflection.
      public long getIdeaId() {
        return ideaId_;
      }
      public Builder clearIdeaId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        ideaId_ = 0L;
        onChanged();
        return this;
      }
      public boolean getSupported() {
        return supported_;
      }
      public Builder clearSupported() {
        bitField0_ = (bitField0_ & ~0x00000002);
        supported_ = false;
        onChanged();
        return this;
      }
      public boolean hasKind() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public Origin getKind() {
        return kind_;
      }
      /**
       * Resets to IDEA and clears the bit, so kind is omitted from output.
       */
      public Builder clearKind() {
        bitField0_ = (bitField0_ & ~0x00000004);
        kind_ = Origin.IDEA;
        onChanged();
        return this;
      }
      public boolean hasQuantity() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getQuantity() {
        return quantity_;
      }
      public Builder clearQuantity() {
        bitField0_ = (bitField0_ & ~0x00000008);
        quantity_ = 0L;
        onChanged();
        return this;
      }
    }
  }

  private static final com.google.protobuf.Descriptors.Descriptor
    ideaVoteDescriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      ideaVoteFieldAccessors;
  public interface PositionOrBuilder extends
      MessageOrBuilder {
  }

  /**
   * Same two required doubles as GeoPoint but a distinct type, used as Media's location; the two
   * classes cannot be substituted for each other.
   */
  public static final class Position extends
      com.google.protobuf.GeneratedMessage implements
      PositionOrBuilder {
    private Position(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Position(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final Position DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Position(true);
      DEFAULT_INSTANCE.initFields();
    }

    public static Position getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public Position getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads the two coordinates with the same tags as GeoPoint, 9 and 17.
     */
    private Position(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1 fixed 64-bit: 1*8+1 = 9.
            case 9: {
              bitField0_ |= 0x00000001;
              latitude_ = input.readDouble();
              break;
            }
            // Field 2 fixed 64-bit: 2*8+1 = 17.
            case 17: {
              bitField0_ |= 0x00000002;
              longitude_ = input.readDouble();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SignalProto.positionFieldAccessors
          .ensureFieldAccessorsInitialized(Position.class, Position.Builder.class);
    }

    public static Parser<Position> PARSER =
        new com.google.protobuf.AbstractParser() {
      public Position parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Position(input, extensionRegistry);
      }
    };

    @Override
    public Parser<Position> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    private double latitude_;
    public boolean hasLatitude() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public double getLatitude() {
      return latitude_;
    }

    private double longitude_;
    public boolean hasLongitude() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public double getLongitude() {
      return longitude_;
    }

    private void initFields() {
      latitude_ = 0D;
      longitude_ = 0D;
    }
    /**
     * Both coordinates must be present; a Media holding a Position without one of them fails
     * Media.isInitialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasLatitude()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLongitude()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeDouble(1, latitude_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeDouble(2, longitude_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * A full position is 2 × (1 + 8) = 18 bytes plus unknown fields.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(1, latitude_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(2, longitude_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Position prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Builder for a position; both coordinates must be set before build succeeds.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder implements
        PositionOrBuilder {
      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SignalProto.positionFieldAccessors
            .ensureFieldAccessorsInitialized(Position.class, Position.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SignalProto.positionDescriptor;
      }

      public Position getDefaultInstanceForType() {
        return Position.getDefaultInstance();
      }

      public Position build() {
        Position result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both coordinates and their bits into the new Position.
       */
      public Position buildPartial() {
        Position result = new Position(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.latitude_ = latitude_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.longitude_ = longitude_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof Position) {
          return mergeFrom((Position)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites only the coordinates other has set.
       */
      public Builder mergeFrom(Position other) {
        if (other == Position.getDefaultInstance()) return this;
        if (other.hasLatitude()) {
          setLatitude(other.getLatitude());
        }
        if (other.hasLongitude()) {
          setLongitude(other.getLongitude());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      @Override
      public final boolean isInitialized() {
        if (!hasLatitude()) {
          return false;
        }
        if (!hasLongitude()) {
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Position parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Position) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;

      private double latitude_ ;
      public boolean hasLatitude() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Any double is accepted, with no range check.
       */
      public Builder setLatitude(double value) {
        bitField0_ |= 0x00000001;
        latitude_ = value;
        onChanged();
        return this;
      }

      private double longitude_ ;
      public boolean hasLongitude() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public Builder setLongitude(double value) {
        bitField0_ |= 0x00000002;
        longitude_ = value;
        onChanged();
        return this;
      }

      // Accessors that GeneratedMessage.FieldAccessorTable (protobuf-java 2.6.1) looks up by reflection.
      public double getLatitude() {
        return latitude_;
      }
      /**
       * Clearing latitude makes build fail until it is set again.
       */
      public Builder clearLatitude() {
        bitField0_ = (bitField0_ & ~0x00000001);
        latitude_ = 0D;
        onChanged();
        return this;
      }
      public double getLongitude() {
        return longitude_;
      }
      public Builder clearLongitude() {
        bitField0_ = (bitField0_ & ~0x00000002);
        longitude_ = 0D;
        onChanged();
        return this;
      }
    }
  }

  private static final com.google.protobuf.Descriptors.Descriptor
    positionDescriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      positionFieldAccessors;
  public interface MediaOrBuilder extends
      MessageOrBuilder {
  }

  /**
   * Message payload: required MediaKind plus optional text, Position and media id. isInitialized
   * checks only kind and, when present, the Position.
   */
  public static final class Media extends
      com.google.protobuf.GeneratedMessage implements
      MediaOrBuilder {
    private Media(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Media(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final Media DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Media(true);
      DEFAULT_INSTANCE.initFields();
    }

    public static Media getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public Media getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses kind, text, location and media id; unknown kinds and unknown tags go to
     * unknownFields.
     */
    private Media(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1 varint, 1*8+0 = 8. A kind number outside 1 to 4 becomes unknown field 1 and
            // hasKind stays false, which makes the Media uninitialized because kind is required.
            case 8: {
              int rawValue = input.readEnum();
              MediaKind value = MediaKind.forNumber(rawValue);
              if (value == null) {
                // unknown enum numbers are kept as unknown fields
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                kind_ = value;
              }
              break;
            }
            // Field 2, length-delimited: 2*8+2 = 18; the text is stored as raw bytes until getText
            // decodes it.
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              text_ = bs;
              break;
            }
            // Field 3, length-delimited: 3*8+2 = 26. A repeated location is merged into the
            // earlier one coordinate by coordinate.
            case 26: {
              Position.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = location_.toBuilder();
              }
              location_ = input.readMessage(Position.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(location_);
                location_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            // Field 4 varint, 4*8+0 = 32.
            case 32: {
              bitField0_ |= 0x00000008;
              mediaId_ = input.readInt64();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SignalProto.mediaFieldAccessors
          .ensureFieldAccessorsInitialized(Media.class, Media.Builder.class);
    }

    public static Parser<Media> PARSER =
        new com.google.protobuf.AbstractParser() {
      public Media parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Media(input, extensionRegistry);
      }
    };

    @Override
    public Parser<Media> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    private MediaKind kind_;
    public boolean hasKind() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public MediaKind getKind() {
      return kind_;
    }

    // holds either a String or its UTF-8 bytes, converted lazily
    private Object text_;
    public boolean hasText() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Same lazy decode as LocatedText: only valid UTF-8 is cached back as a String.
     */
    public String getText() {
      Object ref = text_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          text_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes and caches the String's UTF-8 bytes for writing and sizing.
     */
    public com.google.protobuf.ByteString
        getTextBytes() {
      Object ref = text_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        text_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private Position location_;
    public boolean hasLocation() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Position getLocation() {
      return location_;
    }

    private long mediaId_;
    public boolean hasMediaId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getMediaId() {
      return mediaId_;
    }

    /**
     * Kind defaults to TEXT, text to the empty string and location to the default Position, all
     * absent until their bits are set.
     */
    private void initFields() {
      kind_ = MediaKind.TEXT;
      text_ = "";
      location_ = Position.getDefaultInstance();
      mediaId_ = 0L;
    }
    /**
     * Kind is required; a location set without both coordinates fails through
     * Position.isInitialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasKind()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (hasLocation()) {
        if (!getLocation().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes kind, text, location and media id in field order, each only if its bit is set.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, kind_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getTextBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, location_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, mediaId_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Text counts its tag, length varint and UTF-8 bytes; a full location adds 1 tag + 1 length +
     * 18 = 20 bytes.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, kind_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getTextBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, location_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, mediaId_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Media prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Builder for Media; kind must be set, and a location must be complete, before build succeeds.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder implements
        MediaOrBuilder {
      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SignalProto.mediaFieldAccessors
            .ensureFieldAccessorsInitialized(Media.class, Media.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Location is Media's only nested message, so it is the only field builder created here when
       * alwaysUseFieldBuilders is on.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getLocationFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SignalProto.mediaDescriptor;
      }

      public Media getDefaultInstanceForType() {
        return Media.getDefaultInstance();
      }

      public Media build() {
        Media result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each value and bit; the location comes from the field builder when one exists,
       * otherwise from the plain field.
       */
      public Media buildPartial() {
        Media result = new Media(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.kind_ = kind_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.text_ = text_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        if (locationBuilder_ == null) {
          result.location_ = location_;
        } else {
          result.location_ = locationBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.mediaId_ = mediaId_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof Media) {
          return mergeFrom((Media)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies other's raw text form and merges its location field by field, overwriting kind and
       * media id when other has them.
       */
      public Builder mergeFrom(Media other) {
        if (other == Media.getDefaultInstance()) return this;
        if (other.hasKind()) {
          setKind(other.getKind());
        }
        if (other.hasText()) {
          bitField0_ |= 0x00000002;
          text_ = other.text_;
          onChanged();
        }
        if (other.hasLocation()) {
          mergeLocation(other.getLocation());
        }
        if (other.hasMediaId()) {
          setMediaId(other.getMediaId());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Recomputed each call: kind must be set and any present location complete.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasKind()) {
          return false;
        }
        if (hasLocation()) {
          if (!getLocation().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Media parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Media) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;

      /**
       * Starts at TEXT, matching the message default.
       */
      private MediaKind kind_ = MediaKind.TEXT;
      public boolean hasKind() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Builder setKind(MediaKind value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        kind_ = value;
        onChanged();
        return this;
      }

      private Object text_ = "";
      /**
       * Null is rejected; the String is stored as given and encoded only when the message is
       * written.
       */
      public Builder setText(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        text_ = value;
        onChanged();
        return this;
      }

      /**
       * Plain storage until getLocationFieldBuilder runs, after which it is null and
       * locationBuilder_ holds the value.
       */
      private Position location_ = Position.getDefaultInstance();
      private SingleFieldBuilder<
          Position, Position.Builder, PositionOrBuilder> locationBuilder_;
      public boolean hasLocation() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public Position getLocation() {
        if (locationBuilder_ == null) {
          return location_;
        } else {
          return locationBuilder_.getMessage();
        }
      }
      /**
       * Builds the passed builder now; this throws if the position lacks a coordinate.
       */
      public Builder setLocation(
          Position.Builder builderForValue) {
        if (locationBuilder_ == null) {
          location_ = builderForValue.build();
          onChanged();
        } else {
          locationBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merges into a non-default present location, otherwise replaces it; ours (1.0, 2.0) with
       * only longitude 9.0 gives (1.0, 9.0).
       */
      public Builder mergeLocation(Position value) {
        if (locationBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004) &&
              location_ != Position.getDefaultInstance()) {
            location_ =
              Position.newBuilder(location_).mergeFrom(value).buildPartial();
          } else {
            location_ = value;
          }
          onChanged();
        } else {
          locationBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Seeds the field builder with the current location and this builder as parent, then nulls
       * the plain field.
       */
      private SingleFieldBuilder<
          Position, Position.Builder, PositionOrBuilder>
          getLocationFieldBuilder() {
        if (locationBuilder_ == null) {
          locationBuilder_ = new SingleFieldBuilder<>(
                  getLocation(),
                  getParentForChildren(),
                  isClean());
          location_ = null;
        }
        return locationBuilder_;
      }

      private long mediaId_ ;
      /**
       * Any long is accepted and written as a signed varint.
       */
      public Builder setMediaId(long value) {
        bitField0_ |= 0x00000008;
        mediaId_ = value;
        onChanged();
        return this;
      }

      // Accessors that GeneratedMessage.FieldAccessorTable (protobuf-java 2.6.1) looks up by reflection.
      public MediaKind getKind() {
        return kind_;
      }
      public Builder clearKind() {
        bitField0_ = (bitField0_ & ~0x00000001);
        kind_ = MediaKind.TEXT;
        onChanged();
        return this;
      }
      public boolean hasText() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getText() {
        Object ref = text_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            text_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Resets to the default instance's text, the empty string, and clears the bit so text is
       * omitted.
       */
      public Builder clearText() {
        bitField0_ = (bitField0_ & ~0x00000002);
        text_ = Media.getDefaultInstance().getText();
        onChanged();
        return this;
      }
      public Builder setLocation(Position value) {
        if (locationBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          location_ = value;
          onChanged();
        } else {
          locationBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearLocation() {
        if (locationBuilder_ == null) {
          location_ = Position.getDefaultInstance();
          onChanged();
        } else {
          locationBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * Sets the has-bit at once, so Media.build fails until both coordinates are filled in
       * through the returned builder.
       */
      public Position.Builder getLocationBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getLocationFieldBuilder().getBuilder();
      }
      public boolean hasMediaId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getMediaId() {
        return mediaId_;
      }
      public Builder clearMediaId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        mediaId_ = 0L;
        onChanged();
        return this;
      }
    }
  }

  private static final com.google.protobuf.Descriptors.Descriptor
    mediaDescriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      mediaFieldAccessors;
  public interface ImageDataOrBuilder extends
      MessageOrBuilder {
  }

  /**
   * Single required bytes field holding image data, kept as an immutable ByteString; the bytes are
   * not inspected.
   */
  public static final class ImageData extends
      com.google.protobuf.GeneratedMessage implements
      ImageDataOrBuilder {
    private ImageData(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ImageData(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final ImageData DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ImageData(true);
      DEFAULT_INSTANCE.initFields();
    }

    public static ImageData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public ImageData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads the image bytes; a repeated field 1 keeps only the last occurrence.
     */
    private ImageData(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1, length-delimited: 1*8+2 = 10.
            case 10: {
              bitField0_ |= 0x00000001;
              imageData_ = input.readBytes();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SignalProto.imageDataFieldAccessors
          .ensureFieldAccessorsInitialized(ImageData.class, ImageData.Builder.class);
    }

    public static Parser<ImageData> PARSER =
        new com.google.protobuf.AbstractParser() {
      public ImageData parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ImageData(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ImageData> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    private com.google.protobuf.ByteString imageData_;
    public boolean hasImageData() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.google.protobuf.ByteString getImageData() {
      return imageData_;
    }

    /**
     * Starts as the empty ByteString, absent until its bit is set.
     */
    private void initFields() {
      imageData_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Presence is what counts: bytes explicitly set to ByteString.EMPTY pass the check.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasImageData()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, imageData_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * 1 tag byte + length varint + data: a 200-byte image costs 1 + 2 + 200 = 203.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, imageData_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ImageData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Builder for ImageData; build succeeds only after setImageData.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder implements
        ImageDataOrBuilder {
      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SignalProto.imageDataFieldAccessors
            .ensureFieldAccessorsInitialized(ImageData.class, ImageData.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SignalProto.imageDataDescriptor;
      }

      public ImageData getDefaultInstanceForType() {
        return ImageData.getDefaultInstance();
      }

      public ImageData build() {
        ImageData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the bytes reference and its bit; ByteString is immutable, so sharing it is enough.
       */
      public ImageData buildPartial() {
        ImageData result = new ImageData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.imageData_ = imageData_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof ImageData) {
          return mergeFrom((ImageData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Image bytes in other replace ours when set.
       */
      public Builder mergeFrom(ImageData other) {
        if (other == ImageData.getDefaultInstance()) return this;
        if (other.hasImageData()) {
          setImageData(other.getImageData());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      @Override
      public final boolean isInitialized() {
        if (!hasImageData()) {
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ImageData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (ImageData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;

      private com.google.protobuf.ByteString imageData_ = com.google.protobuf.ByteString.EMPTY;
      public boolean hasImageData() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Null is rejected; any ByteString, including an empty one, marks the field present.
       */
      public Builder setImageData(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        imageData_ = value;
        onChanged();
        return this;
      }

      // Accessors that GeneratedMessage.FieldAccessorTable (protobuf-java 2.6.1) looks up by reflection.
      public com.google.protobuf.ByteString getImageData() {
        return imageData_;
      }
      /**
       * getDefaultInstance here resolves to ImageData's static method, so the bytes reset to the
       * empty ByteString and the bit clears.
       */
      public Builder clearImageData() {
        bitField0_ = (bitField0_ & ~0x00000001);
        imageData_ = getDefaultInstance().getImageData();
        onChanged();
        return this;
      }
    }
  }

  private static final com.google.protobuf.Descriptors.Descriptor
    imageDataDescriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      imageDataFieldAccessors;

  /**
   * Top-level enum of media types, wire numbers 1 to 4 and descriptor indices 0 to 3; TEXT is
   * Media's default kind.
   */
  public enum MediaKind implements ProtocolMessageEnum {
    TEXT(0, 1),
    LOCATION(1, 2),
    IDEA(2, 3),
    PHOTO(3, 4);

    private static com.google.protobuf.Internal.EnumLiteMap<
        MediaKind> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MediaKind>() {
            public MediaKind findValueByNumber(int number) {
              return MediaKind.forNumber(number);
            }
          };

    private static final MediaKind[] VALUES = values();

    private final int index;
    private final int value;

    MediaKind(int index, int value) {
      this.index = index;
      this.value = value;
    }

    /**
     * Maps wire numbers 1 to 4 and returns null otherwise, so the parser keeps other numbers as
     * unknown fields.
     */
    public static MediaKind forNumber(int value) {
      switch (value) {
        case 1: return TEXT;
        case 2: return LOCATION;
        case 3: return IDEA;
        case 4: return PHOTO;
        default: return null;
      }
    }

    @Override
    public final int getNumber() {
      return value;
    }
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    /**
     * Taken from the file descriptor's top-level enum list rather than a message's, because
     * MediaKind is declared at file level; it is top-level enum 0.
     */
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      return SignalProto.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Rejects descriptors of other enum types, then indexes VALUES by position: position 1 yields
     * LOCATION.
     */
    public static MediaKind valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      return VALUES[desc.getIndex()];
    }
  }

  /**
   * Returns the FileDescriptor built by the static initializer below.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned inside the assigner callback during static initialization; every other descriptor is
   * derived from it.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split into string chunks and passed to the library unchanged; any
    // change to it must keep the message order in step with the indices used below.
    String[] descriptorData = {"\n\014signal.proto\022\023me.solidarity.proto\"\365\004\n\006" +
        "Signal\022\021\n\tsignal_id\030\001 \002(\003\0224\n\004kind\030\002 \002(\0162" +
        "&.me.solidarity.proto.Signal.SignalKind\022" +
        "\017\n\007node_id\030\003 \002(\003\022\r\n\005agems\030\004 \002(\003\022\r\n\005local" +
        "\030\005 \001(\010\0223\n\010greeting\0303 \001(\0132!.me.solidarity" +
        ".proto.SignalIdList\0221\n\010envelope\0304 \001(\0132\037." +
        "me.solidarity.proto.SignalList\022/\n\010topolo" +
        "gy\0305 \001(\0132\035.me.solidarity.proto.PeerList\022" +
        "/\n\010location\0306 \001(\0132\035.me.solidarity.proto." +
        "GeoPoint\022.\n\004idea\0307 \001(\0132 .me.solidarity.p",
        "roto.LocatedText\022+\n\004vote\0308 \001(\0132\035.me.soli" +
        "darity.proto.IdeaVote\022+\n\007message\0309 \001(\0132\032" +
        ".me.solidarity.proto.Media\022-\n\005photo\030: \001(" +
        "\0132\036.me.solidarity.proto.ImageData\"p\n\nSig" +
        "nalKind\022\014\n\010GREETING\020\001\022\014\n\010ENVELOPE\020\002\022\014\n\010T" +
        "OPOLOGY\020\003\022\014\n\010LOCATION\020\004\022\010\n\004IDEA\020\005\022\010\n\004VOT" +
        "E\020\006\022\013\n\007MESSAGE\020\007\022\t\n\005PHOTO\020\010\"\"\n\014SignalIdL" +
        "ist\022\022\n\nsignal_ids\030\001 \003(\003\":\n\nSignalList\022,\n" +
        "\007signals\030\001 \003(\0132\033.me.solidarity.proto.Sig" +
        "nal\"\031\n\010PeerList\022\r\n\005peers\030\001 \003(\003\"/\n\010GeoPoi",
        "nt\022\020\n\010latitude\030\001 \002(\001\022\021\n\tlongitude\030\002 \002(\001\"" +
        "@\n\013LocatedText\022\014\n\004text\030\001 \002(\t\022\020\n\010latitude" +
        "\030\002 \002(\001\022\021\n\tlongitude\030\003 \002(\001\"\260\001\n\010IdeaVote\022\017" +
        "\n\007idea_id\030\001 \002(\003\022\021\n\tsupported\030\002 \002(\010\0228\n\004ki" +
        "nd\030\003 \001(\0162$.me.solidarity.proto.IdeaVote." +
        "Origin:\004IDEA\022\020\n\010quantity\030\004 \001(\003\"4\n\006Origin" +
        "\022\010\n\004USER\020\001\022\013\n\007MESSAGE\020\002\022\010\n\004IDEA\020\003\022\t\n\005PHO" +
        "TO\020\004\"/\n\010Position\022\020\n\010latitude\030\001 \002(\001\022\021\n\tlo" +
        "ngitude\030\002 \002(\001\"\206\001\n\005Media\022,\n\004kind\030\001 \002(\0162\036." +
        "me.solidarity.proto.MediaKind\022\014\n\004text\030\002 ",
        "\001(\t\022/\n\010location\030\003 \001(\0132\035.me.solidarity.pr" +
        "oto.Position\022\020\n\010media_id\030\004 \001(\003\"\037\n\tImageD" +
        "ata\022\022\n\nimage_data\030\001 \002(\014*8\n\tMediaKind\022\010\n\004" +
        "TEXT\020\001\022\014\n\010LOCATION\020\002\022\010\n\004IDEA\020\003\022\t\n\005PHOTO\020" +
        "\004B\"\n\023me.solidarity.protoB\013SignalProto"};
    // Callback the library invokes with the built FileDescriptor; it stores it and returns null
    // because no extensions need registering.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the FileDescriptor from the chunks with no dependencies and runs the assigner before
    // returning, so getDescriptor works on the next line.
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
        descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[0], assigner);
    // Message types are taken by position, 0 for Signal through 9 for ImageData, which must match
    // the order of messages in the serialized descriptor.
    signalDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // Camel-case field names in field order; on first use the table finds getX, hasX, setX and
    // clearX methods on Signal and Signal.Builder by these names, so renaming an accessor breaks
    // reflective access.
    signalFieldAccessors = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        signalDescriptor,
        new String[] { "SignalId", "Kind", "NodeId", "Agems", "Local", "Greeting", "Envelope", "Topology",
            "Location", "Idea", "Vote", "Message", "Photo" });
    // SignalIdList is message type 1.
    signalIdListDescriptor =
      getDescriptor().getMessageTypes().get(1);
    // For this repeated field the table looks up getSignalIdsList, getSignalIdsCount,
    // getSignalIds, setSignalIds, addSignalIds and clearSignalIds by name.
    signalIdListFieldAccessors = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        signalIdListDescriptor,
        new String[] { "SignalIds" });
    // SignalList is message type 2.
    signalListDescriptor =
      getDescriptor().getMessageTypes().get(2);
    // Resolves the repeated Signal accessors, including addSignals and getSignalsList, on
    // SignalList and its Builder.
    signalListFieldAccessors = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        signalListDescriptor,
        new String[] { "Signals" });
    // PeerList is message type 3.
    peerListDescriptor =
      getDescriptor().getMessageTypes().get(3);
    peerListFieldAccessors = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        peerListDescriptor,
        new String[] { "Peers" });
    // GeoPoint is message type 4.
    geoPointDescriptor =
      getDescriptor().getMessageTypes().get(4);
    geoPointFieldAccessors = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        geoPointDescriptor,
        new String[] { "Latitude", "Longitude" });
    // LocatedText is message type 5; its Text entry resolves to getText, setText and clearText.
    locatedTextDescriptor =
      getDescriptor().getMessageTypes().get(5);
    locatedTextFieldAccessors = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        locatedTextDescriptor,
        new String[] { "Text", "Latitude", "Longitude" });
    // IdeaVote is message type 6; Origin's descriptor comes from its enum types.
    ideaVoteDescriptor =
      getDescriptor().getMessageTypes().get(6);
    ideaVoteFieldAccessors = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        ideaVoteDescriptor,
        new String[] { "IdeaId", "Supported", "Kind", "Quantity" });
    // Position is message type 7.
    positionDescriptor =
      getDescriptor().getMessageTypes().get(7);
    positionFieldAccessors = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        positionDescriptor,
        new String[] { "Latitude", "Longitude" });
    // Media is message type 8.
    mediaDescriptor =
      getDescriptor().getMessageTypes().get(8);
    mediaFieldAccessors = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        mediaDescriptor,
        new String[] { "Kind", "Text", "Location", "MediaId" });
    // ImageData is message type 9, the last one.
    imageDataDescriptor =
      getDescriptor().getMessageTypes().get(9);
    imageDataFieldAccessors = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        imageDataDescriptor,
        new String[] { "ImageData" });
  }
}
