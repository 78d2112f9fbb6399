/*
 * Stores Realm entities of one type and tells registered listeners when one is saved. Listeners
 * are held through weak references, and each one is notified on its own executor with the saved
 * object's signal id. References whose listener has been collected are dropped during the next
 * save.
 */
package me.solidarity.app.db.repository;

import io.realm.Realm;
import io.realm.RealmObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.solidarity.app.boot.Bootstrap;
import me.solidarity.app.db.entity.Entity;
import me.solidarity.app.util.lifecycle.Lifecycle;

public class Repository<Obj extends RealmObject & Entity> extends Lifecycle {

    /**
     * Entity class, used by callers to build queries against this repository.
     */
    public Class<Obj> type;

    private List<WeakReference<RepositoryListener<Obj>>> listeners = new ArrayList<>();

    public Repository(Class<Obj> type) {
        super();

        this.type = type;
    }

    @Override
    protected void onClose() {
        super.onClose();
    }

    public void save(final Obj object) {
        final long signalId = object.getSignalId();

        Realm realm = Bootstrap.INSTANCE.database.getRealm();

        try {
            // The copy is committed and the Realm closed before any listener is notified, so a
            // listener querying the signal id can find the row.
            realm.beginTransaction();
            realm.copyToRealm(object);
            realm.commitTransaction();
        } finally {
            realm.close();
        }

        List<WeakReference<RepositoryListener<Obj>>> remove = new ArrayList<>();

        // Notifying and pruning happen under the same lock that addListener and removeListener
        // take.
        synchronized (this) {
            for (WeakReference<RepositoryListener<Obj>> reference : listeners) {
                final RepositoryListener<Obj> listener = reference.get();

                if (listener == null) {
                    remove.add(reference);
                } else {
                    listener.getExecutor().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSignalAdded(signalId);
                        }
                    });
                }
            }

            listeners.removeAll(remove);
        }
    }

    public void addListener(WeakReference<RepositoryListener<Obj>> listener) {
        synchronized (this) {
            // copy-on-write so running iterations keep their list
            listeners = new ArrayList<>(listeners);
            listeners.add(listener);
        }
    }

    /**
     * Matches on identity of the referenced listener and removes only the first match; an unknown
     * listener leaves the list untouched.
     */
    public void removeListener(RepositoryListener<Obj> listener) {
        synchronized (this) {
            WeakReference<RepositoryListener<Obj>> found = null;

            for (WeakReference<RepositoryListener<Obj>> reference : listeners) {
                if (reference.get() == listener) {
                    found = reference;
                    break;
                }
            }

            if (found != null) {
                listeners = new ArrayList<>(listeners);
                listeners.remove(found);
            }
        }
    }
}
