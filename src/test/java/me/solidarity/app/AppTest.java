/*
 * Exercises the application that Robolectric starts, with no peer link: start-up, the node id
 * store, the database version check, photo import and thumbnails, the results controller, the
 * location cache and memory-trim events. Each test reaches these parts through Bootstrap.INSTANCE.
 * Many results come back on other threads, so they are gathered in the results list and waited for
 * with Wait.until while the main looper runs. Sticky events are cleared after each test because
 * the bus outlives the application built for that test.
 */
package me.solidarity.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import me.solidarity.app.boot.AppService;
import me.solidarity.app.boot.AppSolid;
import me.solidarity.app.boot.Bootstrap;
import me.solidarity.app.boot.support.NodeIdStore;
import me.solidarity.app.db.Database;
import me.solidarity.app.db.entity.Idea;
import me.solidarity.app.db.entity.ObjectInfo;
import me.solidarity.app.db.entity.PhotoData;
import me.solidarity.app.db.results.DbResultsController;
import me.solidarity.app.db.results.PositionListener;
import me.solidarity.app.net.MeshNode;
import me.solidarity.app.signal.IdGenerator;
import me.solidarity.app.util.callback.LocationCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app's jobs that need no link, each through the AppSolid that Robolectric creates from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    private final AppSolid app = (AppSolid) RuntimeEnvironment.getApplication();
    /**
     * Filled by recorder and by the thumbnail and controller listeners; tests wait on its size.
     */
    private final List<Object> results = new ArrayList<>();

    @After
    public void forgetStickyEvents() {
        // EventBus is a process singleton: the next app must post its own.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * A callback that records the result only when it is delivered on the main thread, and a
     * marker string otherwise, so a callback on the wrong thread makes the list comparison fail.
     */
    private LocationCallback<Object> recorder() {
        return new LocationCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                results.add(Looper.myLooper() == Looper.getMainLooper() ? result : "off the main thread");
            }

            @Override
            public void onFailure() {
                results.add("failure");
            }
        };
    }

    /**
     * A PNG of a blank ARGB bitmap of the given size; the quality of 100 is ignored because PNG is
     * lossless.
     */
    private static byte[] png(int width, int height) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void startKnowsItsNodeOpensTheDatabaseStartsTheNodeAndAsksForALocation() throws Exception {
        assertSame(app, Bootstrap.INSTANCE.app);
        assertNotEquals(0, Bootstrap.INSTANCE.nodeId);
        // Opening a Realm shows the database is ready; every getRealm call must be closed by its
        // caller.
        Bootstrap.INSTANCE.database.getRealm().close();
        // Start-up launched the app's service.
        assertEquals(AppService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The node posts its peer count as a sticky event from its own thread; with no links the
        // count is 0.
        Wait.until(() -> EventBus.getDefault().getStickyEvent(MeshNode.PeerCountEvent.class) != null);
        assertEquals(0, EventBus.getDefault().getStickyEvent(MeshNode.PeerCountEvent.class).count);

        // The request made at start caches the fix that comes, and getLocation answers from it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.5);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // The raw cast lets the LocationCallback<Object> recorder stand in for the callback type
        // getLocation takes.
        Bootstrap.INSTANCE.location.getLocation((LocationCallback) recorder());
        assertEquals(52.5, ((Location) results.get(0)).getLatitude(), 0);
    }

    @Test
    public void nodeIdComesFromPreferencesElseTheFileElseANewOneWrittenToBoth() throws Exception {
        long id = Bootstrap.INSTANCE.nodeId;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        File file = new File(Environment.getExternalStorageDirectory(), "Solidarity/Solidarity.nodeId");
        // Start-up stored the id in both the preferences and the file, as its decimal text.
        assertEquals(id, prefs.getLong("nodeId", 0));
        assertEquals(Long.toString(id), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        // A nonzero preference is used as it stands.
        prefs.edit().putLong("nodeId", 7).commit();
        assertEquals(7, new NodeIdStore(app).getNodeId());

        // A zero preference counts as none, so with storage mounted the id is read back from the
        // file.
        prefs.edit().putLong("nodeId", 0).commit();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(id, new NodeIdStore(app).getNodeId());

        // A file holding 0 also counts as none: a new id is made and written to both places.
        Files.write(file.toPath(), "0".getBytes(StandardCharsets.UTF_8));
        long fresh = new NodeIdStore(app).getNodeId();
        assertTrue(fresh != 0 && fresh != id);
        assertEquals(fresh, prefs.getLong("nodeId", 0));
        assertEquals(Long.toString(fresh), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void dataOfAnotherAppVersionIsDiscardedAndOfTheSameKept() {
        Realm realm = Bootstrap.INSTANCE.database.getRealm();
        // A row with signal id 5, for the version check to keep or drop.
        realm.beginTransaction();
        realm.copyToRealm(new ObjectInfo(5, 0));
        realm.commitTransaction();
        realm.close();

        // The stored version matches the app's, so the row survives a new Database.
        new Database(app);
        assertEquals(1, Wait.rows(ObjectInfo.class, 5));

        // A stored version of 2 differs from the app's 1, so the data is dropped and the
        // preference is reset to 1.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("db.version", 2).commit();
        new Database(app);
        assertEquals(0, Wait.rows(ObjectInfo.class, 5));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("db.version", 0));
    }

    @Test
    public void importImageDecodesWithTheSampleSizeAndSendsAPhotoElseFails() throws Exception {
        File image = new File(app.getCacheDir(), "big.png");
        Files.write(image.toPath(), png(2600, 2600));
        File text = new File(app.getCacheDir(), "text.png");
        Files.write(text.toPath(), "no image".getBytes(StandardCharsets.UTF_8));

        Bootstrap.INSTANCE.database.photos.importImage(Uri.fromFile(image), recorder());
        Bootstrap.INSTANCE.database.photos.importImage(Uri.fromFile(text), recorder());
        // A missing file fails in the same way as one that cannot be decoded.
        Bootstrap.INSTANCE.database.photos.importImage(Uri.fromFile(new File(app.getCacheDir(), "none")), recorder());
        Wait.until(() -> results.size() == 3);
        // Results come in call order, and a successful import reports true.
        assertEquals(List.of(true, "failure", "failure"), results);

        // The photo signal was broadcast, so this node stored it: halved, since both sides were above 2560.
        Wait.until(() -> {
            Realm realm = Bootstrap.INSTANCE.database.getRealm();
            try {
                // Each poll opens a fresh Realm and always closes it, because Wait.until calls the
                // condition repeatedly.
                return realm.where(PhotoData.class).findAll().size() == 1;
            } finally {
                realm.close();
            }
        });
        Realm realm = Bootstrap.INSTANCE.database.getRealm();
        byte[] data = realm.where(PhotoData.class).findFirst().getData();
        realm.close();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        // 2600 / 2 = 1300, and the stored photo has been re-encoded as JPEG.
        assertEquals(1300, bounds.outWidth);
        assertEquals("image/jpeg", bounds.outMimeType);
    }

    @Test
    public void thumbnailsAreScaledToFitAndCachedOnDiskAndInMemory() throws Exception {
        // An id one past that of a generated photo signal, used both for the stored photo and as
        // the key for its thumbnails.
        final long id = IdGenerator.photoSignal(new byte[] {1}).getSignalId() + 1;
        Bootstrap.INSTANCE.database.photos.storePhoto(IdGenerator.photoSignal(png(400, 200)).toBuilder().setSignalId(id).build());
        Wait.until(() -> Wait.rows(PhotoData.class, id) == 1);

        // 400 × 200 scaled to fit 100 × 100 keeps its 2:1 ratio and becomes 100 × 50.
        Bootstrap.INSTANCE.database.photos.loadThumbnail(id, 100, 100, bitmap -> results.add(bitmap));
        Wait.until(() -> results.size() == 1);
        // The stored photo is gone: what follows is served from the caches.
        Realm.deleteRealm(new RealmConfiguration.Builder(app).build());
        Bootstrap.INSTANCE.database.photos.loadThumbnail(id, 100, 100, bitmap -> results.add(bitmap));
        // Fitting 50 × 50 gives 50 × 25, from the caches, since the store was deleted.
        Bootstrap.INSTANCE.database.photos.loadThumbnail(id, 50, 50, bitmap -> results.add(bitmap));
        // There is no photo and no cache entry for this id, so the callback gets null.
        Bootstrap.INSTANCE.database.photos.loadThumbnail(id + 1, 50, 50, bitmap -> results.add(bitmap));
        Wait.until(() -> results.size() == 4);

        for (int i = 0; i < 3; i++) {
            Bitmap bitmap = (Bitmap) results.get(i);
            assertEquals(i < 2 ? 100 : 50, bitmap.getWidth());
            assertEquals(i < 2 ? 50 : 25, bitmap.getHeight());
        }
        assertNull(results.get(3));
        // The 100 × 100 thumbnail was written to the disk cache under a name holding the id and
        // the size.
        assertTrue(new File(app.getCacheDir(), "thumbs/thumb-1-" + id + "-100x100").isFile());
    }

    /**
     * An idea with the given signal id and date; its text holds the id.
     */
    private static Idea idea(long signalId, long date) {
        Idea idea = new Idea(signalId, 1, "idea " + signalId);
        idea.setDate(date);
        return idea;
    }

    @Test
    public void resultsControllerKeepsTheSortOrderAndStopsOnRelease() throws Exception {
        Bootstrap.INSTANCE.database.ideas.save(idea(1, 100));
        Bootstrap.INSTANCE.database.ideas.save(idea(2, 300));
        // Sorted on date with false, which the assertions show to mean newest first.
        DbResultsController<Idea> controller = new DbResultsController<>(Bootstrap.INSTANCE.database.ideas, null,
                new PositionListener<Idea>() {
                    @Override
                    public void onInserted(Idea object, int position) {
                        results.add(object.getSignalId() + "@" + position);
                    }
                }, "date", false);
        controller.load();
        Realm realm = Bootstrap.INSTANCE.database.getRealm();
        // Idea 2 has the later date, 300, so it is at position 0.
        assertEquals(2, controller.getObjectAt(realm, 0).getSignalId());
        realm.close();

        Bootstrap.INSTANCE.database.ideas.save(idea(3, 200));
        Bootstrap.INSTANCE.database.ideas.save(idea(4, 50));
        Wait.until(() -> results.size() == 2);
        // Date 200 falls between 300 and 100, so idea 3 is inserted at 1; date 50 is the oldest of
        // four, so idea 4 lands at 3.
        assertEquals(List.of("3@1", "4@3"), results);

        // After release, a new save leaves the controller at four rows, even once the main looper
        // has run.
        controller.release();
        Bootstrap.INSTANCE.database.ideas.save(idea(5, 400));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, controller.size());
    }

    @Test
    public void locationFixIsCachedAndWithoutAnyTheRequestFails() throws Exception {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With every provider off, the request has neither a fix nor a cached one, so it fails.
        for (String provider : manager.getAllProviders()) {
            shadowOf(manager).setProviderEnabled(provider, false);
        }
        Bootstrap.INSTANCE.location.requestLocation((LocationCallback) recorder());
        Wait.until(() -> results.size() == 1);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.1);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // An enabled provider with a last known fix answers the request, and that fix is cached.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Bootstrap.INSTANCE.location.requestLocation((LocationCallback) recorder());
        Wait.until(() -> results.size() == 2);

        // No fix now: the cached one is handed on.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Bootstrap.INSTANCE.location.requestLocation((LocationCallback) recorder());
        Wait.until(() -> results.size() == 3);
        assertEquals(List.of("failure", fix, fix), results);
    }

    /**
     * This EventBus calls public onEvent methods found by name, so the subscriber needs no
     * annotation.
     */
    public static class TrimMemorySubscriber {
        public final List<Integer> levels = new ArrayList<>();

        public void onEvent(AppSolid.TrimMemoryEvent event) {
            levels.add(event.level);
        }
    }

    @Test
    public void trimMemoryAtOrAboveUiHiddenIsPosted() {
        TrimMemorySubscriber subscriber = new TrimMemorySubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            // RUNNING_LOW ranks below UI_HIDDEN and is not posted; UI_HIDDEN and COMPLETE are
            // posted.
            app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
            app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
            app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        } finally {
            // Unregistered in finally, so a failing call leaves no subscriber on the process-wide
            // bus.
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals(List.of(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, ComponentCallbacks2.TRIM_MEMORY_COMPLETE), subscriber.levels);
    }
}
