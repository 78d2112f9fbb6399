/*
 * Rebuilds a PHOTO signal from a stored Photo and its PhotoData, converting the date back to an
 * age. The photo's coordinates are not included.
 */
package me.solidarity.app.db.entity;

import com.google.protobuf.ByteString;

import me.solidarity.app.time.TimeConverter;
import me.solidarity.proto.SignalProto;

public class PhotoFactory {
    public static SignalProto.Signal toSignal(Photo photo, PhotoData data){
        SignalProto.Signal.Builder builder = SignalProto.Signal.newBuilder();
        builder.setSignalId(photo.getSignalId());
        builder.setNodeId(photo.getNodeId());
        builder.setAgems(TimeConverter.dateToAge(photo.getDate()));
        SignalProto.ImageData.Builder imageBuilder = SignalProto.ImageData.newBuilder();
        // copyFrom copies the array, so later changes to the stored bytes do not affect the built
        // signal. The data argument must not be null.
        imageBuilder.setImageData(ByteString.copyFrom(data.getData()));
        builder.setKind(SignalProto.Signal.SignalKind.PHOTO);
        builder.setPhoto(imageBuilder);
        return builder.build();
    }
}
