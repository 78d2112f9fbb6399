/*
 * Put encodes with the codec and overwrites the key's file, get reads the whole file back and
 * decodes it, and clear empties the folder. All three are synchronized on the cache, so on one
 * instance a read never overlaps a write. The folder is only created on the first put.
 */
package me.solidarity.app.util.cache;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.solidarity.app.log.Log;
import me.solidarity.app.util.cache.codec.Codec;

/**
 * Keeps values as files in a folder of the app's cache folder, one file a key, written and read
 * through the codec.
 */
public class DiskCache<K, V> implements Cache<K, V> {

    private final File folder;
    private final Codec<V> codec;

    public DiskCache(String name, Context context, Codec<V> codec) {
        this.folder = new File(context.getCacheDir(), name);
        this.codec = codec;
    }

    /**
     * The key's toString is the file name, so two keys with the same string share one file.
     */
    private File fileOf(K key) {
        return new File(folder, key.toString());
    }

    /**
     * A missing or unreadable file gives null.
     */
    @Override
    public synchronized V get(K key) {
        File file = fileOf(key);

        // isFile is false both for a missing path and for a folder; either gives null without
        // opening anything.
        if (!file.isFile()) {
            return null;
        }

        try {
            InputStream stream = new FileInputStream(file);
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = stream.read(buffer)) != -1) {
                    bytes.write(buffer, 0, count);
                }
                // The codec can still return null for bytes it cannot decode, and get passes that
                // null on.
                return codec.decode(bytes.toByteArray());
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            Log.warn("Failed to read cache file {}", file.getAbsolutePath(), e);
            return null;
        }
    }

    /**
     * A value the codec can't encode is not kept.
     */
    @Override
    public synchronized void put(K key, K group, V value) {
        // Encoding before the file is opened means a failed encode leaves any earlier file for the
        // key as it was.
        byte[] bytes = codec.encode(value);

        if (bytes == null) {
            return;
        }

        // mkdirs does nothing when the folder already exists.
        folder.mkdirs();

        File file = fileOf(key);

        try {
            OutputStream stream = new FileOutputStream(file);
            try {
                stream.write(bytes);
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            Log.warn("Failed to write cache file {}", file.getAbsolutePath(), e);
        }
    }

    @Override
    public synchronized void clear() {
        // listFiles gives null while the folder does not exist yet; only the files are deleted,
        // and the folder stays.
        File[] files = folder.listFiles();

        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
