/*
 * Stand-in for Realm 0.8x's io.realm.RealmResults (served by no registry): the rows a query found, read
 * as stored objects while their Realm is open.
 */
package io.realm;

import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.List;

/**
 * Realm's results update themselves after later commits on a looper thread; these keep only the
 * rows the query found.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Row> rows;

    RealmResults(Realm realm, Class<E> clazz, List<Row> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return realm.get(clazz, rows.get(index));
    }

    @Override
    public int size() {
        realm.checkIfValid();
        return rows.size();
    }

    /** A query over these results only. */
    public RealmQuery<E> where() {
        realm.checkIfValid();
        return new RealmQuery<>(realm, clazz, rows);
    }
}
