/*
 * The byte conversion DiskCache uses: it stores what encode returns and hands out what decode
 * returns.
 */
package me.solidarity.app.util.cache.codec;

/**
 * Turns values into bytes and back. Both return null when they fail.
 */
public interface Codec<V> {
    byte[] encode(V value);

    V decode(byte[] bytes);
}
