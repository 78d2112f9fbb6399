package me.solidarity.proto;

import com.google.a.aa;
import com.google.a.ab;
import com.google.a.ad;
import com.google.a.af;
import com.google.a.aj;
import com.google.a.v;
import com.google.a.w;
import com.google.a.y;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SignalProto {

  public interface SignalOrBuilder extends
      y {
  }

  public static final class Signal extends
      com.google.a.n implements
      SignalOrBuilder {
    private Signal(com.google.a.n.a_2<?> builder) {
      super(builder);
      this.unknownFields = builder.h();
    }
    private Signal(boolean noInit) { this.unknownFields = aj.e(); }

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

    @Override
    public v A() {
      return getDefaultInstanceForType();
    }

    private final aj unknownFields;
    @Override
    public final aj
    h() {
      return this.unknownFields;
    }
    private Signal(
        com.google.a.f input,
        com.google.a.l extensionRegistry)
        throws com.google.a.p {
      initFields();
      aj.a_2 unknownFields =
          aj.c();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              signalId_ = input.f();
              break;
            }
            case 16: {
              int rawValue = input.o();
              SignalKind value = SignalKind.forNumber(rawValue);
              if (value == null) {
                // unknown enum numbers are kept as unknown fields
                unknownFields.a(2, rawValue);
              } else {
                bitField0_ |= 0x00000002;
                kind_ = value;
              }
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              nodeId_ = input.f();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              agems_ = input.f();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              local_ = input.j();
              break;
            }
            case 410: {
              SignalIdList.Builder subBuilder = null;
              if (((bitField0_ & 0x00000020) == 0x00000020)) {
                subBuilder = greeting_.toBuilder();
              }
              greeting_ = input.a(SignalIdList.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(greeting_);
                greeting_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000020;
              break;
            }
            case 418: {
              SignalList.Builder subBuilder = null;
              if (((bitField0_ & 0x00000040) == 0x00000040)) {
                subBuilder = envelope_.toBuilder();
              }
              envelope_ = input.a(SignalList.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(envelope_);
                envelope_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000040;
              break;
            }
            case 426: {
              PeerList.Builder subBuilder = null;
              if (((bitField0_ & 0x00000080) == 0x00000080)) {
                subBuilder = topology_.toBuilder();
              }
              topology_ = input.a(PeerList.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(topology_);
                topology_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000080;
              break;
            }
            case 434: {
              GeoPoint.Builder subBuilder = null;
              if (((bitField0_ & 0x00000100) == 0x00000100)) {
                subBuilder = location_.toBuilder();
              }
              location_ = input.a(GeoPoint.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(location_);
                location_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000100;
              break;
            }
            case 442: {
              LocatedText.Builder subBuilder = null;
              if (((bitField0_ & 0x00000200) == 0x00000200)) {
                subBuilder = idea_.toBuilder();
              }
              idea_ = input.a(LocatedText.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(idea_);
                idea_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000200;
              break;
            }
            case 450: {
              IdeaVote.Builder subBuilder = null;
              if (((bitField0_ & 0x00000400) == 0x00000400)) {
                subBuilder = vote_.toBuilder();
              }
              vote_ = input.a(IdeaVote.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(vote_);
                vote_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000400;
              break;
            }
            case 458: {
              Media.Builder subBuilder = null;
              if (((bitField0_ & 0x00000800) == 0x00000800)) {
                subBuilder = message_.toBuilder();
              }
              message_ = input.a(Media.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(message_);
                message_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000800;
              break;
            }
            case 466: {
              ImageData.Builder subBuilder = null;
              if (((bitField0_ & 0x00001000) == 0x00001000)) {
                subBuilder = photo_.toBuilder();
              }
              photo_ = input.a(ImageData.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(photo_);
                photo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00001000;
              break;
            }
          }
        }
      } catch (com.google.a.p e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new com.google.a.p(
            e.getMessage()).a(this);
      } finally {
        this.unknownFields = unknownFields.b();
        O();
      }
    }

    @Override
    protected com.google.a.n.g
        e_() {
      return SignalProto.signalFieldAccessors
          .a(Signal.class, Signal.Builder.class);
    }

    public static aa<Signal> PARSER =
        new com.google.a.c() {
      public Signal parsePartial(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return new Signal(input, extensionRegistry);
      }

      @Override
      public Object b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return parsePartial(input, extensionRegistry);
      }
    };

    @Override
    public aa<Signal> j() {
      return PARSER;
    }

    public enum SignalKind
        implements ab {
      GREETING(0, 1),
      ENVELOPE(1, 2),
      TOPOLOGY(2, 3),
      LOCATION(3, 4),
      IDEA(4, 5),
      VOTE(5, 6),
      MESSAGE(6, 7),
      PHOTO(7, 8);

      private static com.google.a.o.b_2<
          SignalKind> internalValueMap =
            new com.google.a.o.b_2<SignalKind>() {};

      private static final SignalKind[] VALUES = values();

      private final int index;
      private final int value;

      SignalKind(int index, int value) {
        this.index = index;
        this.value = value;
      }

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
      public final int a() {
        return value;
      }
    }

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
    public boolean getLocal() {
      return local_;
    }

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
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean a() {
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
        if (!getEnvelope().a()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasLocation()) {
        if (!getLocation().a()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasIdea()) {
        if (!getIdea().a()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasVote()) {
        if (!getVote().a()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasMessage()) {
        if (!getMessage().a()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasPhoto()) {
        if (!getPhoto().a()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void a(com.google.a.g output)
                        throws IOException {
      b();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.b(1, signalId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.d(2, kind_.a());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.b(3, nodeId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.b(4, agems_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.a(5, local_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.b(51, greeting_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.b(52, envelope_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.b(53, topology_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.b(54, location_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.b(55, idea_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.b(56, vote_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.b(57, message_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.b(58, photo_);
      }
      h().a(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int b() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.a.g
          .e(1, signalId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.a.g
          .h(2, kind_.a());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.a.g
          .e(3, nodeId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.a.g
          .e(4, agems_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.a.g
          .b(5, local_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.a.g
          .e(51, greeting_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.a.g
          .e(52, envelope_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.a.g
          .e(53, topology_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.a.g
          .e(54, location_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.a.g
          .e(55, idea_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.a.g
          .e(56, vote_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.a.g
          .e(57, message_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.a.g
          .e(58, photo_);
      }
      size += h().b();
      memoizedSerializedSize = size;
      return size;
    }

    public static Signal parseFrom(byte[] data)
        throws com.google.a.p {
      return PARSER.b(data);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Signal prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    public v.a_2 y() {
      return newBuilderForType();
    }

    @Override
    public w.a_2 z() {
      return toBuilder();
    }

    protected Builder newBuilderForType(
        com.google.a.n.b_2 parent) {
      return new Builder(parent);
    }

    @Override
    protected v.a_2 b(com.google.a.n.b_2 parent) {
      return newBuilderForType(parent);
    }

    public static final class Builder extends
        com.google.a.n.a_2 implements
        SignalOrBuilder {
      @Override
      protected com.google.a.n.g
          d() {
        return SignalProto.signalFieldAccessors
            .a(Signal.class, Signal.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.a.n.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.a.n.c_3) {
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

      public Builder cloneBuilder() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Object clone() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.a_2.a_3 b() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.b_2.a_2 c() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.n.a_2 q() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.i.a_2
          f_() {
        return SignalProto.signalDescriptor;
      }

      public Signal getDefaultInstanceForType() {
        return Signal.getDefaultInstance();
      }

      @Override
      public v A() {
        return getDefaultInstanceForType();
      }

      public Signal build() {
        Signal result = buildPartial();
        if (!result.a()) {
          throw b(result);
        }
        return result;
      }

      @Override
      public v s() {
        return build();
      }

      @Override
      public w t() {
        return build();
      }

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
          result.greeting_ = greetingBuilder_.c();
        }
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        if (envelopeBuilder_ == null) {
          result.envelope_ = envelope_;
        } else {
          result.envelope_ = envelopeBuilder_.c();
        }
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        if (topologyBuilder_ == null) {
          result.topology_ = topology_;
        } else {
          result.topology_ = topologyBuilder_.c();
        }
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        if (locationBuilder_ == null) {
          result.location_ = location_;
        } else {
          result.location_ = locationBuilder_.c();
        }
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        if (ideaBuilder_ == null) {
          result.idea_ = idea_;
        } else {
          result.idea_ = ideaBuilder_.c();
        }
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        if (voteBuilder_ == null) {
          result.vote_ = vote_;
        } else {
          result.vote_ = voteBuilder_.c();
        }
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        if (messageBuilder_ == null) {
          result.message_ = message_;
        } else {
          result.message_ = messageBuilder_.c();
        }
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        if (photoBuilder_ == null) {
          result.photo_ = photo_;
        } else {
          result.photo_ = photoBuilder_.c();
        }
        result.bitField0_ = to_bitField0_;
        x();
        return result;
      }

      @Override
      public v r() {
        return buildPartial();
      }

      public Builder mergeFrom(v other) {
        if (other instanceof Signal) {
          return mergeFrom((Signal)other);
        } else {
          super.a(other);
          return this;
        }
      }

      @Override
      public com.google.a.a_2.a_3 a(v other) {
        return mergeFrom(other);
      }

      @Override
      public v.a_2 c(v other) {
        return mergeFrom(other);
      }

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
        this.c(other.h());
        return this;
      }

      @Override
      public final boolean a() {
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
          if (!getEnvelope().a()) {
            return false;
          }
        }
        if (hasLocation()) {
          if (!getLocation().a()) {
            return false;
          }
        }
        if (hasIdea()) {
          if (!getIdea().a()) {
            return false;
          }
        }
        if (hasVote()) {
          if (!getVote().a()) {
            return false;
          }
        }
        if (hasMessage()) {
          if (!getMessage().a()) {
            return false;
          }
        }
        if (hasPhoto()) {
          if (!getPhoto().a()) {
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        Signal parsedMessage = null;
        try {
          parsedMessage = PARSER.b(input, extensionRegistry);
        } catch (com.google.a.p e) {
          parsedMessage = (Signal) e.a();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public com.google.a.a_2.a_3 a(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public com.google.a.b_2.a_2 b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public w.a_2 c(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      private int bitField0_;

      private long signalId_ ;
      public boolean hasSignalId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Builder setSignalId(long value) {
        bitField0_ |= 0x00000001;
        signalId_ = value;
        C();
        return this;
      }

      private SignalKind kind_ = SignalKind.GREETING;
      public boolean hasKind() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public Builder setKind(SignalKind value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        kind_ = value;
        C();
        return this;
      }

      private long nodeId_ ;
      public boolean hasNodeId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public Builder setNodeId(long value) {
        bitField0_ |= 0x00000004;
        nodeId_ = value;
        C();
        return this;
      }

      private long agems_ ;
      public boolean hasAgems() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public Builder setAgems(long value) {
        bitField0_ |= 0x00000008;
        agems_ = value;
        C();
        return this;
      }

      private boolean local_ ;
      public Builder setLocal(boolean value) {
        bitField0_ |= 0x00000010;
        local_ = value;
        C();
        return this;
      }

      private SignalIdList greeting_ = SignalIdList.getDefaultInstance();
      private af<
          SignalIdList, SignalIdList.Builder, SignalIdListOrBuilder> greetingBuilder_;
      public SignalIdList getGreeting() {
        if (greetingBuilder_ == null) {
          return greeting_;
        } else {
          return greetingBuilder_.b();
        }
      }
      public Builder setGreeting(
          SignalIdList.Builder builderForValue) {
        if (greetingBuilder_ == null) {
          greeting_ = builderForValue.build();
          C();
        } else {
          greetingBuilder_.a(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      public Builder mergeGreeting(SignalIdList value) {
        if (greetingBuilder_ == null) {
          if (((bitField0_ & 0x00000020) == 0x00000020) &&
              greeting_ != SignalIdList.getDefaultInstance()) {
            greeting_ =
              SignalIdList.newBuilder(greeting_).mergeFrom(value).buildPartial();
          } else {
            greeting_ = value;
          }
          C();
        } else {
          greetingBuilder_.b(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      private af<
          SignalIdList, SignalIdList.Builder, SignalIdListOrBuilder>
          getGreetingFieldBuilder() {
        if (greetingBuilder_ == null) {
          greetingBuilder_ = new af<>(
                  getGreeting(),
                  B(),
                  z());
          greeting_ = null;
        }
        return greetingBuilder_;
      }

      private SignalList envelope_ = SignalList.getDefaultInstance();
      private af<
          SignalList, SignalList.Builder, SignalListOrBuilder> envelopeBuilder_;
      public boolean hasEnvelope() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public SignalList getEnvelope() {
        if (envelopeBuilder_ == null) {
          return envelope_;
        } else {
          return envelopeBuilder_.b();
        }
      }
      public Builder mergeEnvelope(SignalList value) {
        if (envelopeBuilder_ == null) {
          if (((bitField0_ & 0x00000040) == 0x00000040) &&
              envelope_ != SignalList.getDefaultInstance()) {
            envelope_ =
              SignalList.newBuilder(envelope_).mergeFrom(value).buildPartial();
          } else {
            envelope_ = value;
          }
          C();
        } else {
          envelopeBuilder_.b(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      private af<
          SignalList, SignalList.Builder, SignalListOrBuilder>
          getEnvelopeFieldBuilder() {
        if (envelopeBuilder_ == null) {
          envelopeBuilder_ = new af<>(
                  getEnvelope(),
                  B(),
                  z());
          envelope_ = null;
        }
        return envelopeBuilder_;
      }

      private PeerList topology_ = PeerList.getDefaultInstance();
      private af<
          PeerList, PeerList.Builder, PeerListOrBuilder> topologyBuilder_;
      public PeerList getTopology() {
        if (topologyBuilder_ == null) {
          return topology_;
        } else {
          return topologyBuilder_.b();
        }
      }
      public Builder mergeTopology(PeerList value) {
        if (topologyBuilder_ == null) {
          if (((bitField0_ & 0x00000080) == 0x00000080) &&
              topology_ != PeerList.getDefaultInstance()) {
            topology_ =
              PeerList.newBuilder(topology_).mergeFrom(value).buildPartial();
          } else {
            topology_ = value;
          }
          C();
        } else {
          topologyBuilder_.b(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      private af<
          PeerList, PeerList.Builder, PeerListOrBuilder>
          getTopologyFieldBuilder() {
        if (topologyBuilder_ == null) {
          topologyBuilder_ = new af<>(
                  getTopology(),
                  B(),
                  z());
          topology_ = null;
        }
        return topologyBuilder_;
      }

      private GeoPoint location_ = GeoPoint.getDefaultInstance();
      private af<
          GeoPoint, GeoPoint.Builder, GeoPointOrBuilder> locationBuilder_;
      public boolean hasLocation() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public GeoPoint getLocation() {
        if (locationBuilder_ == null) {
          return location_;
        } else {
          return locationBuilder_.b();
        }
      }
      public Builder mergeLocation(GeoPoint value) {
        if (locationBuilder_ == null) {
          if (((bitField0_ & 0x00000100) == 0x00000100) &&
              location_ != GeoPoint.getDefaultInstance()) {
            location_ =
              GeoPoint.newBuilder(location_).mergeFrom(value).buildPartial();
          } else {
            location_ = value;
          }
          C();
        } else {
          locationBuilder_.b(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      private af<
          GeoPoint, GeoPoint.Builder, GeoPointOrBuilder>
          getLocationFieldBuilder() {
        if (locationBuilder_ == null) {
          locationBuilder_ = new af<>(
                  getLocation(),
                  B(),
                  z());
          location_ = null;
        }
        return locationBuilder_;
      }

      private LocatedText idea_ = LocatedText.getDefaultInstance();
      private af<
          LocatedText, LocatedText.Builder, LocatedTextOrBuilder> ideaBuilder_;
      public boolean hasIdea() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public LocatedText getIdea() {
        if (ideaBuilder_ == null) {
          return idea_;
        } else {
          return ideaBuilder_.b();
        }
      }
      public Builder setIdea(
          LocatedText.Builder builderForValue) {
        if (ideaBuilder_ == null) {
          idea_ = builderForValue.build();
          C();
        } else {
          ideaBuilder_.a(builderForValue.build());
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      public Builder mergeIdea(LocatedText value) {
        if (ideaBuilder_ == null) {
          if (((bitField0_ & 0x00000200) == 0x00000200) &&
              idea_ != LocatedText.getDefaultInstance()) {
            idea_ =
              LocatedText.newBuilder(idea_).mergeFrom(value).buildPartial();
          } else {
            idea_ = value;
          }
          C();
        } else {
          ideaBuilder_.b(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      private af<
          LocatedText, LocatedText.Builder, LocatedTextOrBuilder>
          getIdeaFieldBuilder() {
        if (ideaBuilder_ == null) {
          ideaBuilder_ = new af<>(
                  getIdea(),
                  B(),
                  z());
          idea_ = null;
        }
        return ideaBuilder_;
      }

      private IdeaVote vote_ = IdeaVote.getDefaultInstance();
      private af<
          IdeaVote, IdeaVote.Builder, IdeaVoteOrBuilder> voteBuilder_;
      public boolean hasVote() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public IdeaVote getVote() {
        if (voteBuilder_ == null) {
          return vote_;
        } else {
          return voteBuilder_.b();
        }
      }
      public Builder mergeVote(IdeaVote value) {
        if (voteBuilder_ == null) {
          if (((bitField0_ & 0x00000400) == 0x00000400) &&
              vote_ != IdeaVote.getDefaultInstance()) {
            vote_ =
              IdeaVote.newBuilder(vote_).mergeFrom(value).buildPartial();
          } else {
            vote_ = value;
          }
          C();
        } else {
          voteBuilder_.b(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      private af<
          IdeaVote, IdeaVote.Builder, IdeaVoteOrBuilder>
          getVoteFieldBuilder() {
        if (voteBuilder_ == null) {
          voteBuilder_ = new af<>(
                  getVote(),
                  B(),
                  z());
          vote_ = null;
        }
        return voteBuilder_;
      }

      private Media message_ = Media.getDefaultInstance();
      private af<
          Media, Media.Builder, MediaOrBuilder> messageBuilder_;
      public boolean hasMessage() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public Media getMessage() {
        if (messageBuilder_ == null) {
          return message_;
        } else {
          return messageBuilder_.b();
        }
      }
      public Builder setMessage(
          Media.Builder builderForValue) {
        if (messageBuilder_ == null) {
          message_ = builderForValue.build();
          C();
        } else {
          messageBuilder_.a(builderForValue.build());
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      public Builder mergeMessage(Media value) {
        if (messageBuilder_ == null) {
          if (((bitField0_ & 0x00000800) == 0x00000800) &&
              message_ != Media.getDefaultInstance()) {
            message_ =
              Media.newBuilder(message_).mergeFrom(value).buildPartial();
          } else {
            message_ = value;
          }
          C();
        } else {
          messageBuilder_.b(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      private af<
          Media, Media.Builder, MediaOrBuilder>
          getMessageFieldBuilder() {
        if (messageBuilder_ == null) {
          messageBuilder_ = new af<>(
                  getMessage(),
                  B(),
                  z());
          message_ = null;
        }
        return messageBuilder_;
      }

      private ImageData photo_ = ImageData.getDefaultInstance();
      private af<
          ImageData, ImageData.Builder, ImageDataOrBuilder> photoBuilder_;
      public boolean hasPhoto() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public ImageData getPhoto() {
        if (photoBuilder_ == null) {
          return photo_;
        } else {
          return photoBuilder_.b();
        }
      }
      public Builder setPhoto(
          ImageData.Builder builderForValue) {
        if (photoBuilder_ == null) {
          photo_ = builderForValue.build();
          C();
        } else {
          photoBuilder_.a(builderForValue.build());
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      public Builder mergePhoto(ImageData value) {
        if (photoBuilder_ == null) {
          if (((bitField0_ & 0x00001000) == 0x00001000) &&
              photo_ != ImageData.getDefaultInstance()) {
            photo_ =
              ImageData.newBuilder(photo_).mergeFrom(value).buildPartial();
          } else {
            photo_ = value;
          }
          C();
        } else {
          photoBuilder_.b(value);
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      private af<
          ImageData, ImageData.Builder, ImageDataOrBuilder>
          getPhotoFieldBuilder() {
        if (photoBuilder_ == null) {
          photoBuilder_ = new af<>(
                  getPhoto(),
                  B(),
                  z());
          photo_ = null;
        }
        return photoBuilder_;
      }
    }
  }

  private static final com.google.a.i.a_2
    signalDescriptor;
  private static
    com.google.a.n.g
      signalFieldAccessors;
  public interface SignalIdListOrBuilder extends
      y {
  }

  public static final class SignalIdList extends
      com.google.a.n implements
      SignalIdListOrBuilder {
    private SignalIdList(com.google.a.n.a_2<?> builder) {
      super(builder);
      this.unknownFields = builder.h();
    }
    private SignalIdList(boolean noInit) { this.unknownFields = aj.e(); }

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

    @Override
    public v A() {
      return getDefaultInstanceForType();
    }

    private final aj unknownFields;
    @Override
    public final aj
    h() {
      return this.unknownFields;
    }
    private SignalIdList(
        com.google.a.f input,
        com.google.a.l extensionRegistry)
        throws com.google.a.p {
      initFields();
      int mutable_bitField0_ = 0;
      aj.a_2 unknownFields =
          aj.c();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                signalIds_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000001;
              }
              signalIds_.add(input.f());
              break;
            }
            case 10: {
              // packed encoding
              int limit = input.d(input.t());
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.y() > 0) {
                signalIds_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000001;
              }
              while (input.y() > 0) {
                signalIds_.add(input.f());
              }
              input.e(limit);
              break;
            }
          }
        }
      } catch (com.google.a.p e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new com.google.a.p(
            e.getMessage()).a(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          signalIds_ = Collections.unmodifiableList(signalIds_);
        }
        this.unknownFields = unknownFields.b();
        O();
      }
    }

    @Override
    protected com.google.a.n.g
        e_() {
      return SignalProto.signalIdListFieldAccessors
          .a(SignalIdList.class, SignalIdList.Builder.class);
    }

    public static aa<SignalIdList> PARSER =
        new com.google.a.c() {
      public SignalIdList parsePartial(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return new SignalIdList(input, extensionRegistry);
      }

      @Override
      public Object b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return parsePartial(input, extensionRegistry);
      }
    };

    @Override
    public aa<SignalIdList> j() {
      return PARSER;
    }

    private List<Long> signalIds_;
    public List<Long>
        getSignalIdsList() {
      return signalIds_;
    }

    private void initFields() {
      signalIds_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean a() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void a(com.google.a.g output)
                        throws IOException {
      b();
      for (int i = 0; i < signalIds_.size(); i++) {
        output.b(1, signalIds_.get(i).longValue());
      }
      h().a(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int b() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < signalIds_.size(); i++) {
          dataSize += com.google.a.g
            .g(signalIds_.get(i).longValue());
        }
        size += dataSize;
        size += 1 * getSignalIdsList().size();
      }
      size += h().b();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SignalIdList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    public v.a_2 y() {
      return newBuilderForType();
    }

    @Override
    public w.a_2 z() {
      return toBuilder();
    }

    protected Builder newBuilderForType(
        com.google.a.n.b_2 parent) {
      return new Builder(parent);
    }

    @Override
    protected v.a_2 b(com.google.a.n.b_2 parent) {
      return newBuilderForType(parent);
    }

    public static final class Builder extends
        com.google.a.n.a_2 implements
        SignalIdListOrBuilder {
      @Override
      protected com.google.a.n.g
          d() {
        return SignalProto.signalIdListFieldAccessors
            .a(SignalIdList.class, SignalIdList.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.a.n.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.a.n.c_3) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder cloneBuilder() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Object clone() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.a_2.a_3 b() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.b_2.a_2 c() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.n.a_2 q() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.i.a_2
          f_() {
        return SignalProto.signalIdListDescriptor;
      }

      public SignalIdList getDefaultInstanceForType() {
        return SignalIdList.getDefaultInstance();
      }

      @Override
      public v A() {
        return getDefaultInstanceForType();
      }

      public SignalIdList build() {
        SignalIdList result = buildPartial();
        if (!result.a()) {
          throw b(result);
        }
        return result;
      }

      @Override
      public v s() {
        return build();
      }

      @Override
      public w t() {
        return build();
      }

      public SignalIdList buildPartial() {
        SignalIdList result = new SignalIdList(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          signalIds_ = Collections.unmodifiableList(signalIds_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.signalIds_ = signalIds_;
        x();
        return result;
      }

      @Override
      public v r() {
        return buildPartial();
      }

      public Builder mergeFrom(v other) {
        if (other instanceof SignalIdList) {
          return mergeFrom((SignalIdList)other);
        } else {
          super.a(other);
          return this;
        }
      }

      @Override
      public com.google.a.a_2.a_3 a(v other) {
        return mergeFrom(other);
      }

      @Override
      public v.a_2 c(v other) {
        return mergeFrom(other);
      }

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
          C();
        }
        this.c(other.h());
        return this;
      }

      @Override
      public final boolean a() {
        return true;
      }

      public Builder mergeFrom(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        SignalIdList parsedMessage = null;
        try {
          parsedMessage = PARSER.b(input, extensionRegistry);
        } catch (com.google.a.p e) {
          parsedMessage = (SignalIdList) e.a();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public com.google.a.a_2.a_3 a(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public com.google.a.b_2.a_2 b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public w.a_2 c(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      private int bitField0_;

      private List<Long> signalIds_ = Collections.emptyList();
      private void ensureSignalIdsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          signalIds_ = new ArrayList<>(signalIds_);
          bitField0_ |= 0x00000001;
         }
      }
      public Builder addAllSignalIds(
          Iterable<? extends Long> values) {
        ensureSignalIdsIsMutable();
        com.google.a.b_2.a_2.a(
            values, signalIds_);
        C();
        return this;
      }
    }
  }

  private static final com.google.a.i.a_2
    signalIdListDescriptor;
  private static
    com.google.a.n.g
      signalIdListFieldAccessors;
  public interface SignalListOrBuilder extends
      y {
  }

  public static final class SignalList extends
      com.google.a.n implements
      SignalListOrBuilder {
    private SignalList(com.google.a.n.a_2<?> builder) {
      super(builder);
      this.unknownFields = builder.h();
    }
    private SignalList(boolean noInit) { this.unknownFields = aj.e(); }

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

    @Override
    public v A() {
      return getDefaultInstanceForType();
    }

    private final aj unknownFields;
    @Override
    public final aj
    h() {
      return this.unknownFields;
    }
    private SignalList(
        com.google.a.f input,
        com.google.a.l extensionRegistry)
        throws com.google.a.p {
      initFields();
      int mutable_bitField0_ = 0;
      aj.a_2 unknownFields =
          aj.c();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!a(input, unknownFields,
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
                  input.a(Signal.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (com.google.a.p e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new com.google.a.p(
            e.getMessage()).a(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          signals_ = Collections.unmodifiableList(signals_);
        }
        this.unknownFields = unknownFields.b();
        O();
      }
    }

    @Override
    protected com.google.a.n.g
        e_() {
      return SignalProto.signalListFieldAccessors
          .a(SignalList.class, SignalList.Builder.class);
    }

    public static aa<SignalList> PARSER =
        new com.google.a.c() {
      public SignalList parsePartial(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return new SignalList(input, extensionRegistry);
      }

      @Override
      public Object b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return parsePartial(input, extensionRegistry);
      }
    };

    @Override
    public aa<SignalList> j() {
      return PARSER;
    }

    private List<Signal> signals_;
    public int getSignalsCount() {
      return signals_.size();
    }
    public Signal getSignals(int index) {
      return signals_.get(index);
    }

    private void initFields() {
      signals_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean a() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      for (int i = 0; i < getSignalsCount(); i++) {
        if (!getSignals(i).a()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void a(com.google.a.g output)
                        throws IOException {
      b();
      for (int i = 0; i < signals_.size(); i++) {
        output.b(1, signals_.get(i));
      }
      h().a(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int b() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < signals_.size(); i++) {
        size += com.google.a.g
          .e(1, signals_.get(i));
      }
      size += h().b();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SignalList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    public v.a_2 y() {
      return newBuilderForType();
    }

    @Override
    public w.a_2 z() {
      return toBuilder();
    }

    protected Builder newBuilderForType(
        com.google.a.n.b_2 parent) {
      return new Builder(parent);
    }

    @Override
    protected v.a_2 b(com.google.a.n.b_2 parent) {
      return newBuilderForType(parent);
    }

    public static final class Builder extends
        com.google.a.n.a_2 implements
        SignalListOrBuilder {
      @Override
      protected com.google.a.n.g
          d() {
        return SignalProto.signalListFieldAccessors
            .a(SignalList.class, SignalList.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.a.n.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.a.n.c_3) {
          getSignalsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder cloneBuilder() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Object clone() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.a_2.a_3 b() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.b_2.a_2 c() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.n.a_2 q() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.i.a_2
          f_() {
        return SignalProto.signalListDescriptor;
      }

      public SignalList getDefaultInstanceForType() {
        return SignalList.getDefaultInstance();
      }

      @Override
      public v A() {
        return getDefaultInstanceForType();
      }

      public SignalList build() {
        SignalList result = buildPartial();
        if (!result.a()) {
          throw b(result);
        }
        return result;
      }

      @Override
      public v s() {
        return build();
      }

      @Override
      public w t() {
        return build();
      }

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
          result.signals_ = signalsBuilder_.e();
        }
        x();
        return result;
      }

      @Override
      public v r() {
        return buildPartial();
      }

      public Builder mergeFrom(v other) {
        if (other instanceof SignalList) {
          return mergeFrom((SignalList)other);
        } else {
          super.a(other);
          return this;
        }
      }

      @Override
      public com.google.a.a_2.a_3 a(v other) {
        return mergeFrom(other);
      }

      @Override
      public v.a_2 c(v other) {
        return mergeFrom(other);
      }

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
            C();
          }
        } else {
          if (!other.signals_.isEmpty()) {
            if (signalsBuilder_.d()) {
              signalsBuilder_.b();
              signalsBuilder_ = null;
              signals_ = other.signals_;
              bitField0_ = (bitField0_ & ~0x00000001);
              signalsBuilder_ =
                com.google.a.n.c_3 ?
                   getSignalsFieldBuilder() : null;
            } else {
              signalsBuilder_.a(other.signals_);
            }
          }
        }
        this.c(other.h());
        return this;
      }

      @Override
      public final boolean a() {
        for (int i = 0; i < getSignalsCount(); i++) {
          if (!getSignals(i).a()) {
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        SignalList parsedMessage = null;
        try {
          parsedMessage = PARSER.b(input, extensionRegistry);
        } catch (com.google.a.p e) {
          parsedMessage = (SignalList) e.a();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public com.google.a.a_2.a_3 a(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public com.google.a.b_2.a_2 b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public w.a_2 c(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      private int bitField0_;

      private List<Signal> signals_ =
        Collections.emptyList();
      private void ensureSignalsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          signals_ = new ArrayList<>(signals_);
          bitField0_ |= 0x00000001;
         }
      }

      private ad<
          Signal, Signal.Builder, SignalOrBuilder> signalsBuilder_;

      private ad<
          Signal, Signal.Builder, SignalOrBuilder>
          getSignalsFieldBuilder() {
        if (signalsBuilder_ == null) {
          signalsBuilder_ = new ad<>(
                  signals_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  B(),
                  z());
          signals_ = null;
        }
        return signalsBuilder_;
      }

      public int getSignalsCount() {
        if (signalsBuilder_ == null) {
          return signals_.size();
        } else {
          return signalsBuilder_.c();
        }
      }
      public Signal getSignals(int index) {
        if (signalsBuilder_ == null) {
          return signals_.get(index);
        } else {
          return signalsBuilder_.a(index);
        }
      }
    }
  }

  private static final com.google.a.i.a_2
    signalListDescriptor;
  private static
    com.google.a.n.g
      signalListFieldAccessors;
  public interface PeerListOrBuilder extends
      y {
  }

  public static final class PeerList extends
      com.google.a.n implements
      PeerListOrBuilder {
    private PeerList(com.google.a.n.a_2<?> builder) {
      super(builder);
      this.unknownFields = builder.h();
    }
    private PeerList(boolean noInit) { this.unknownFields = aj.e(); }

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

    @Override
    public v A() {
      return getDefaultInstanceForType();
    }

    private final aj unknownFields;
    @Override
    public final aj
    h() {
      return this.unknownFields;
    }
    private PeerList(
        com.google.a.f input,
        com.google.a.l extensionRegistry)
        throws com.google.a.p {
      initFields();
      int mutable_bitField0_ = 0;
      aj.a_2 unknownFields =
          aj.c();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                peers_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000001;
              }
              peers_.add(input.f());
              break;
            }
            case 10: {
              // packed encoding
              int limit = input.d(input.t());
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.y() > 0) {
                peers_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000001;
              }
              while (input.y() > 0) {
                peers_.add(input.f());
              }
              input.e(limit);
              break;
            }
          }
        }
      } catch (com.google.a.p e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new com.google.a.p(
            e.getMessage()).a(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          peers_ = Collections.unmodifiableList(peers_);
        }
        this.unknownFields = unknownFields.b();
        O();
      }
    }

    @Override
    protected com.google.a.n.g
        e_() {
      return SignalProto.peerListFieldAccessors
          .a(PeerList.class, PeerList.Builder.class);
    }

    public static aa<PeerList> PARSER =
        new com.google.a.c() {
      public PeerList parsePartial(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return new PeerList(input, extensionRegistry);
      }

      @Override
      public Object b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return parsePartial(input, extensionRegistry);
      }
    };

    @Override
    public aa<PeerList> j() {
      return PARSER;
    }

    private List<Long> peers_;
    public List<Long>
        getPeersList() {
      return peers_;
    }

    private void initFields() {
      peers_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean a() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void a(com.google.a.g output)
                        throws IOException {
      b();
      for (int i = 0; i < peers_.size(); i++) {
        output.b(1, peers_.get(i).longValue());
      }
      h().a(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int b() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < peers_.size(); i++) {
          dataSize += com.google.a.g
            .g(peers_.get(i).longValue());
        }
        size += dataSize;
        size += 1 * getPeersList().size();
      }
      size += h().b();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(PeerList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    public v.a_2 y() {
      return newBuilderForType();
    }

    @Override
    public w.a_2 z() {
      return toBuilder();
    }

    protected Builder newBuilderForType(
        com.google.a.n.b_2 parent) {
      return new Builder(parent);
    }

    @Override
    protected v.a_2 b(com.google.a.n.b_2 parent) {
      return newBuilderForType(parent);
    }

    public static final class Builder extends
        com.google.a.n.a_2 implements
        PeerListOrBuilder {
      @Override
      protected com.google.a.n.g
          d() {
        return SignalProto.peerListFieldAccessors
            .a(PeerList.class, PeerList.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.a.n.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.a.n.c_3) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder cloneBuilder() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Object clone() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.a_2.a_3 b() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.b_2.a_2 c() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.n.a_2 q() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.i.a_2
          f_() {
        return SignalProto.peerListDescriptor;
      }

      public PeerList getDefaultInstanceForType() {
        return PeerList.getDefaultInstance();
      }

      @Override
      public v A() {
        return getDefaultInstanceForType();
      }

      public PeerList build() {
        PeerList result = buildPartial();
        if (!result.a()) {
          throw b(result);
        }
        return result;
      }

      @Override
      public v s() {
        return build();
      }

      @Override
      public w t() {
        return build();
      }

      public PeerList buildPartial() {
        PeerList result = new PeerList(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          peers_ = Collections.unmodifiableList(peers_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.peers_ = peers_;
        x();
        return result;
      }

      @Override
      public v r() {
        return buildPartial();
      }

      public Builder mergeFrom(v other) {
        if (other instanceof PeerList) {
          return mergeFrom((PeerList)other);
        } else {
          super.a(other);
          return this;
        }
      }

      @Override
      public com.google.a.a_2.a_3 a(v other) {
        return mergeFrom(other);
      }

      @Override
      public v.a_2 c(v other) {
        return mergeFrom(other);
      }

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
          C();
        }
        this.c(other.h());
        return this;
      }

      @Override
      public final boolean a() {
        return true;
      }

      public Builder mergeFrom(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        PeerList parsedMessage = null;
        try {
          parsedMessage = PARSER.b(input, extensionRegistry);
        } catch (com.google.a.p e) {
          parsedMessage = (PeerList) e.a();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public com.google.a.a_2.a_3 a(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public com.google.a.b_2.a_2 b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public w.a_2 c(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      private int bitField0_;

      private List<Long> peers_ = Collections.emptyList();
      private void ensurePeersIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          peers_ = new ArrayList<>(peers_);
          bitField0_ |= 0x00000001;
         }
      }
    }
  }

  private static final com.google.a.i.a_2
    peerListDescriptor;
  private static
    com.google.a.n.g
      peerListFieldAccessors;
  public interface GeoPointOrBuilder extends
      y {
  }

  public static final class GeoPoint extends
      com.google.a.n implements
      GeoPointOrBuilder {
    private GeoPoint(com.google.a.n.a_2<?> builder) {
      super(builder);
      this.unknownFields = builder.h();
    }
    private GeoPoint(boolean noInit) { this.unknownFields = aj.e(); }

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

    @Override
    public v A() {
      return getDefaultInstanceForType();
    }

    private final aj unknownFields;
    @Override
    public final aj
    h() {
      return this.unknownFields;
    }
    private GeoPoint(
        com.google.a.f input,
        com.google.a.l extensionRegistry)
        throws com.google.a.p {
      initFields();
      aj.a_2 unknownFields =
          aj.c();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 9: {
              bitField0_ |= 0x00000001;
              latitude_ = input.c();
              break;
            }
            case 17: {
              bitField0_ |= 0x00000002;
              longitude_ = input.c();
              break;
            }
          }
        }
      } catch (com.google.a.p e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new com.google.a.p(
            e.getMessage()).a(this);
      } finally {
        this.unknownFields = unknownFields.b();
        O();
      }
    }

    @Override
    protected com.google.a.n.g
        e_() {
      return SignalProto.geoPointFieldAccessors
          .a(GeoPoint.class, GeoPoint.Builder.class);
    }

    public static aa<GeoPoint> PARSER =
        new com.google.a.c() {
      public GeoPoint parsePartial(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return new GeoPoint(input, extensionRegistry);
      }

      @Override
      public Object b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return parsePartial(input, extensionRegistry);
      }
    };

    @Override
    public aa<GeoPoint> j() {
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
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean a() {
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
    public void a(com.google.a.g output)
                        throws IOException {
      b();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(1, latitude_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(2, longitude_);
      }
      h().a(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int b() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.a.g
          .b(1, latitude_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.a.g
          .b(2, longitude_);
      }
      size += h().b();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(GeoPoint prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    public v.a_2 y() {
      return newBuilderForType();
    }

    @Override
    public w.a_2 z() {
      return toBuilder();
    }

    protected Builder newBuilderForType(
        com.google.a.n.b_2 parent) {
      return new Builder(parent);
    }

    @Override
    protected v.a_2 b(com.google.a.n.b_2 parent) {
      return newBuilderForType(parent);
    }

    public static final class Builder extends
        com.google.a.n.a_2 implements
        GeoPointOrBuilder {
      @Override
      protected com.google.a.n.g
          d() {
        return SignalProto.geoPointFieldAccessors
            .a(GeoPoint.class, GeoPoint.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.a.n.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.a.n.c_3) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder cloneBuilder() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Object clone() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.a_2.a_3 b() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.b_2.a_2 c() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.n.a_2 q() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.i.a_2
          f_() {
        return SignalProto.geoPointDescriptor;
      }

      public GeoPoint getDefaultInstanceForType() {
        return GeoPoint.getDefaultInstance();
      }

      @Override
      public v A() {
        return getDefaultInstanceForType();
      }

      public GeoPoint build() {
        GeoPoint result = buildPartial();
        if (!result.a()) {
          throw b(result);
        }
        return result;
      }

      @Override
      public v s() {
        return build();
      }

      @Override
      public w t() {
        return build();
      }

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
        x();
        return result;
      }

      @Override
      public v r() {
        return buildPartial();
      }

      public Builder mergeFrom(v other) {
        if (other instanceof GeoPoint) {
          return mergeFrom((GeoPoint)other);
        } else {
          super.a(other);
          return this;
        }
      }

      @Override
      public com.google.a.a_2.a_3 a(v other) {
        return mergeFrom(other);
      }

      @Override
      public v.a_2 c(v other) {
        return mergeFrom(other);
      }

      public Builder mergeFrom(GeoPoint other) {
        if (other == GeoPoint.getDefaultInstance()) return this;
        if (other.hasLatitude()) {
          setLatitude(other.getLatitude());
        }
        if (other.hasLongitude()) {
          setLongitude(other.getLongitude());
        }
        this.c(other.h());
        return this;
      }

      @Override
      public final boolean a() {
        if (!hasLatitude()) {
          return false;
        }
        if (!hasLongitude()) {
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        GeoPoint parsedMessage = null;
        try {
          parsedMessage = PARSER.b(input, extensionRegistry);
        } catch (com.google.a.p e) {
          parsedMessage = (GeoPoint) e.a();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public com.google.a.a_2.a_3 a(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public com.google.a.b_2.a_2 b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public w.a_2 c(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      private int bitField0_;

      private double latitude_ ;
      public boolean hasLatitude() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Builder setLatitude(double value) {
        bitField0_ |= 0x00000001;
        latitude_ = value;
        C();
        return this;
      }

      private double longitude_ ;
      public boolean hasLongitude() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public Builder setLongitude(double value) {
        bitField0_ |= 0x00000002;
        longitude_ = value;
        C();
        return this;
      }
    }
  }

  private static final com.google.a.i.a_2
    geoPointDescriptor;
  private static
    com.google.a.n.g
      geoPointFieldAccessors;
  public interface LocatedTextOrBuilder extends
      y {
  }

  public static final class LocatedText extends
      com.google.a.n implements
      LocatedTextOrBuilder {
    private LocatedText(com.google.a.n.a_2<?> builder) {
      super(builder);
      this.unknownFields = builder.h();
    }
    private LocatedText(boolean noInit) { this.unknownFields = aj.e(); }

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

    @Override
    public v A() {
      return getDefaultInstanceForType();
    }

    private final aj unknownFields;
    @Override
    public final aj
    h() {
      return this.unknownFields;
    }
    private LocatedText(
        com.google.a.f input,
        com.google.a.l extensionRegistry)
        throws com.google.a.p {
      initFields();
      aj.a_2 unknownFields =
          aj.c();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.google.a.e bs = input.m();
              bitField0_ |= 0x00000001;
              text_ = bs;
              break;
            }
            case 17: {
              bitField0_ |= 0x00000002;
              latitude_ = input.c();
              break;
            }
            case 25: {
              bitField0_ |= 0x00000004;
              longitude_ = input.c();
              break;
            }
          }
        }
      } catch (com.google.a.p e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new com.google.a.p(
            e.getMessage()).a(this);
      } finally {
        this.unknownFields = unknownFields.b();
        O();
      }
    }

    @Override
    protected com.google.a.n.g
        e_() {
      return SignalProto.locatedTextFieldAccessors
          .a(LocatedText.class, LocatedText.Builder.class);
    }

    public static aa<LocatedText> PARSER =
        new com.google.a.c() {
      public LocatedText parsePartial(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return new LocatedText(input, extensionRegistry);
      }

      @Override
      public Object b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return parsePartial(input, extensionRegistry);
      }
    };

    @Override
    public aa<LocatedText> j() {
      return PARSER;
    }

    private int bitField0_;
    // holds either a String or its UTF-8 bytes, converted lazily
    private Object text_;
    public boolean hasText() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getText() {
      Object ref = text_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.a.e bs =
            (com.google.a.e) ref;
        String s = bs.f();
        if (bs.g()) {
          text_ = s;
        }
        return s;
      }
    }
    public com.google.a.e
        getTextBytes() {
      Object ref = text_;
      if (ref instanceof String) {
        com.google.a.e b =
            com.google.a.e.a(
                (String) ref);
        text_ = b;
        return b;
      } else {
        return (com.google.a.e) ref;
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

    private void initFields() {
      text_ = "";
      latitude_ = 0D;
      longitude_ = 0D;
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean a() {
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
    public void a(com.google.a.g output)
                        throws IOException {
      b();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(1, getTextBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(2, latitude_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.a(3, longitude_);
      }
      h().a(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int b() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.a.g
          .c(1, getTextBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.a.g
          .b(2, latitude_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.a.g
          .b(3, longitude_);
      }
      size += h().b();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(LocatedText prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    public v.a_2 y() {
      return newBuilderForType();
    }

    @Override
    public w.a_2 z() {
      return toBuilder();
    }

    protected Builder newBuilderForType(
        com.google.a.n.b_2 parent) {
      return new Builder(parent);
    }

    @Override
    protected v.a_2 b(com.google.a.n.b_2 parent) {
      return newBuilderForType(parent);
    }

    public static final class Builder extends
        com.google.a.n.a_2 implements
        LocatedTextOrBuilder {
      @Override
      protected com.google.a.n.g
          d() {
        return SignalProto.locatedTextFieldAccessors
            .a(LocatedText.class, LocatedText.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.a.n.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.a.n.c_3) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder cloneBuilder() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Object clone() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.a_2.a_3 b() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.b_2.a_2 c() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.n.a_2 q() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.i.a_2
          f_() {
        return SignalProto.locatedTextDescriptor;
      }

      public LocatedText getDefaultInstanceForType() {
        return LocatedText.getDefaultInstance();
      }

      @Override
      public v A() {
        return getDefaultInstanceForType();
      }

      public LocatedText build() {
        LocatedText result = buildPartial();
        if (!result.a()) {
          throw b(result);
        }
        return result;
      }

      @Override
      public v s() {
        return build();
      }

      @Override
      public w t() {
        return build();
      }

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
        x();
        return result;
      }

      @Override
      public v r() {
        return buildPartial();
      }

      public Builder mergeFrom(v other) {
        if (other instanceof LocatedText) {
          return mergeFrom((LocatedText)other);
        } else {
          super.a(other);
          return this;
        }
      }

      @Override
      public com.google.a.a_2.a_3 a(v other) {
        return mergeFrom(other);
      }

      @Override
      public v.a_2 c(v other) {
        return mergeFrom(other);
      }

      public Builder mergeFrom(LocatedText other) {
        if (other == LocatedText.getDefaultInstance()) return this;
        if (other.hasText()) {
          bitField0_ |= 0x00000001;
          text_ = other.text_;
          C();
        }
        if (other.hasLatitude()) {
          setLatitude(other.getLatitude());
        }
        if (other.hasLongitude()) {
          setLongitude(other.getLongitude());
        }
        this.c(other.h());
        return this;
      }

      @Override
      public final boolean a() {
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
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        LocatedText parsedMessage = null;
        try {
          parsedMessage = PARSER.b(input, extensionRegistry);
        } catch (com.google.a.p e) {
          parsedMessage = (LocatedText) e.a();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public com.google.a.a_2.a_3 a(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public com.google.a.b_2.a_2 b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public w.a_2 c(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      private int bitField0_;

      private Object text_ = "";
      public boolean hasText() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Builder setText(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        text_ = value;
        C();
        return this;
      }

      private double latitude_ ;
      public boolean hasLatitude() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public Builder setLatitude(double value) {
        bitField0_ |= 0x00000002;
        latitude_ = value;
        C();
        return this;
      }

      private double longitude_ ;
      public boolean hasLongitude() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public Builder setLongitude(double value) {
        bitField0_ |= 0x00000004;
        longitude_ = value;
        C();
        return this;
      }
    }
  }

  private static final com.google.a.i.a_2
    locatedTextDescriptor;
  private static
    com.google.a.n.g
      locatedTextFieldAccessors;
  public interface IdeaVoteOrBuilder extends
      y {
  }

  public static final class IdeaVote extends
      com.google.a.n implements
      IdeaVoteOrBuilder {
    private IdeaVote(com.google.a.n.a_2<?> builder) {
      super(builder);
      this.unknownFields = builder.h();
    }
    private IdeaVote(boolean noInit) { this.unknownFields = aj.e(); }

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

    @Override
    public v A() {
      return getDefaultInstanceForType();
    }

    private final aj unknownFields;
    @Override
    public final aj
    h() {
      return this.unknownFields;
    }
    private IdeaVote(
        com.google.a.f input,
        com.google.a.l extensionRegistry)
        throws com.google.a.p {
      initFields();
      aj.a_2 unknownFields =
          aj.c();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              ideaId_ = input.f();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              supported_ = input.j();
              break;
            }
            case 24: {
              int rawValue = input.o();
              Origin value = Origin.forNumber(rawValue);
              if (value == null) {
                // unknown enum numbers are kept as unknown fields
                unknownFields.a(3, rawValue);
              } else {
                bitField0_ |= 0x00000004;
                kind_ = value;
              }
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              quantity_ = input.f();
              break;
            }
          }
        }
      } catch (com.google.a.p e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new com.google.a.p(
            e.getMessage()).a(this);
      } finally {
        this.unknownFields = unknownFields.b();
        O();
      }
    }

    @Override
    protected com.google.a.n.g
        e_() {
      return SignalProto.ideaVoteFieldAccessors
          .a(IdeaVote.class, IdeaVote.Builder.class);
    }

    public static aa<IdeaVote> PARSER =
        new com.google.a.c() {
      public IdeaVote parsePartial(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return new IdeaVote(input, extensionRegistry);
      }

      @Override
      public Object b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return parsePartial(input, extensionRegistry);
      }
    };

    @Override
    public aa<IdeaVote> j() {
      return PARSER;
    }

    public enum Origin
        implements ab {
      USER(0, 1),
      MESSAGE(1, 2),
      IDEA(2, 3),
      PHOTO(3, 4);

      private static com.google.a.o.b_2<
          Origin> internalValueMap =
            new com.google.a.o.b_2<Origin>() {};

      private static final Origin[] VALUES = values();

      private final int index;
      private final int value;

      Origin(int index, int value) {
        this.index = index;
        this.value = value;
      }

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
      public final int a() {
        return value;
      }
    }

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

    private void initFields() {
      ideaId_ = 0L;
      supported_ = false;
      kind_ = Origin.IDEA;
      quantity_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean a() {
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

    @Override
    public void a(com.google.a.g output)
                        throws IOException {
      b();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.b(1, ideaId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(2, supported_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.d(3, kind_.a());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.b(4, quantity_);
      }
      h().a(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int b() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.a.g
          .e(1, ideaId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.a.g
          .b(2, supported_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.a.g
          .h(3, kind_.a());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.a.g
          .e(4, quantity_);
      }
      size += h().b();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(IdeaVote prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    public v.a_2 y() {
      return newBuilderForType();
    }

    @Override
    public w.a_2 z() {
      return toBuilder();
    }

    protected Builder newBuilderForType(
        com.google.a.n.b_2 parent) {
      return new Builder(parent);
    }

    @Override
    protected v.a_2 b(com.google.a.n.b_2 parent) {
      return newBuilderForType(parent);
    }

    public static final class Builder extends
        com.google.a.n.a_2 implements
        IdeaVoteOrBuilder {
      @Override
      protected com.google.a.n.g
          d() {
        return SignalProto.ideaVoteFieldAccessors
            .a(IdeaVote.class, IdeaVote.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.a.n.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.a.n.c_3) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder cloneBuilder() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Object clone() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.a_2.a_3 b() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.b_2.a_2 c() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.n.a_2 q() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.i.a_2
          f_() {
        return SignalProto.ideaVoteDescriptor;
      }

      public IdeaVote getDefaultInstanceForType() {
        return IdeaVote.getDefaultInstance();
      }

      @Override
      public v A() {
        return getDefaultInstanceForType();
      }

      public IdeaVote build() {
        IdeaVote result = buildPartial();
        if (!result.a()) {
          throw b(result);
        }
        return result;
      }

      @Override
      public v s() {
        return build();
      }

      @Override
      public w t() {
        return build();
      }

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
        x();
        return result;
      }

      @Override
      public v r() {
        return buildPartial();
      }

      public Builder mergeFrom(v other) {
        if (other instanceof IdeaVote) {
          return mergeFrom((IdeaVote)other);
        } else {
          super.a(other);
          return this;
        }
      }

      @Override
      public com.google.a.a_2.a_3 a(v other) {
        return mergeFrom(other);
      }

      @Override
      public v.a_2 c(v other) {
        return mergeFrom(other);
      }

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
        this.c(other.h());
        return this;
      }

      @Override
      public final boolean a() {
        if (!hasIdeaId()) {
          return false;
        }
        if (!hasSupported()) {
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        IdeaVote parsedMessage = null;
        try {
          parsedMessage = PARSER.b(input, extensionRegistry);
        } catch (com.google.a.p e) {
          parsedMessage = (IdeaVote) e.a();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public com.google.a.a_2.a_3 a(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public com.google.a.b_2.a_2 b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public w.a_2 c(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      private int bitField0_;

      private long ideaId_ ;
      public boolean hasIdeaId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Builder setIdeaId(long value) {
        bitField0_ |= 0x00000001;
        ideaId_ = value;
        C();
        return this;
      }

      private boolean supported_ ;
      public boolean hasSupported() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public Builder setSupported(boolean value) {
        bitField0_ |= 0x00000002;
        supported_ = value;
        C();
        return this;
      }

      private Origin kind_ = Origin.IDEA;
      public Builder setKind(Origin value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        kind_ = value;
        C();
        return this;
      }

      private long quantity_ ;
      public Builder setQuantity(long value) {
        bitField0_ |= 0x00000008;
        quantity_ = value;
        C();
        return this;
      }
    }
  }

  private static final com.google.a.i.a_2
    ideaVoteDescriptor;
  private static
    com.google.a.n.g
      ideaVoteFieldAccessors;
  public interface PositionOrBuilder extends
      y {
  }

  public static final class Position extends
      com.google.a.n implements
      PositionOrBuilder {
    private Position(com.google.a.n.a_2<?> builder) {
      super(builder);
      this.unknownFields = builder.h();
    }
    private Position(boolean noInit) { this.unknownFields = aj.e(); }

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

    @Override
    public v A() {
      return getDefaultInstanceForType();
    }

    private final aj unknownFields;
    @Override
    public final aj
    h() {
      return this.unknownFields;
    }
    private Position(
        com.google.a.f input,
        com.google.a.l extensionRegistry)
        throws com.google.a.p {
      initFields();
      aj.a_2 unknownFields =
          aj.c();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 9: {
              bitField0_ |= 0x00000001;
              latitude_ = input.c();
              break;
            }
            case 17: {
              bitField0_ |= 0x00000002;
              longitude_ = input.c();
              break;
            }
          }
        }
      } catch (com.google.a.p e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new com.google.a.p(
            e.getMessage()).a(this);
      } finally {
        this.unknownFields = unknownFields.b();
        O();
      }
    }

    @Override
    protected com.google.a.n.g
        e_() {
      return SignalProto.positionFieldAccessors
          .a(Position.class, Position.Builder.class);
    }

    public static aa<Position> PARSER =
        new com.google.a.c() {
      public Position parsePartial(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return new Position(input, extensionRegistry);
      }

      @Override
      public Object b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return parsePartial(input, extensionRegistry);
      }
    };

    @Override
    public aa<Position> j() {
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
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean a() {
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
    public void a(com.google.a.g output)
                        throws IOException {
      b();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(1, latitude_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(2, longitude_);
      }
      h().a(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int b() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.a.g
          .b(1, latitude_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.a.g
          .b(2, longitude_);
      }
      size += h().b();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Position prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    public v.a_2 y() {
      return newBuilderForType();
    }

    @Override
    public w.a_2 z() {
      return toBuilder();
    }

    protected Builder newBuilderForType(
        com.google.a.n.b_2 parent) {
      return new Builder(parent);
    }

    @Override
    protected v.a_2 b(com.google.a.n.b_2 parent) {
      return newBuilderForType(parent);
    }

    public static final class Builder extends
        com.google.a.n.a_2 implements
        PositionOrBuilder {
      @Override
      protected com.google.a.n.g
          d() {
        return SignalProto.positionFieldAccessors
            .a(Position.class, Position.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.a.n.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.a.n.c_3) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder cloneBuilder() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Object clone() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.a_2.a_3 b() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.b_2.a_2 c() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.n.a_2 q() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.i.a_2
          f_() {
        return SignalProto.positionDescriptor;
      }

      public Position getDefaultInstanceForType() {
        return Position.getDefaultInstance();
      }

      @Override
      public v A() {
        return getDefaultInstanceForType();
      }

      public Position build() {
        Position result = buildPartial();
        if (!result.a()) {
          throw b(result);
        }
        return result;
      }

      @Override
      public v s() {
        return build();
      }

      @Override
      public w t() {
        return build();
      }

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
        x();
        return result;
      }

      @Override
      public v r() {
        return buildPartial();
      }

      public Builder mergeFrom(v other) {
        if (other instanceof Position) {
          return mergeFrom((Position)other);
        } else {
          super.a(other);
          return this;
        }
      }

      @Override
      public com.google.a.a_2.a_3 a(v other) {
        return mergeFrom(other);
      }

      @Override
      public v.a_2 c(v other) {
        return mergeFrom(other);
      }

      public Builder mergeFrom(Position other) {
        if (other == Position.getDefaultInstance()) return this;
        if (other.hasLatitude()) {
          setLatitude(other.getLatitude());
        }
        if (other.hasLongitude()) {
          setLongitude(other.getLongitude());
        }
        this.c(other.h());
        return this;
      }

      @Override
      public final boolean a() {
        if (!hasLatitude()) {
          return false;
        }
        if (!hasLongitude()) {
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        Position parsedMessage = null;
        try {
          parsedMessage = PARSER.b(input, extensionRegistry);
        } catch (com.google.a.p e) {
          parsedMessage = (Position) e.a();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public com.google.a.a_2.a_3 a(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public com.google.a.b_2.a_2 b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public w.a_2 c(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      private int bitField0_;

      private double latitude_ ;
      public boolean hasLatitude() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Builder setLatitude(double value) {
        bitField0_ |= 0x00000001;
        latitude_ = value;
        C();
        return this;
      }

      private double longitude_ ;
      public boolean hasLongitude() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public Builder setLongitude(double value) {
        bitField0_ |= 0x00000002;
        longitude_ = value;
        C();
        return this;
      }
    }
  }

  private static final com.google.a.i.a_2
    positionDescriptor;
  private static
    com.google.a.n.g
      positionFieldAccessors;
  public interface MediaOrBuilder extends
      y {
  }

  public static final class Media extends
      com.google.a.n implements
      MediaOrBuilder {
    private Media(com.google.a.n.a_2<?> builder) {
      super(builder);
      this.unknownFields = builder.h();
    }
    private Media(boolean noInit) { this.unknownFields = aj.e(); }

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

    @Override
    public v A() {
      return getDefaultInstanceForType();
    }

    private final aj unknownFields;
    @Override
    public final aj
    h() {
      return this.unknownFields;
    }
    private Media(
        com.google.a.f input,
        com.google.a.l extensionRegistry)
        throws com.google.a.p {
      initFields();
      aj.a_2 unknownFields =
          aj.c();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              int rawValue = input.o();
              MediaKind value = MediaKind.forNumber(rawValue);
              if (value == null) {
                // unknown enum numbers are kept as unknown fields
                unknownFields.a(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                kind_ = value;
              }
              break;
            }
            case 18: {
              com.google.a.e bs = input.m();
              bitField0_ |= 0x00000002;
              text_ = bs;
              break;
            }
            case 26: {
              Position.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = location_.toBuilder();
              }
              location_ = input.a(Position.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(location_);
                location_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              mediaId_ = input.f();
              break;
            }
          }
        }
      } catch (com.google.a.p e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new com.google.a.p(
            e.getMessage()).a(this);
      } finally {
        this.unknownFields = unknownFields.b();
        O();
      }
    }

    @Override
    protected com.google.a.n.g
        e_() {
      return SignalProto.mediaFieldAccessors
          .a(Media.class, Media.Builder.class);
    }

    public static aa<Media> PARSER =
        new com.google.a.c() {
      public Media parsePartial(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return new Media(input, extensionRegistry);
      }

      @Override
      public Object b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return parsePartial(input, extensionRegistry);
      }
    };

    @Override
    public aa<Media> j() {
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
    public String getText() {
      Object ref = text_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.a.e bs =
            (com.google.a.e) ref;
        String s = bs.f();
        if (bs.g()) {
          text_ = s;
        }
        return s;
      }
    }
    public com.google.a.e
        getTextBytes() {
      Object ref = text_;
      if (ref instanceof String) {
        com.google.a.e b =
            com.google.a.e.a(
                (String) ref);
        text_ = b;
        return b;
      } else {
        return (com.google.a.e) ref;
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

    private void initFields() {
      kind_ = MediaKind.TEXT;
      text_ = "";
      location_ = Position.getDefaultInstance();
      mediaId_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean a() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasKind()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (hasLocation()) {
        if (!getLocation().a()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void a(com.google.a.g output)
                        throws IOException {
      b();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.d(1, kind_.a());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(2, getTextBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.b(3, location_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.b(4, mediaId_);
      }
      h().a(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int b() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.a.g
          .h(1, kind_.a());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.a.g
          .c(2, getTextBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.a.g
          .e(3, location_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.a.g
          .e(4, mediaId_);
      }
      size += h().b();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Media prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    public v.a_2 y() {
      return newBuilderForType();
    }

    @Override
    public w.a_2 z() {
      return toBuilder();
    }

    protected Builder newBuilderForType(
        com.google.a.n.b_2 parent) {
      return new Builder(parent);
    }

    @Override
    protected v.a_2 b(com.google.a.n.b_2 parent) {
      return newBuilderForType(parent);
    }

    public static final class Builder extends
        com.google.a.n.a_2 implements
        MediaOrBuilder {
      @Override
      protected com.google.a.n.g
          d() {
        return SignalProto.mediaFieldAccessors
            .a(Media.class, Media.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.a.n.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.a.n.c_3) {
          getLocationFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder cloneBuilder() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Object clone() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.a_2.a_3 b() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.b_2.a_2 c() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.n.a_2 q() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.i.a_2
          f_() {
        return SignalProto.mediaDescriptor;
      }

      public Media getDefaultInstanceForType() {
        return Media.getDefaultInstance();
      }

      @Override
      public v A() {
        return getDefaultInstanceForType();
      }

      public Media build() {
        Media result = buildPartial();
        if (!result.a()) {
          throw b(result);
        }
        return result;
      }

      @Override
      public v s() {
        return build();
      }

      @Override
      public w t() {
        return build();
      }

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
          result.location_ = locationBuilder_.c();
        }
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.mediaId_ = mediaId_;
        result.bitField0_ = to_bitField0_;
        x();
        return result;
      }

      @Override
      public v r() {
        return buildPartial();
      }

      public Builder mergeFrom(v other) {
        if (other instanceof Media) {
          return mergeFrom((Media)other);
        } else {
          super.a(other);
          return this;
        }
      }

      @Override
      public com.google.a.a_2.a_3 a(v other) {
        return mergeFrom(other);
      }

      @Override
      public v.a_2 c(v other) {
        return mergeFrom(other);
      }

      public Builder mergeFrom(Media other) {
        if (other == Media.getDefaultInstance()) return this;
        if (other.hasKind()) {
          setKind(other.getKind());
        }
        if (other.hasText()) {
          bitField0_ |= 0x00000002;
          text_ = other.text_;
          C();
        }
        if (other.hasLocation()) {
          mergeLocation(other.getLocation());
        }
        if (other.hasMediaId()) {
          setMediaId(other.getMediaId());
        }
        this.c(other.h());
        return this;
      }

      @Override
      public final boolean a() {
        if (!hasKind()) {
          return false;
        }
        if (hasLocation()) {
          if (!getLocation().a()) {
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        Media parsedMessage = null;
        try {
          parsedMessage = PARSER.b(input, extensionRegistry);
        } catch (com.google.a.p e) {
          parsedMessage = (Media) e.a();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public com.google.a.a_2.a_3 a(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public com.google.a.b_2.a_2 b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public w.a_2 c(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      private int bitField0_;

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
        C();
        return this;
      }

      private Object text_ = "";
      public Builder setText(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        text_ = value;
        C();
        return this;
      }

      private Position location_ = Position.getDefaultInstance();
      private af<
          Position, Position.Builder, PositionOrBuilder> locationBuilder_;
      public boolean hasLocation() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public Position getLocation() {
        if (locationBuilder_ == null) {
          return location_;
        } else {
          return locationBuilder_.b();
        }
      }
      public Builder setLocation(
          Position.Builder builderForValue) {
        if (locationBuilder_ == null) {
          location_ = builderForValue.build();
          C();
        } else {
          locationBuilder_.a(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder mergeLocation(Position value) {
        if (locationBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004) &&
              location_ != Position.getDefaultInstance()) {
            location_ =
              Position.newBuilder(location_).mergeFrom(value).buildPartial();
          } else {
            location_ = value;
          }
          C();
        } else {
          locationBuilder_.b(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      private af<
          Position, Position.Builder, PositionOrBuilder>
          getLocationFieldBuilder() {
        if (locationBuilder_ == null) {
          locationBuilder_ = new af<>(
                  getLocation(),
                  B(),
                  z());
          location_ = null;
        }
        return locationBuilder_;
      }

      private long mediaId_ ;
      public Builder setMediaId(long value) {
        bitField0_ |= 0x00000008;
        mediaId_ = value;
        C();
        return this;
      }
    }
  }

  private static final com.google.a.i.a_2
    mediaDescriptor;
  private static
    com.google.a.n.g
      mediaFieldAccessors;
  public interface ImageDataOrBuilder extends
      y {
  }

  public static final class ImageData extends
      com.google.a.n implements
      ImageDataOrBuilder {
    private ImageData(com.google.a.n.a_2<?> builder) {
      super(builder);
      this.unknownFields = builder.h();
    }
    private ImageData(boolean noInit) { this.unknownFields = aj.e(); }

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

    @Override
    public v A() {
      return getDefaultInstanceForType();
    }

    private final aj unknownFields;
    @Override
    public final aj
    h() {
      return this.unknownFields;
    }
    private ImageData(
        com.google.a.f input,
        com.google.a.l extensionRegistry)
        throws com.google.a.p {
      initFields();
      aj.a_2 unknownFields =
          aj.c();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              imageData_ = input.m();
              break;
            }
          }
        }
      } catch (com.google.a.p e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new com.google.a.p(
            e.getMessage()).a(this);
      } finally {
        this.unknownFields = unknownFields.b();
        O();
      }
    }

    @Override
    protected com.google.a.n.g
        e_() {
      return SignalProto.imageDataFieldAccessors
          .a(ImageData.class, ImageData.Builder.class);
    }

    public static aa<ImageData> PARSER =
        new com.google.a.c() {
      public ImageData parsePartial(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return new ImageData(input, extensionRegistry);
      }

      @Override
      public Object b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws com.google.a.p {
        return parsePartial(input, extensionRegistry);
      }
    };

    @Override
    public aa<ImageData> j() {
      return PARSER;
    }

    private int bitField0_;
    private com.google.a.e imageData_;
    public boolean hasImageData() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.google.a.e getImageData() {
      return imageData_;
    }

    private void initFields() {
      imageData_ = com.google.a.e.a;
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean a() {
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
    public void a(com.google.a.g output)
                        throws IOException {
      b();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(1, imageData_);
      }
      h().a(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int b() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.a.g
          .c(1, imageData_);
      }
      size += h().b();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ImageData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    public v.a_2 y() {
      return newBuilderForType();
    }

    @Override
    public w.a_2 z() {
      return toBuilder();
    }

    protected Builder newBuilderForType(
        com.google.a.n.b_2 parent) {
      return new Builder(parent);
    }

    @Override
    protected v.a_2 b(com.google.a.n.b_2 parent) {
      return newBuilderForType(parent);
    }

    public static final class Builder extends
        com.google.a.n.a_2 implements
        ImageDataOrBuilder {
      @Override
      protected com.google.a.n.g
          d() {
        return SignalProto.imageDataFieldAccessors
            .a(ImageData.class, ImageData.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.a.n.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.a.n.c_3) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder cloneBuilder() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Object clone() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.a_2.a_3 b() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.b_2.a_2 c() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.n.a_2 q() {
        return cloneBuilder();
      }

      @Override
      public com.google.a.i.a_2
          f_() {
        return SignalProto.imageDataDescriptor;
      }

      public ImageData getDefaultInstanceForType() {
        return ImageData.getDefaultInstance();
      }

      @Override
      public v A() {
        return getDefaultInstanceForType();
      }

      public ImageData build() {
        ImageData result = buildPartial();
        if (!result.a()) {
          throw b(result);
        }
        return result;
      }

      @Override
      public v s() {
        return build();
      }

      @Override
      public w t() {
        return build();
      }

      public ImageData buildPartial() {
        ImageData result = new ImageData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.imageData_ = imageData_;
        result.bitField0_ = to_bitField0_;
        x();
        return result;
      }

      @Override
      public v r() {
        return buildPartial();
      }

      public Builder mergeFrom(v other) {
        if (other instanceof ImageData) {
          return mergeFrom((ImageData)other);
        } else {
          super.a(other);
          return this;
        }
      }

      @Override
      public com.google.a.a_2.a_3 a(v other) {
        return mergeFrom(other);
      }

      @Override
      public v.a_2 c(v other) {
        return mergeFrom(other);
      }

      public Builder mergeFrom(ImageData other) {
        if (other == ImageData.getDefaultInstance()) return this;
        if (other.hasImageData()) {
          setImageData(other.getImageData());
        }
        this.c(other.h());
        return this;
      }

      @Override
      public final boolean a() {
        if (!hasImageData()) {
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        ImageData parsedMessage = null;
        try {
          parsedMessage = PARSER.b(input, extensionRegistry);
        } catch (com.google.a.p e) {
          parsedMessage = (ImageData) e.a();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public com.google.a.a_2.a_3 a(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public com.google.a.b_2.a_2 b(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public w.a_2 c(
          com.google.a.f input,
          com.google.a.l extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      private int bitField0_;

      private com.google.a.e imageData_ = com.google.a.e.a;
      public boolean hasImageData() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Builder setImageData(com.google.a.e value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        imageData_ = value;
        C();
        return this;
      }
    }
  }

  private static final com.google.a.i.a_2
    imageDataDescriptor;
  private static
    com.google.a.n.g
      imageDataFieldAccessors;

  public enum MediaKind implements ab {
    TEXT(0, 1),
    LOCATION(1, 2),
    IDEA(2, 3),
    PHOTO(3, 4);

    private static com.google.a.o.b_2<
        MediaKind> internalValueMap =
          new com.google.a.o.b_2<MediaKind>() {};

    private static final MediaKind[] VALUES = values();

    private final int index;
    private final int value;

    MediaKind(int index, int value) {
      this.index = index;
      this.value = value;
    }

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
    public final int a() {
      return value;
    }
  }

  public static com.google.a.i.g
      getDescriptor() {
    return descriptor;
  }
  private static com.google.a.i.g
      descriptor;
  static {
    String[] descriptorData = {"",
        "",
        ""};
    com.google.a.i.g.a_2 assigner =
        new com.google.a.i.g.a_2() {
          @Override
          public com.google.a.k a(
              com.google.a.i.g root) {
            descriptor = root;
            return null;
          }
        };
    com.google.a.i.g.a(
        descriptorData, new com.google.a.i.g[0], assigner);
    signalDescriptor =
      getDescriptor().g().get(0);
    signalFieldAccessors = new
      com.google.a.n.g(
        signalDescriptor,
        new String[] { "SignalId", "Kind", "NodeId", "Agems", "Local", "Greeting", "Envelope", "Topology",
            "Location", "Idea", "Vote", "Message", "Photo" });
    signalIdListDescriptor =
      getDescriptor().g().get(1);
    signalIdListFieldAccessors = new
      com.google.a.n.g(
        signalIdListDescriptor,
        new String[] { "SignalIds" });
    signalListDescriptor =
      getDescriptor().g().get(2);
    signalListFieldAccessors = new
      com.google.a.n.g(
        signalListDescriptor,
        new String[] { "Signals" });
    peerListDescriptor =
      getDescriptor().g().get(3);
    peerListFieldAccessors = new
      com.google.a.n.g(
        peerListDescriptor,
        new String[] { "Peers" });
    geoPointDescriptor =
      getDescriptor().g().get(4);
    geoPointFieldAccessors = new
      com.google.a.n.g(
        geoPointDescriptor,
        new String[] { "Latitude", "Longitude" });
    locatedTextDescriptor =
      getDescriptor().g().get(5);
    locatedTextFieldAccessors = new
      com.google.a.n.g(
        locatedTextDescriptor,
        new String[] { "Text", "Latitude", "Longitude" });
    ideaVoteDescriptor =
      getDescriptor().g().get(6);
    ideaVoteFieldAccessors = new
      com.google.a.n.g(
        ideaVoteDescriptor,
        new String[] { "IdeaId", "Supported", "Kind", "Quantity" });
    positionDescriptor =
      getDescriptor().g().get(7);
    positionFieldAccessors = new
      com.google.a.n.g(
        positionDescriptor,
        new String[] { "Latitude", "Longitude" });
    mediaDescriptor =
      getDescriptor().g().get(8);
    mediaFieldAccessors = new
      com.google.a.n.g(
        mediaDescriptor,
        new String[] { "Kind", "Text", "Location", "MediaId" });
    imageDataDescriptor =
      getDescriptor().g().get(9);
    imageDataFieldAccessors = new
      com.google.a.n.g(
        imageDataDescriptor,
        new String[] { "ImageData" });
  }
}
