/*
 * Holds the metadata of a received photo as a Realm record: ids, date and coordinates, while the
 * image bytes are kept in PhotoData. fromSignal builds one from a PHOTO signal and returns null
 * for any other kind. PhotoFactory.toSignal joins a Photo with its PhotoData to produce a signal
 * again.
 */
package me.solidarity.app.db.entity;

import io.realm.RealmObject;

import me.solidarity.app.time.TimeConverter;
import me.solidarity.proto.SignalProto;

public class Photo extends RealmObject implements Entity {
    private long signalId;

    private long nodeId;

    private long date;

    private double latitude;
    private double longitue;

    public static Photo fromSignal(SignalProto.Signal signal){
        Photo photo = null;
        // Callers must check for null, because a signal of any other kind yields null here.
        if(signal.getKind() != SignalProto.Signal.SignalKind.PHOTO){
            return photo;
        }
        if(signal.getPhoto() == null || signal.getPhoto().getImageData() == null){
            return photo;
        }
        photo = new Photo();
        photo.setSignalId(signal.getSignalId());
        photo.setNodeId(signal.getNodeId());
        // Stores the converted date, not the signal's raw age.
        photo.setDate(TimeConverter.ageToDate(signal.getAgems()));
        // Coordinates come only from location. Without location they stay at 0.0.
        if(signal.getLocation() != null){
            photo.latitude = signal.getLocation().getLatitude();
            photo.longitue = signal.getLocation().getLongitude();
        }
        return photo;
    }

    public long getDate() {
        return date;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitue() {
        return longitue;
    }

    public long getNodeId() {
        return nodeId;
    }

    @Override
    public long getSignalId() {
        return signalId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitue(double longitue) {
        this.longitue = longitue;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public void setSignalId(long signalId) {
        this.signalId = signalId;
    }
}
