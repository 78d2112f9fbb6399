/*
 * Stores one chat message as a Realm record whose kind byte selects which content fields matter.
 * KIND_TEXT uses text, KIND_LOCATION uses latitude and longitue, and KIND_IDEA and KIND_PHOTO use
 * mediaId. MessageFactory converts between this record and a MESSAGE signal.
 */
package me.solidarity.app.db.entity;

import io.realm.RealmObject;

public class Message extends RealmObject implements Entity {
    private long signalId;

    private long nodeId;

    private long date;

    /**
     * These values map one-to-one to the protobuf MediaKind cases in MessageFactory, so changing
     * them changes how already stored records are read back.
     */
    public static final byte KIND_TEXT = 0;
    public static final byte KIND_LOCATION = 1;
    public static final byte KIND_IDEA = 2;
    public static final byte KIND_PHOTO = 3;

    private byte kind;

    private String text;

    private double latitude;
    private double longitue;

    private long mediaId;

    public Message(){}

    /**
     * Kind is left at its default 0, so a message built here reads as KIND_TEXT.
     */
    @Deprecated
    public Message(long signalId, long nodeId, String text) {
        this.signalId = signalId;
        this.nodeId = nodeId;
        this.text = text;
    }

    public long getDate() {
        return date;
    }

    public byte getKind() {
        return kind;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitue() {
        return longitue;
    }

    public long getMediaId() {
        return mediaId;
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

    public void setKind(byte kind) {
        this.kind = kind;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitue(double longitue) {
        this.longitue = longitue;
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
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
