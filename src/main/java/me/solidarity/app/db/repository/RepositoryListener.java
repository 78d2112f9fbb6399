/*
 * Receives saved-entity notifications, which are posted onto the executor it returns.
 */
package me.solidarity.app.db.repository;

import io.mesh.util.task.TaskRunner;
import io.realm.RealmObject;

import me.solidarity.app.db.entity.Entity;

public interface RepositoryListener<Obj extends RealmObject & Entity> {
    void onSignalAdded(long signalId);

    TaskRunner getExecutor();
}
