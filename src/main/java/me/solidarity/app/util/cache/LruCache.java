/*
 * Bounds an in-memory map by use: reads count as use, and each put checks the limit after
 * inserting. With maxSize 2, putting a and b, reading a, then putting c drops b.
 */
package me.solidarity.app.util.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps values in memory. Once more than maxSize values are kept, the least recently used one is
 * dropped; a maxSize of 0 or less sets no limit.
 */
public class LruCache<K, V> implements Cache<K, V> {

    private final int maxSize;
    private final LinkedHashMap<K, V> entries;

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
        // Access order, so the eldest entry is the least recently used one.
        this.entries = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // LinkedHashMap calls this after every insert; with maxSize 2, a third entry makes
                // the size 3 and evicts the eldest.
                return LruCache.this.maxSize > 0 && size() > LruCache.this.maxSize;
            }
        };
    }

    @Override
    public synchronized V get(K key) {
        return entries.get(key);
    }

    @Override
    public synchronized void put(K key, K group, V value) {
        entries.put(key, value);
    }

    @Override
    public synchronized void clear() {
        entries.clear();
    }
}
