/*
 * Stand-in for Realm 0.8x's io.realm.internal.Row (served by no registry): one row of a Table, read and
 * written by column index.
 */
package io.realm.internal;

import java.util.List;

public class Row {
    private final Table table;
    private final long index;
    private final List<Object> values;
    private boolean attached = true;

    Row(Table table, long index, List<Object> values) {
        this.table = table;
        this.index = index;
        this.values = values;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    /** False once its table has been cleared. */
    public boolean isAttached() {
        return attached;
    }

    public long getLong(long columnIndex) {
        return (Long) get(columnIndex);
    }

    public void setLong(long columnIndex, long value) {
        set(columnIndex, value);
    }

    public double getDouble(long columnIndex) {
        return (Double) get(columnIndex);
    }

    public void setDouble(long columnIndex, double value) {
        set(columnIndex, value);
    }

    /** The value as its column type keeps it (ColumnType). */
    public Object get(long columnIndex) {
        checkAttached();
        return values.get((int) columnIndex);
    }

    public void set(long columnIndex, Object value) {
        table.checkWritable();
        checkAttached();
        values.set((int) columnIndex, value);
    }

    void addValue(Object value) {
        values.add(value);
    }

    void detach() {
        attached = false;
    }

    private void checkAttached() {
        if (!attached) {
            throw new IllegalStateException("this row has been removed");
        }
    }
}
