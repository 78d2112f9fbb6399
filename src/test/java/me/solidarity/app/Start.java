package me.solidarity.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host (see the README's "Start"): Robolectric creates AppSolid from the manifest as
 * Android does, and the node then runs for the seconds of the setting solidarity.start.seconds while the
 * main thread does its work. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws InterruptedException {
        long end = System.currentTimeMillis() + 1000 * Long.getLong("solidarity.start.seconds", 60);

        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
