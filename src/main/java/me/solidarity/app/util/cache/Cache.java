/*
 * A key-value store interface for the memory and disk caches; callers pick an implementation and
 * pass a group with every put.
 */
package me.solidarity.app.util.cache;

/**
 * Values kept by key. Each value is put with a group: the key of what it was made from, such as
 * the photo whose thumbnail it is. Lookups go by key alone.
 */
public interface Cache<K, V> {
    /**
     * Returns null when nothing is kept under the key.
     */
    V get(K key);

    void put(K key, K group, V value);

    void clear();
}
