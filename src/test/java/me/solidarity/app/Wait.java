/*
 * until polls a condition every 10 ms for up to 20 s and runs the main looper between checks, so
 * main-thread work the app's threads post can complete. rows opens a Realm for one query and
 * always closes it.
 */
package me.solidarity.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.concurrent.Callable;

import me.solidarity.app.boot.Bootstrap;

/**
 * Test helpers: waits for the app's threads while the main thread runs its tasks, and counts stored rows.
 */
public class Wait {

    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        // fail throws, so the loop ends at the first check after the 20 s mark.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Runs the looper once more, so main-thread work posted as the condition turned true is
        // done before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stored rows of the type with the signal id. */
    public static int rows(Class<? extends RealmObject> type, long signalId) {
        Realm realm = Bootstrap.INSTANCE.database.getRealm();
        try {
            // Matches on the signalId field; the count is taken before the Realm closes.
            return realm.where(type).equalTo("signalId", signalId).findAll().size();
        } finally {
            realm.close();
        }
    }
}
