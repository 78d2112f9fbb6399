/*
 * Stores a located idea as a Realm record holding the sending node, a date, the text and a
 * latitude/longitude pair, with the signal id exposed through Entity. fromSignal fills every field
 * from an incoming IDEA signal, while the three-argument constructor fills only the ids and the
 * text.
 */
package me.solidarity.app.db.entity;

import io.realm.RealmObject;

import me.solidarity.app.time.TimeConverter;
import me.solidarity.proto.SignalProto;

public class Idea extends RealmObject implements Entity{
    private long signalId;

    private long nodeId;

    /**
     * Holds the result of TimeConverter.ageToDate, not the raw age carried by the signal.
     */
    private long date;

    private String text;

    private double latitude;
    private double longitude;

    /**
     * Realm needs a public no-argument constructor to create managed instances, and fromSignal
     * also starts from it.
     */
    public Idea(){}

    /**
     * Date, latitude and longitude stay at zero here and must be set afterwards if they are
     * needed.
     */
    public Idea(long signalId, long nodeId, String text) {
        this.signalId = signalId;
        this.nodeId = nodeId;
        this.text = text;
    }

    /**
     * The signal carries an age rather than a date, so it goes through TimeConverter.ageToDate.
     * Text and coordinates both come from the signal's idea.
     */
    public static Idea fromSignal(SignalProto.Signal signal){
        Idea idea = new Idea();
        idea.setSignalId(signal.getSignalId());
        idea.setNodeId(signal.getNodeId());
        idea.setDate(TimeConverter.ageToDate(signal.getAgems()));
        idea.setText(signal.getIdea().getText());
        idea.setLatitude(signal.getIdea().getLatitude());
        idea.setLongitude(signal.getIdea().getLongitude());
        return idea;
    }

    public long getDate() {
        return date;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getNodeId() {
        return nodeId;
    }

    @Override
    public long getSignalId() {
        return signalId;
    }

    public String getText() {
        return text;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public void setSignalId(long signalId) {
        this.signalId = signalId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
