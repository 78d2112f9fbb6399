/*
 * Realm record holding raw image bytes for a signal id. PhotoFactory.toSignal copies these bytes
 * into a PHOTO signal.
 */
package me.solidarity.app.db.entity;

import io.realm.RealmObject;

public class PhotoData extends RealmObject {
    private long signalId;

    private byte[] data;

    public PhotoData(){}

    /**
     * Keeps the array reference as given, without copying it.
     */
    public PhotoData(long signalId, byte[] data) {
        this.signalId = signalId;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public long getSignalId() {
        return signalId;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setSignalId(long signalId) {
        this.signalId = signalId;
    }
}
