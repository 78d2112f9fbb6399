/*
 * Converts between Message records and protobuf MESSAGE signals. fromSignal copies the ids, turns
 * the signal age into a date and maps the media kind onto a Message kind byte with its content.
 * toSignal reverses this, turning the date back into an age with TimeConverter.dateToAge and
 * rebuilding the media. Both switches must stay in step with the KIND_ constants in Message.
 */
package me.solidarity.app.db.entity;

import me.solidarity.app.time.TimeConverter;
import me.solidarity.proto.SignalProto;

public class MessageFactory {
    /**
     * Content is read from the signal's message media. Fields the kind does not use keep their
     * defaults, such as null text or zero coordinates.
     */
    public static Message fromSignal(SignalProto.Signal signal){
        Message msg = new Message();
        msg.setSignalId(signal.getSignalId());
        msg.setNodeId(signal.getNodeId());
        msg.setDate(TimeConverter.ageToDate(signal.getAgems()));
        // A media kind outside these four cases leaves kind at 0, the same value as KIND_TEXT,
        // with null text.
        switch (signal.getMessage().getKind()){
            case TEXT:
                msg.setKind(Message.KIND_TEXT);
                msg.setText(signal.getMessage().getText());
                break;
            case LOCATION:
                msg.setKind(Message.KIND_LOCATION);
                msg.setLatitude(signal.getMessage().getLocation().getLatitude());
                msg.setLongitue(signal.getMessage().getLocation().getLongitude());
                break;
            case IDEA:
                msg.setKind(Message.KIND_IDEA);
                msg.setMediaId(signal.getMessage().getMediaId());
                break;
            case PHOTO:
                msg.setKind(Message.KIND_PHOTO);
                msg.setMediaId(signal.getMessage().getMediaId());
                break;
        }
        // Location coordinates overwrite any coordinates already taken from a LOCATION message.
        if(signal.hasLocation()){
            msg.setLatitude(signal.getLocation().getLatitude());
            msg.setLongitue(signal.getLocation().getLongitude());
        }
        return msg;
    }

    public static SignalProto.Signal toSignal(Message message){
        SignalProto.Signal.Builder builder = SignalProto.Signal.newBuilder();
        builder.setSignalId(message.getSignalId());
        builder.setNodeId(message.getNodeId());
        builder.setAgems(TimeConverter.dateToAge(message.getDate()));
        SignalProto.Media.Builder mediaBuilder = SignalProto.Media.newBuilder();
        // A kind byte outside 0 to 3 leaves the media kind unset. For KIND_TEXT the text must be
        // non-null, since protobuf builder setters throw NullPointerException on null.
        switch (message.getKind()){
            case Message.KIND_TEXT:
                mediaBuilder.setKind(SignalProto.MediaKind.TEXT);
                mediaBuilder.setText(message.getText());
                break;
            case Message.KIND_LOCATION:
                mediaBuilder.setKind(SignalProto.MediaKind.LOCATION);
                mediaBuilder.setLocation(SignalProto.Position.newBuilder()
                        .setLatitude(message.getLatitude())
                        .setLongitude(message.getLongitue()));
                break;
            case Message.KIND_IDEA:
                mediaBuilder.setKind(SignalProto.MediaKind.IDEA);
                mediaBuilder.setMediaId(message.getMediaId());
                break;
            case Message.KIND_PHOTO:
                mediaBuilder.setKind(SignalProto.MediaKind.PHOTO);
                mediaBuilder.setMediaId(message.getMediaId());
                break;
        }
        // Only the media carries coordinates, and only for KIND_LOCATION. Coordinates that
        // fromSignal took from the signal's top-level location for other kinds are not written
        // back.
        builder.setKind(SignalProto.Signal.SignalKind.MESSAGE);
        builder.setMessage(mediaBuilder);
        return builder.build();
    }
}
