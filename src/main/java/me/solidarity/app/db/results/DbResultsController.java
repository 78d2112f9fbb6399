/*
 * Keeps an ordered list of signal ids for one repository's entities, matching a Realm sort on one
 * field, and reports where each newly saved entity lands. load fills the list from a sorted query
 * and only then registers the controller as a weak listener. Each insert finds the first known
 * entity that sorts after the new one and places the new id before it, then tells the position
 * listener. Rows are fetched again by signal id through getObjectAt.
 */
package me.solidarity.app.db.results;

import io.mesh.util.task.TaskRunner;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.solidarity.app.boot.Bootstrap;
import me.solidarity.app.db.entity.Entity;
import me.solidarity.app.db.repository.Repository;
import me.solidarity.app.db.repository.RepositoryListener;
import me.solidarity.app.util.lifecycle.Lifecycle;
import me.solidarity.app.log.Log;

public class DbResultsController<Obj extends RealmObject & Entity> extends Lifecycle implements RepositoryListener<Obj> {

    private Repository<Obj> repository;

    /**
     * Executor on which the repository posts onSignalAdded; the main task runner when none is
     * given.
     */
    private TaskRunner executor;

    private PositionListener listener;

    private String sortField;
    private boolean ascending;
    private Method sortGetter;

    private List<Long> signalIds = new ArrayList<Long>();

    public DbResultsController(Repository<Obj> repository, TaskRunner executor, PositionListener listener, String sortField, boolean ascending) {
        this.repository = repository;
        this.executor = (executor != null) ? executor : TaskRunner.MAIN;
        this.listener = listener;
        this.sortField = sortField;
        this.ascending = ascending;

        // Capitalises the first letter, so "date" gives "getDate"; an empty sortField throws here.
        String methodName = "get" + Character.toUpperCase(sortField.charAt(0)) + sortField.substring(1);

        try {
            // Only methods declared on the entity class itself are found. On failure sortGetter
            // stays null, and readSortValue later logs and returns null.
            this.sortGetter = repository.type.getDeclaredMethod(methodName);
        } catch (NoSuchMethodException exception) {
            Log.error("DbResultsController: Failed to retrieve getter for sort field.", exception);
        }
    }

    /**
     * Returns null when the getter is missing or throws, which makes onSignalAdded ignore the
     * object.
     */
    private Object readSortValue(Obj object) {
        Object value = null;

        try {
            value = sortGetter.invoke(object);
        } catch (Exception exception) {
            Log.error("DbResultsController: Failed to invoke getter for sort field.", exception);
        }

        return value;
    }

    /**
     * position indexes the local id list, so it must be below size(); the row is fetched by signal
     * id in the caller's Realm.
     */
    public Obj getObjectAt(Realm realm, int position) {
        long signalId = signalIds.get(position);

        return realm.where(repository.type).equalTo("signalId", signalId).findFirst();
    }

    @Override
    protected void onClose() {
        repository.removeListener(this);

        super.onClose();
    }

    @Override
    public void onSignalAdded(long signalId) {
        Realm realm = Bootstrap.INSTANCE.database.getRealm();

        try {
            Obj object = realm.where(repository.type).equalTo("signalId", signalId).findFirst();

            if (object == null) {
                Log.error("Added object not found.");
                return;
            }

            Object value = readSortValue(object);

            if (value == null) {
                return;
            }

            // Only Date, Integer, Long, Float and Double values are handled; any other type is
            // logged and the object dropped. The comparison is strict, so entries with an equal
            // value are not in the results and the new id ends up after them.
            RealmResults<Obj> results = null;

            // objects that sort after the new one
            if (value instanceof Date) {
                if (this.ascending) {
                    results = realm.where(repository.type).greaterThan(sortField, (Date)value).findAllSorted(sortField, ascending);
                } else {
                    results = realm.where(repository.type).lessThan(sortField, (Date) value).findAllSorted(sortField, ascending);
                }
            } else if (value instanceof Integer) {
                if (this.ascending) {
                    results = realm.where(repository.type).greaterThan(sortField, (Integer)value).findAllSorted(sortField, ascending);
                } else {
                    results = realm.where(repository.type).lessThan(sortField, (Integer)value).findAllSorted(sortField, ascending);
                }
            } else if (value instanceof Long) {
                if (this.ascending) {
                    results = realm.where(repository.type).greaterThan(sortField, (Long)value).findAllSorted(sortField, ascending);
                } else {
                    results = realm.where(repository.type).lessThan(sortField, (Long)value).findAllSorted(sortField, ascending);
                }
            } else if (value instanceof Float) {
                if (this.ascending) {
                    results = realm.where(repository.type).greaterThan(sortField, (Float)value).findAllSorted(sortField, ascending);
                } else {
                    results = realm.where(repository.type).lessThan(sortField, (Float)value).findAllSorted(sortField, ascending);
                }
            } else if (value instanceof Double) {
                if (this.ascending) {
                    results = realm.where(repository.type).greaterThan(sortField, (Double)value).findAllSorted(sortField, ascending);
                } else {
                    results = realm.where(repository.type).lessThan(sortField, (Double)value).findAllSorted(sortField, ascending);
                }
            } else {
                Log.error("Unknown type of sort field value.");
                return;
            }

            // Defaults to the end when no later-sorting entity is in the list. With ascending A=1,
            // B=3, C=5 and a new value 4, results hold only C, found at index 2, so the new id
            // goes in at 2, between B and C.
            int position = signalIds.size();

            for (Obj obj : results) {
                int idx = signalIds.indexOf(obj.getSignalId());

                if (idx != -1) {
                    position = idx;
                    break;
                }
            }

            signalIds.add(position, signalId);

            // The object stays valid only until the Realm is closed in finally.
            listener.onInserted(object, position);
        } finally {
            realm.close();
        }
    }

    @Override
    public TaskRunner getExecutor() {
        return executor;
    }

    /**
     * The listener is registered only after the initial ids are read; a second call would append
     * the same ids again.
     */
    public void load() {
        Realm realm = Bootstrap.INSTANCE.database.getRealm();

        try {
            RealmResults<Obj> results = realm.where(repository.type).findAllSorted(sortField, ascending);

            for (Obj obj : results) {
                signalIds.add(obj.getSignalId());
            }

            repository.addListener(new WeakReference<RepositoryListener<Obj>>(this));
        } finally {
            realm.close();
        }
    }

    public int size() {
        return signalIds.size();
    }
}
