/*
 * Told which entity was inserted at which index of a results controller.
 */
package me.solidarity.app.db.results;

import io.realm.RealmObject;

import me.solidarity.app.db.entity.Entity;

public interface PositionListener<Obj extends RealmObject & Entity> {
    void onInserted(final Obj object, final int position);
}
