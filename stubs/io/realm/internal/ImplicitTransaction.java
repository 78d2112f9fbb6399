/*
 * Stand-in for Realm 0.8x's io.realm.internal.ImplicitTransaction (served by no registry): here the
 * in-memory store of one Realm path, its tables by name, shared by every instance opened on that path.
 */
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Realm's reads and writes the database file at path; nothing here is written there, so a store
 * lasts only while the process runs.
 */
public class ImplicitTransaction {
    private final String path;
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<String, Table> tables = new HashMap<>();

    public ImplicitTransaction(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Held by a write transaction from begin to commit, and by each read, so a read sees no write
     * half done.
     */
    public ReentrantLock getWriteLock() {
        return writeLock;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /** Creates the table, with no columns, when the store has none of that name. */
    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name, writeLock);
            tables.put(name, table);
        }
        return table;
    }

    /** Drops every table and its rows. */
    public void clear() {
        for (Table table : tables.values()) {
            table.clear();
        }
        tables.clear();
    }
}
