/*
 * Each start command asks the node held by Bootstrap.INSTANCE to start, and the service offers no
 * binding.
 */
package me.solidarity.app.boot;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by Bootstrap.start. It keeps the app's process, and so the mesh node, running while no
 * screen is open, and is started again by the system after the process was killed.
 */
public class AppService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The node ignores a start once it has started, so this only starts a node that is not
        // running yet.
        Bootstrap.INSTANCE.node.start();

        // The intent is never read, so the null intent that a sticky restart delivers does no
        // harm.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so other components can only start this service.
        return null;
    }
}
