/*
 * Stand-in for Realm 0.8x's io.realm.Realm (served by no registry): an in-memory object store, one per
 * configuration path, living for the process. A model class with a generated proxy (PhotoRealmProxy)
 * is kept in table rows through that proxy, as Realm's own generated code is used; the other model
 * classes are copied field by field into rows of a table made from their declared fields.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Realm implements Closeable {
    /** The generated proxies of a build: a real build's generated module lists them. */
    private static final String[] PROXY_CLASSES = {"io.realm.PhotoRealmProxy"};
    private static List<Class<?>> proxies;

    private static final Map<String, ImplicitTransaction> stores = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final ImplicitTransaction store;
    /** Objects copied field by field, written to their rows at commit. */
    private final List<RealmObject> unwritten = new ArrayList<>();
    private boolean inTransaction;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Opens an instance: every proxy's table is made (initTable) and checked (validateTable). */
    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = store(configuration.getPath());
        store.getWriteLock().lock();
        try {
            try {
                for (Class<?> proxy : proxyClasses()) {
                    initTable(proxy);
                }
            } catch (RealmMigrationNeededException exception) {
                if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    throw exception;
                }
                store.clear();
                for (Class<?> proxy : proxyClasses()) {
                    initTable(proxy);
                }
            }
        } finally {
            store.getWriteLock().unlock();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("configuration is null");
        }
        defaultConfiguration = configuration;
    }

    /** A new instance on each call; instances of one path share its store. */
    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new NullPointerException("no default configuration has been set");
        }
        return new Realm(defaultConfiguration);
    }

    /** Empties the store of the configuration's path; objects read from it are no longer valid. */
    public static void deleteRealm(RealmConfiguration configuration) {
        ImplicitTransaction store = store(configuration.getPath());
        store.getWriteLock().lock();
        try {
            store.clear();
        } finally {
            store.getWriteLock().unlock();
        }
    }

    private static synchronized ImplicitTransaction store(String path) {
        ImplicitTransaction store = stores.get(path);
        if (store == null) {
            store = new ImplicitTransaction(path);
            stores.put(path, store);
        }
        return store;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public void checkIfValid() {
        // Only whether the instance is closed is checked here. Realm also throws when an instance
        // is used on a thread other than the one that opened it.
        if (closed) {
            throw new IllegalStateException("this Realm instance is closed");
        }
    }

    boolean isClosed() {
        return closed;
    }

    /** A transaction still open is ended, keeping what it wrote. */
    @Override
    public void close() {
        if (inTransaction) {
            endTransaction();
        }
        closed = true;
    }

    /** Waits for a write transaction of another thread on the same store to end. */
    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("a transaction is already open");
        }
        store.getWriteLock().lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("no transaction is open");
        }
        try {
            writeUnwritten();
        } finally {
            endTransaction();
        }
    }

    private void endTransaction() {
        unwritten.clear();
        inTransaction = false;
        store.getWriteLock().unlock();
    }

    /** Commits what the transaction wrote; when it throws, the transaction ends and the exception goes on. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("transaction is null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } finally {
            // A failed transaction ends here, and only the pending field-by-field copies are
            // dropped. Rows that were already added or set through a proxy stay in the store.
            // Realm, by contrast, cancels the transaction and rolls those writes back.
            if (inTransaction) {
                endTransaction();
            }
        }
    }

    /** A new stored object with default values: a proxy over its row, or a plain object written at commit. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        Table table = table(clazz);
        E object = newObject(clazz, table.getRow(table.addEmptyRow()));
        if (!(object instanceof RealmObjectProxy)) {
            unwritten.add(object);
        }
        return object;
    }

    /** Stores a copy of the object and returns it; an object already stored in this Realm is returned as it is. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("object is null");
        }
        Class<E> clazz = (Class<E>) modelClass(object.getClass());
        Class<?> proxy = proxyClass(clazz);
        if (proxy != null) {
            return (E) invokeStatic(proxy, "copyOrUpdate", this, object, false, new HashMap<RealmObject, RealmObjectProxy>());
        }
        if (object.realm != null && object.realm.getPath().equals(getPath())) {
            return object;
        }
        E stored = createObject(clazz);
        try {
            for (Field field : fields(clazz)) {
                field.set(stored, field.get(object));
            }
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException(exception);
        }
        return stored;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, null);
    }

    public <E extends RealmObject> RealmResults<E> allObjects(Class<E> clazz) {
        return where(clazz).findAll();
    }

    /**
     * The rows of the class's table (or of scope, when given) that match, in table order or sorted by
     * order when given.
     */
    List<Row> findRows(Class<? extends RealmObject> clazz, List<Row> scope, Predicate<Row> condition, Comparator<Row> order) {
        checkIfValid();
        store.getWriteLock().lock();
        try {
            writeUnwritten();
            List<Row> rows = scope;
            if (rows == null) {
                Table table = table(clazz);
                rows = new ArrayList<>();
                for (long i = 0; i < table.size(); i++) {
                    rows.add(table.getRow(i));
                }
            }
            List<Row> found = new ArrayList<>();
            for (Row row : rows) {
                if (row.isAttached() && condition.test(row)) {
                    found.add(row);
                }
            }
            if (order != null) {
                found.sort(order);
            }
            return found;
        } finally {
            store.getWriteLock().unlock();
        }
    }

    /**
     * The column of a field of the class. type, when given, is the storage type of the value it is
     * compared with, which must be the column's.
     */
    long columnIndex(Class<? extends RealmObject> clazz, String fieldName, ColumnType type) {
        store.getWriteLock().lock();
        try {
            Table table = table(clazz);
            long column = table.getColumnIndex(fieldName);
            if (column == -1) {
                throw new IllegalArgumentException(clazz.getSimpleName() + " has no field " + fieldName);
            }
            if (type != null && table.getColumnType(column) != type) {
                throw new IllegalArgumentException("field " + fieldName + " holds " + table.getColumnType(column) + ", not " + type);
            }
            return column;
        } finally {
            store.getWriteLock().unlock();
        }
    }

    /** The stored object of a row: a proxy over it, or a plain object holding a copy of its values. */
    <E extends RealmObject> E get(Class<E> clazz, Row row) {
        checkIfValid();
        E object = newObject(clazz, row);
        if (!(object instanceof RealmObjectProxy)) {
            try {
                for (Field field : fields(clazz)) {
                    Object value = row.get(row.getTable().getColumnIndex(field.getName()));
                    if (field.getType() == byte.class) { // its column keeps it as a Long
                        value = (byte) (long) (Long) value;
                    }
                    field.set(object, value);
                }
            } catch (IllegalAccessException exception) {
                throw new IllegalStateException(exception);
            }
        }
        return object;
    }

    /** Writes the values of the objects copied field by field into their rows. */
    private void writeUnwritten() {
        try {
            for (RealmObject object : unwritten) {
                for (Field field : fields(object.getClass())) {
                    Object value = field.get(object);
                    if (value instanceof Number && ColumnType.of(field.getType()) == ColumnType.INTEGER) {
                        value = ((Number) value).longValue();
                    }
                    object.row.set(object.row.getTable().getColumnIndex(field.getName()), value);
                }
            }
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException(exception);
        }
        unwritten.clear();
    }

    private <E extends RealmObject> E newObject(Class<E> clazz, Row row) {
        Class<?> proxy = proxyClass(clazz);
        try {
            @SuppressWarnings("unchecked")
            E object = (E) ((proxy != null) ? proxy : clazz).getDeclaredConstructor().newInstance();
            object.realm = this;
            object.row = row;
            return object;
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("cannot make a " + clazz.getName(), exception);
        }
    }

    /** The class's table, made when the store has none: by the proxy, or from the declared fields. */
    private Table table(Class<? extends RealmObject> clazz) {
        Class<?> proxy = proxyClass(clazz);
        if (proxy != null) {
            String name = (String) invokeStatic(proxy, "getTableName");
            if (!store.hasTable(name)) {
                initTable(proxy);
            }
            return store.getTable(name);
        }
        String name = "class_" + clazz.getSimpleName();
        if (!store.hasTable(name)) {
            Table table = store.getTable(name);
            for (Field field : fields(clazz)) {
                ColumnType type = ColumnType.of(field.getType());
                if (type == null) {
                    throw new IllegalArgumentException("field " + field.getName() + " of " + clazz.getSimpleName() + " has a type no column keeps: " + field.getType().getName());
                }
                table.addColumn(type, field.getName());
            }
        }
        return store.getTable(name);
    }

    private void initTable(Class<?> proxy) {
        invokeStatic(proxy, "initTable", store);
        invokeStatic(proxy, "validateTable", store);
    }

    /** The stored fields of a model class copied field by field: its declared fields that are not static. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Class<?> modelClass(Class<?> clazz) {
        return RealmObjectProxy.class.isAssignableFrom(clazz) ? clazz.getSuperclass() : clazz;
    }

    private static List<Class<?>> proxyClasses() {
        if (proxies == null) {
            List<Class<?>> found = new ArrayList<>();
            for (String name : PROXY_CLASSES) {
                try {
                    found.add(Class.forName(name));
                } catch (ClassNotFoundException exception) {
                    // not in this build: its model class is copied field by field
                }
            }
            proxies = found;
        }
        return proxies;
    }

    private static Class<?> proxyClass(Class<?> clazz) {
        for (Class<?> proxy : proxyClasses()) {
            if (proxy.getSuperclass() == modelClass(clazz)) {
                return proxy;
            }
        }
        return null;
    }

    private static Object invokeStatic(Class<?> clazz, String name, Object... args) {
        try {
            for (Method method : clazz.getMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    return method.invoke(null, args);
                }
            }
            throw new IllegalStateException(clazz.getName() + " has no method " + name);
        } catch (InvocationTargetException exception) {
            if (exception.getCause() instanceof RuntimeException) {
                throw (RuntimeException) exception.getCause();
            }
            throw new IllegalStateException(exception.getCause());
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
