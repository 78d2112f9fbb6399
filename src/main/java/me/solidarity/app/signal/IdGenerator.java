/*
 * Creates new outgoing signals that originate on this node. Each public factory except randomId
 * starts from newBuilder, which stamps a fresh random signal id, the node id held by
 * Bootstrap.INSTANCE and an age of zero. The factory then attaches one payload and sets the
 * matching kind. The photo variants return null instead of throwing when their input is missing or
 * unreadable.
 */
package me.solidarity.app.signal;

import com.google.protobuf.ByteString;

import me.solidarity.app.boot.Bootstrap;
import me.solidarity.proto.SignalProto;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

public class IdGenerator {
    public static long randomId(){
        long id = new Random().nextLong();
        // Negative draws are negated. A zero draw is retried through a recursive call, so zero is
        // never returned.
        if(id < 0){
            id = -id;
        }
        if(id == 0){
            id = randomId();
        }
        return id;
    }

    public static SignalProto.Signal photoSignal(byte[] data){
        if(data == null){
            return null;
        }
        // Wraps the bytes so that both overloads share one reading path. A null array gives null.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        return photoSignal(inputStream);
    }

    public static SignalProto.Signal photoSignal(InputStream stream){
        if(stream != null){
            SignalProto.Signal.Builder builder = newBuilder();
            SignalProto.ImageData.Builder imageBuilder = SignalProto.ImageData.newBuilder();
            try {
                // readFrom reads the stream to its end and leaves closing it to the caller.
                imageBuilder.setImageData(ByteString.readFrom(stream));
            } catch (IOException e) {
                // A read failure yields null rather than a partly filled photo.
                return null;
            }
            builder.setKind(SignalProto.Signal.SignalKind.PHOTO);
            builder.setPhoto(imageBuilder);
            return builder.build();
        } else {
            return null;
        }
    }

    public static SignalProto.Signal textSignal(String text){
        SignalProto.Signal.Builder builder = newBuilder();
        SignalProto.Media.Builder mediaBuilder = SignalProto.Media.newBuilder();
        mediaBuilder.setKind(SignalProto.MediaKind.TEXT);
        mediaBuilder.setText(text);
        builder.setKind(SignalProto.Signal.SignalKind.MESSAGE);
        builder.setMessage(mediaBuilder);
        return builder.build();
    }

    public static SignalProto.Signal ideaSignal(String text, double latitude, double longitude){
        SignalProto.Signal.Builder builder = newBuilder();
        SignalProto.LocatedText.Builder locatedBuilder = SignalProto.LocatedText.newBuilder();
        locatedBuilder.setText(text);
        locatedBuilder.setLatitude(latitude);
        locatedBuilder.setLongitude(longitude);
        builder.setKind(SignalProto.Signal.SignalKind.IDEA);
        builder.setIdea(locatedBuilder);
        return builder.build();
    }

    /**
     * The ids list must not hold null elements, since protobuf's addAllSignalIds rejects them.
     */
    public static SignalProto.Signal greetingSignal(List<Long> ids){
        SignalProto.Signal.Builder builder = newBuilder();
        // SignalValidator rejects greetings whose node id equals this node's, so a greeting built
        // here fails validation if it arrives back at this node.
        builder.setLocal(true);
        SignalProto.SignalIdList.Builder idsBuilder = SignalProto.SignalIdList.newBuilder();
        idsBuilder.addAllSignalIds(ids);
        builder.setKind(SignalProto.Signal.SignalKind.GREETING);
        builder.setGreeting(idsBuilder);
        return builder.build();
    }

    private static SignalProto.Signal.Builder newBuilder(){
        SignalProto.Signal.Builder builder = SignalProto.Signal.newBuilder();
        builder.setSignalId(randomId());
        builder.setNodeId(Bootstrap.INSTANCE.nodeId);
        // New signals start at age zero, and SignalValidator rejects only negative ages.
        builder.setAgems(0);
        return builder;
    }

}
