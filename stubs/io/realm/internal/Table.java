/*
 * Stand-in for Realm 0.8x's io.realm.internal.Table (served by no registry): a named table of typed
 * columns and rows, kept in memory by its store (ImplicitTransaction).
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class Table {
    private final String name;
    private final ReentrantLock writeLock;
    private final List<String> columnNames = new ArrayList<>();
    private final List<ColumnType> columnTypes = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();

    /** Rows change only on the thread that holds writeLock (a write transaction). */
    public Table(String name, ReentrantLock writeLock) {
        this.name = name;
        this.writeLock = writeLock;
    }

    public String getName() {
        return name;
    }

    /** Existing rows get the type's default value in the new column. */
    public long addColumn(ColumnType type, String name) {
        columnNames.add(name);
        columnTypes.add(type);
        for (Row row : rows) {
            row.addValue(type.getDefaultValue());
        }
        return columnNames.size() - 1;
    }

    /** "" means no primary key, the only setting the stand-in keeps. */
    public void setPrimaryKey(String columnName) {
        // Realm's Table makes the named column the primary key; this stub throws for every name
        // but "".
        if (!columnName.isEmpty()) {
            throw new UnsupportedOperationException("the stand-in keeps no primary key: " + columnName);
        }
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public ColumnType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    /** -1 when the table has no such column. */
    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    public long size() {
        return rows.size();
    }

    public Row getRow(long index) {
        return rows.get((int) index);
    }

    /** Adds a row holding each column's default value and returns its index. */
    public long addEmptyRow() {
        checkWritable();
        List<Object> values = new ArrayList<>();
        for (ColumnType type : columnTypes) {
            values.add(type.getDefaultValue());
        }
        rows.add(new Row(this, rows.size(), values));
        return rows.size() - 1;
    }

    /** Drops every row; rows already handed out are no longer attached. */
    public void clear() {
        checkWritable();
        for (Row row : rows) {
            row.detach();
        }
        rows.clear();
    }

    void checkWritable() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("no transaction is open on this thread");
        }
    }
}
