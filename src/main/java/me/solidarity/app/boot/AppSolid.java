/*
 * Application entry point: on create it installs leak detection, then initializes and starts the
 * shared Bootstrap; on a memory trim at UI-hidden level or higher it posts that level on the
 * default EventBus.
 */
package me.solidarity.app.boot;

import de.greenrobot.event.EventBus;

import android.app.Application;
import android.content.Context;

import com.squareup.leakcanary.LeakCanary;

public class AppSolid extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LeakCanary.install(this);

        // start needs the node and location provider that init builds.
        Bootstrap.INSTANCE.init(this);

        Bootstrap.INSTANCE.start();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        if (level >= TRIM_MEMORY_UI_HIDDEN) {
            EventBus.getDefault().post(new TrimMemoryEvent(level));
        }
    }

    public static class TrimMemoryEvent {
        public int level;

        public TrimMemoryEvent(int level) {
            this.level = level;
        }
    }
}
