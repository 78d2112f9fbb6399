/*
 * Gives this device a persistent long node id, treating 0 as absent: getNodeId tries shared
 * preferences, then a file in the external Solidarity folder, and only if both yield 0 generates a
 * random id and writes it to both.
 */
package me.solidarity.app.boot.support;

import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Scanner;

import me.solidarity.app.log.Log;
import me.solidarity.app.signal.IdGenerator;

public class NodeIdStore {

    public Context context;

    public NodeIdStore(Context context) {
        this.context = context;
    }

    private File getStorageDir() {
        return new File(Environment.getExternalStorageDirectory(), "Solidarity");
    }

    private long generateNodeId() {
        long nodeId = IdGenerator.randomId();

        PreferenceManager.getDefaultSharedPreferences(this.context)
                .edit()
                .putLong("nodeId", nodeId)
                .apply();

        File storageDir = getStorageDir();
        storageDir.mkdirs();

        File nodeIdFile = new File(storageDir, "Solidarity.nodeId");
        // The old file is removed first; a write failure is only logged, and the id, already in
        // preferences, is still returned.
        nodeIdFile.delete();
        try {
            String text = Long.toString(nodeId);

            FileOutputStream stream = new FileOutputStream(nodeIdFile);
            stream.write(text.getBytes());
            stream.close();
        } catch (Exception e) {
            Log.error("Failed to save nodeId to {}", nodeIdFile.getAbsolutePath(), e);
        }

        Log.debug("Generated nodeId {}", nodeId);

        return nodeId;
    }

    private long readNodeId() {
        long nodeId = 0;

        String storageState = Environment.getExternalStorageState();
        // Read-only media still allows reading; otherwise 0 is returned.
        if (storageState.equals(Environment.MEDIA_MOUNTED) ||
                storageState.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {

            File storageDir = getStorageDir();
            File nodeIdFile = new File(storageDir, "Solidarity.nodeId");

            // A missing file returns 0 silently; unreadable or non-numeric content is logged and
            // also returns 0.
            try (Scanner scanner = new Scanner(nodeIdFile)) {
                nodeId = Long.parseLong(scanner.next());
            } catch (FileNotFoundException e) {
            } catch (Exception e) {
                Log.error("Failed to read nodeId from file {}", nodeIdFile.getAbsolutePath(), e);
            }
        }

        return nodeId;
    }

    public long getNodeId() {
        long nodeId = 0;
        try {
            // A ClassCastException, thrown when the stored nodeId has another type, leaves nodeId
            // at 0 so the file is tried next.
            nodeId = PreferenceManager.getDefaultSharedPreferences(this.context)
                    .getLong("nodeId", 0);
        } catch (ClassCastException e) {
        }

        if (nodeId == 0) {
            // Example: preferences cleared but the file holds 42, so 42 is returned and
            // preferences are not rewritten.
            nodeId = readNodeId();
        }

        if (nodeId == 0) {
            nodeId = generateNodeId();
        } else {
            Log.debug("Retrieved nodeId {}", nodeId);
        }

        return nodeId;
    }
}
