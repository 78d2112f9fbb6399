/*
 * Stand-in for Realm 0.8x's io.realm.internal.RealmObjectProxy (served by no registry): the mark of a
 * generated proxy class, which keeps a model class's fields in a table row.
 */
package io.realm.internal;

public interface RealmObjectProxy {
}
