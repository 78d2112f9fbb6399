/*
 * Decides whether a signal is acceptable. isValid rejects null and negative ages, then dispatches
 * on the signal kind to a check that the matching payload is present. Kinds without a case are
 * accepted. MESSAGE and PHOTO signals get deeper checks of their media and image size.
 */
package me.solidarity.app.signal;

import me.solidarity.app.boot.Bootstrap;
import me.solidarity.proto.SignalProto;

public class SignalValidator {

    public static boolean isValid(SignalProto.Signal signal){
        if(signal == null){
            return false;
        }

        if(signal.getAgems() < 0)
            return false;

        // Starting at true is what lets kinds without a case pass.
        boolean valid = true;

        switch (signal.getKind()){
            case GREETING:
                valid = isGreetingValid(signal);
                break;
            case ENVELOPE:
                valid = isEnvelopeValid(signal);
                break;
            case TOPOLOGY:
                valid = isTopologyValid(signal);
                break;
            case LOCATION:
                valid = isLocationValid(signal);
                break;
            case IDEA:
                valid = isIdeaValid(signal);
                break;
            case VOTE:
                valid = isVoteValid(signal);
                break;
            case MESSAGE:
                valid = isMessageValid(signal);
                break;
            case PHOTO:
                valid = isPhotoValid(signal);
                break;

        }
        return valid;
    }

    private static boolean isGreetingValid(SignalProto.Signal signal){
        // Refusing this node's own id means a greeting this node created is never accepted as
        // valid.
        return signal.hasGreeting() && signal.getNodeId() != Bootstrap.INSTANCE.nodeId;
    }

    private static boolean isEnvelopeValid(SignalProto.Signal signal){
        return signal.hasEnvelope();
    }

    private static boolean isTopologyValid(SignalProto.Signal signal){
        return signal.hasTopology();
    }

    private static boolean isLocationValid(SignalProto.Signal signal){
        return signal.hasLocation();
    }

    private static boolean isIdeaValid(SignalProto.Signal signal){
        return signal.hasIdea();
    }

    private static boolean isVoteValid(SignalProto.Signal signal){
        return signal.hasVote();
    }

    private static boolean isMessageValid(SignalProto.Signal signal){
        if(!signal.hasMessage()){
            return false;
        }
        SignalProto.Media media = signal.getMessage();
        // Only field presence is checked, not content, and a media kind outside these four cases
        // passes.
        switch (media.getKind()){
            case TEXT:
                if(!media.hasText()){
                    return false;
                }
                break;
            case LOCATION:
                if(!media.hasLocation()){
                    return false;
                }
                break;
            case IDEA:
                if(!media.hasMediaId()){
                    return false;
                }
                break;
            case PHOTO:
                if(!media.hasMediaId()){
                    return false;
                }
                break;
        }
        return true;
    }

    private static boolean isPhotoValid(SignalProto.Signal signal){
        // The image must be non-empty and at most 52169728 bytes, so a 52169728-byte image passes
        // and one byte more fails. hasPhoto comes first, so a missing photo is refused before its
        // bytes are read.
        return signal.hasPhoto() &&
                !signal.getPhoto().getImageData().isEmpty() &&
                signal.getPhoto().getImageData().size() <= 52169728;
    }
}
