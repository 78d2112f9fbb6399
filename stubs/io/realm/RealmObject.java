/*
 * Stand-in for Realm 0.8x's io.realm.RealmObject (served by no registry): the base of the model
 * classes. A stored object knows its Realm and its table row.
 */
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {
    protected Row row;
    protected Realm realm;

    /** True while the object is stored, its Realm is open and its row is still there. */
    public boolean isValid() {
        return realm != null && !realm.isClosed() && row != null && row.isAttached();
    }
}
