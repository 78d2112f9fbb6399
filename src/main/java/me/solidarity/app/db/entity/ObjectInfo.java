/*
 * Realm record pairing a signal id with a date.
 */
package me.solidarity.app.db.entity;

import io.realm.RealmObject;

import me.solidarity.app.time.TimeConverter;

public class ObjectInfo extends RealmObject {
    private long signalId;

    private long date;

    public ObjectInfo(){}

    /**
     * The second argument is taken as an age and converted through TimeConverter.ageToDate,
     * whereas setDate stores its argument unchanged.
     */
    public ObjectInfo(long signalId, long date) {
        this.signalId = signalId;
        this.date = TimeConverter.ageToDate(date);
    }

    public long getDate() {
        return date;
    }

    public long getSignalId() {
        return signalId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setSignalId(long signalId) {
        this.signalId = signalId;
    }
}
