/*
 * Drives MainActivity as a user would: launching it, switching tabs, pressing buttons, answering
 * pickers and pressing back, then reading the toolbar, the lists and the snackbar. Work done by
 * the node, the database and the location service on their own threads is waited for with await,
 * which advances the main looper 50 ms between polls so posted and delayed UI work runs. Data is
 * seeded through Bootstrap.INSTANCE before launch or delivered as frames through arrive. tearDown
 * destroys any live activity and clears sticky events, so each test starts from the same state.
 */
package me.solidarity.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.leakcanary.DebuggerControl;
import com.squareup.leakcanary.ExcludedRefs;
import com.squareup.leakcanary.GcTrigger;
import com.squareup.leakcanary.HeapDumper;
import com.squareup.leakcanary.RefWatcher;

import de.greenrobot.event.EventBus;

import io.mesh.link.Links;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.solidarity.app.R;
import me.solidarity.app.activity.ideas.IdeasAdapter;
import me.solidarity.app.boot.Bootstrap;
import me.solidarity.app.db.Database;
import me.solidarity.app.db.entity.Idea;
import me.solidarity.app.db.entity.Photo;
import me.solidarity.app.net.MeshNode;
import me.solidarity.app.signal.IdGenerator;
import me.solidarity.proto.SignalProto.Signal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The screens as a user meets them, through the launcher. Ideas and photos from other nodes arrive as
 * frames on the node, as the transport hands them over.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void tearDown() {
        // An activity that a test already destroyed is not destroyed again.
        if (controller != null && !activity.isDestroyed()) controller.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    private void launch() {
        // setup takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by 50 ms, running tasks that fall due in that time as
        // well as those already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The node, the database and the location run on threads of their own: waits up to 20 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 2000 polls 10 ms apart, each also adding 50 ms of looper time.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checked once more, so a timeout fails here as an assertion.
        assertTrue(done.getAsBoolean());
    }

    /** A frame from a peer node, handed to the node on its own thread as the transport does. */
    private static void arrive(Signal signal) {
        final MeshNode node = Bootstrap.INSTANCE.node;
        // Posted to the node's looper so onFrameReceived runs on the node's thread; the frame
        // comes from peer 77 with no link object.
        node.looper.post(() -> node.onFrameReceived(null, Links.peer(77), signal.toByteArray()));
    }

    private static Signal photo(int color, long ageMs) {
        // A larger ageMs marks an older photo, and the newest-first order of the grid follows it.
        return IdGenerator.photoSignal(png(color)).toBuilder().setAgems(ageMs).build();
    }

    private static byte[] png(int color) {
        // A 60 × 40 PNG of a single colour, so the middle pixel of any thumbnail identifies the
        // photo.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static int count(Class<? extends io.realm.RealmObject> type) {
        Realm realm = Bootstrap.INSTANCE.database.getRealm();
        try {
            return realm.where(type).findAll().size();
        } finally {
            realm.close();
        }
    }

    private <T extends View> T view(int id) {
        // The cast is unchecked: the caller's declared type decides it, and a wrong type fails
        // where the view is used.
        return (T) activity.findViewById(id);
    }

    private String snackbar() {
        TextView text = view(android.support.design.R.id.snackbar_text);
        // null when no snackbar is on screen.
        return text == null ? null : text.getText().toString();
    }

    private List<String> ideas() {
        RecyclerView list = view(R.id.ideas_listview);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only rows that are laid out have views; a row off screen is listed as null.
            View row = list.getLayoutManager().findViewByPosition(i);
            texts.add(row == null ? null : ((TextView) row.findViewById(R.id.ideas_idea_textView)).getText().toString());
        }
        return texts;
    }

    private RecyclerView showPhotos() {
        ((TabLayout) view(R.layout.tab_layout)).getTabAt(1).select();
        idle();
        return view(R.id.photos_listview);
    }

    /** The colour in the middle of a cell's thumbnail; 0 until it has one. */
    private static int thumbnail(RecyclerView grid, int position) {
        View cell = grid.getLayoutManager().findViewByPosition(position);
        // A cell that is not laid out yet, or that has no drawable, counts as having no thumbnail.
        BitmapDrawable drawable = cell == null ? null : (BitmapDrawable) ((ImageView) cell).getDrawable();
        if (drawable == null) return 0;
        Bitmap bitmap = drawable.getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static boolean near(int expected, int color) {
        // Each channel may differ by less than 16, which allows for encoding and scaling; the
        // colour must also be fully opaque.
        return Math.abs(Color.red(expected) - Color.red(color)) < 16 && Math.abs(Color.green(expected) - Color.green(color)) < 16
                && Math.abs(Color.blue(expected) - Color.blue(color)) < 16 && Color.alpha(color) == 255;
    }

    private void locationFix(boolean available) {
        // Grants the permission first, then turns location on or off; when on, a GPS fix at 52.5,
        // 13.4 with the current time is fed to the location manager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE));
        locations.setLocationEnabled(available);
        if (available) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(52.5);
            fix.setLongitude(13.4);
            fix.setTime(System.currentTimeMillis());
            locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            locations.simulateLocation(fix);
        }
    }

    @Test
    public void launchShowsToolbarTabsPeerCountAndAnswersTheTransportOnce() throws Exception {
        final List<Activity> handed = new ArrayList<>();
        // Registered before launch, so the first activity launched is handed to the transport.
        Bootstrap.INSTANCE.node.onActivityNeeded(null, handed::add);
        launch();

        final Toolbar toolbar = (Toolbar) activity.findViewById(R.layout.toolbar_main);
        assertEquals("Solidarity", toolbar.getTitle());
        TabLayout tabs = view(R.layout.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Ideas", tabs.getTabAt(0).getText());
        assertEquals("Photos", tabs.getTabAt(1).getText());
        assertEquals(0, tabs.getSelectedTabPosition());
        // The subtitle shows the sticky peer count that the node posts from its own thread,
        // possibly after launch.
        await(() -> "Peers: 0".equals(String.valueOf(toolbar.getSubtitle())));
        // A new sticky event replaces the count shown on screen.
        EventBus.getDefault().postSticky(new MeshNode.PeerCountEvent(2));
        idle();
        assertEquals("Peers: 2", toolbar.getSubtitle());

        assertEquals(1, handed.size());
        assertSame(activity, handed.get(0));
        // A second activity does not hand itself over again, so the list still holds one.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        second.pause().stop().destroy();
        assertEquals(1, handed.size());
    }

    @Test
    public void ideasAreListedNewestFirstAndAnArrivingIdeaShowsOnTop() throws Exception {
        Idea older = new Idea(1, 5, "older");
        older.setDate(1000);
        Idea newer = new Idea(2, 5, "newer");
        newer.setDate(2000);
        // Saved in the opposite order to the display, so the list's order can only come from the
        // dates.
        Bootstrap.INSTANCE.database.ideas.save(newer);
        Bootstrap.INSTANCE.database.ideas.save(older);
        launch();
        assertEquals(List.of("newer", "older"), ideas());

        // The arriving idea is shown above both stored ones.
        arrive(IdGenerator.ideaSignal("from a peer", 1, 2));
        await(() -> ideas().size() == 3);
        assertEquals(List.of("from a peer", "newer", "older"), ideas());

        // A row whose idea is gone is left blank, and the Realm opened for it is closed.
        final List<Realm> opened = new ArrayList<>();
        // A Database that records each Realm it opens, so the one opened for the row can be
        // checked afterwards.
        Bootstrap.INSTANCE.database = new Database(activity) {
            @Override
            public Realm getRealm() {
                Realm realm = super.getRealm();
                opened.add(realm);
                return realm;
            }
        };
        // Deleting the store leaves the row's idea missing when the adapter binds position 0.
        Realm.deleteRealm(new RealmConfiguration.Builder(activity).build());
        ((IdeasAdapter) ((RecyclerView) view(R.id.ideas_listview)).getAdapter()).bindIdea(null, 0);
        try {
            // checkIfValid throws IllegalStateException on a closed Realm, which is the outcome
            // wanted here.
            opened.get(opened.size() - 1).checkIfValid();
            fail("the Realm is still open");
        } catch (IllegalStateException closed) {
        }
    }

    @Test
    public void anIdeaWrittenIsSentStoredListedAndConfirmedButEmptyTextSendsNothing() throws Exception {
        launch();
        locationFix(true);
        view(R.id.ideas_fab).performClick();
        idle();
        TextView text = view(R.id.ideas_create_editText);
        View screen = text;
        while (screen.findViewById(R.layout.toolbar_main) == null) screen = (View) screen.getParent();
        assertEquals("New idea", ((Toolbar) screen.findViewById(R.layout.toolbar_main)).getTitle());

        // Whitespace alone sends nothing, and the create screen stays open.
        text.setText("  ");
        view(R.id.ideas_create_sendButton).performClick();
        idle();
        assertNotNull(view(R.id.ideas_create_editText));

        text.setText("Plant trees");
        view(R.id.ideas_create_sendButton).performClick();
        // Sending closes the screen, lists the idea and confirms it in a snackbar, all from other
        // threads, hence await.
        await(() -> view(R.id.ideas_create_editText) == null && ideas().size() == 1 && "Idea sent".equals(snackbar()));
        assertEquals(List.of("Plant trees"), ideas());
        Realm realm = Bootstrap.INSTANCE.database.getRealm();
        assertEquals(1, realm.where(Idea.class).findAll().size());
        // The stored idea carries the latitude of the fix given by locationFix.
        assertEquals(52.5, realm.where(Idea.class).findFirst().getLatitude(), 0);
        realm.close();
    }

    @Test
    public void photosShowAsThumbnailsInThreeColumnsNewestFirstAndAnArrivingPhotoAppears() throws Exception {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < colors.length; i++) {
            // Ages of 4000, 3000, 2000 and 1000 ms for red, green, blue and yellow: yellow is
            // newest and first, red is oldest and fourth.
            Bootstrap.INSTANCE.database.photos.storePhoto(photo(colors[i], (colors.length - i) * 1000L));
        }
        await(() -> count(Photo.class) == 4);
        launch();
        final RecyclerView grid = showPhotos();
        await(() -> near(Color.YELLOW, thumbnail(grid, 0)) && near(Color.RED, thumbnail(grid, 3)));
        assertTrue(near(Color.BLUE, thumbnail(grid, 1)) && near(Color.GREEN, thumbnail(grid, 2)));
        View first = grid.getLayoutManager().findViewByPosition(0);
        View third = grid.getLayoutManager().findViewByPosition(2);
        View fourth = grid.getLayoutManager().findViewByPosition(3);
        // Three columns: positions 0 and 2 share a row with 2 further right, and position 3 starts
        // the next row under 0.
        assertEquals(first.getTop(), third.getTop());
        assertTrue(third.getLeft() > first.getLeft());
        assertTrue(fourth.getTop() > first.getTop());
        assertEquals(first.getLeft(), fourth.getLeft());

        // Age 0 is newer than all four photos, so the magenta one becomes position 0.
        arrive(photo(Color.MAGENTA, 0));
        await(() -> grid.getAdapter().getItemCount() == 5 && near(Color.MAGENTA, thumbnail(grid, 0)));
    }

    @Test
    public void aPickedImageIsAddedAnUndecodableOneShowsTheErrorAndCancelDoesNothing() throws Exception {
        launch();
        final RecyclerView grid = showPhotos();
        ShadowActivity shadow = shadowOf(activity);
        File image = new File(activity.getCacheDir(), "picked.png");
        File broken = new File(activity.getCacheDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(png(Color.CYAN));
        }
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a picture".getBytes());
        }

        view(R.id.photos_fab).performClick();
        idle();
        // The photo button opens a chooser for a result, which is answered here with the PNG's
        // file URI.
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        await(() -> grid.getAdapter().getItemCount() == 1 && "Photo added".equals(snackbar()) && near(Color.CYAN, thumbnail(grid, 0)));

        view(R.id.photos_fab).performClick();
        idle();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(broken)));
        await(() -> "The picture could not be read".equals(snackbar()));
        // Five seconds of looper time lets the error snackbar go, so the later null check reflects
        // only the cancelled pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        view(R.id.photos_fab).performClick();
        idle();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Gives background work 200 ms and looper time to show a snackbar or add a photo, neither
        // of which may happen.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNull(snackbar());
        assertEquals(1, count(Photo.class));
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void aTappedPhotoOpensFullSizeThroughTheSharedViewTransitionAndBackClosesIt() throws Exception {
        Bootstrap.INSTANCE.database.photos.storePhoto(photo(Color.RED, 0));
        await(() -> count(Photo.class) == 1);
        launch();
        final RecyclerView grid = showPhotos();
        await(() -> thumbnail(grid, 0) != 0);
        final View cell = grid.getLayoutManager().findViewByPosition(0);
        // The copy that moves is an ImageView drawn over both screens: noted when it is taken away.
        final List<String> copies = new ArrayList<>();
        // The moving copy is added to and removed from the grid's grandparent.
        ViewGroup container = (ViewGroup) grid.getParent().getParent();
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // An exact class match, so ImageView subclasses are not counted.
                if (child.getClass() == ImageView.class) {
                    // Records the copy's position, its scaled size and the cell's visibility at
                    // the moment the copy is removed.
                    copies.add(Math.round(child.getX()) + "," + Math.round(child.getY()) + " " + Math.round(child.getWidth() * child.getScaleX())
                            + "x" + Math.round(child.getHeight() * child.getScaleY()) + " cell " + cell.getVisibility());
                }
            }
        });
        cell.performClick();

        // Waits until the gallery is shown and the copy has been removed, leaving one child.
        await(() -> view(R.id.gallery_imageView) != null && container.getChildCount() == 1);
        final ImageView gallery = view(R.id.gallery_imageView);
        await(() -> gallery.getDrawable() != null);
        // From the cell onto the gallery's bounds, with the cell hidden while its copy moves.
        assertEquals(List.of("0,0 " + gallery.getWidth() + "x" + gallery.getHeight() + " cell " + View.INVISIBLE), copies);
        Bitmap shown = ((BitmapDrawable) gallery.getDrawable()).getBitmap();
        Point display = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(display);
        // The full image is scaled to fill the display along one side and to fit within it along
        // the other.
        assertTrue(shown.getWidth() == display.x && shown.getHeight() <= display.y
                || shown.getHeight() == display.y && shown.getWidth() <= display.x);

        activity.onBackPressed();
        // Back runs the transition in reverse: a copy moves back and is removed again.
        await(() -> view(R.id.gallery_imageView) == null && container.getChildCount() == 1);
        assertEquals(View.VISIBLE, cell.getVisibility());
        assertEquals(2, copies.size());
        // The second copy ended on the cell's own position and size.
        assertTrue(copies.get(1), copies.get(1).startsWith(Math.round(cell.getX()) + "," + Math.round(cell.getY()) + " " + cell.getWidth() + "x" + cell.getHeight()));
        // Back closed only the gallery, not the app.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void destroyedScreensAreHandedToTheLeakWatcher() {
        launch();
        final List<Runnable> watched = new ArrayList<>();
        // A leak watcher whose executor only collects the watch tasks instead of running them, so
        // each destroyed screen adds one entry.
        Bootstrap.INSTANCE.refWatcher = new RefWatcher(watched::add, DebuggerControl.NONE, GcTrigger.DEFAULT,
                () -> HeapDumper.NO_DUMP, heapDump -> { }, new ExcludedRefs.Builder().build());
        controller.pause().stop().destroy();
        // Ideas and Photos.
        assertEquals(2, watched.size());
    }

    @Test
    public void withoutALocationNothingIsSentAndBackClosesTheCreateScreenThenTheApp() throws Exception {
        launch();
        locationFix(false);
        view(R.id.ideas_fab).performClick();
        idle();
        ((TextView) view(R.id.ideas_create_editText)).setText("Plant trees");
        view(R.id.ideas_create_sendButton).performClick();
        idle();
        // With location off, sending does nothing and the create screen stays open.
        assertNotNull(view(R.id.ideas_create_editText));

        activity.onBackPressed();
        await(() -> view(R.id.ideas_create_editText) == null);
        // Gives looper time for any delayed snackbar; none may appear, and no idea may be stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(snackbar());
        assertEquals(0, count(Idea.class));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // With no screen left open over it, the second back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anIdeaArrivingDoesNotScrollAListScrolledAwayFromTheTop() throws Exception {
        // 30 ideas dated 1000 to 30000 ms, so idea 30 is at position 0.
        for (int i = 1; i <= 30; i++) {
            Idea idea = new Idea(i, 5, "idea " + i);
            idea.setDate(i * 1000L);
            Bootstrap.INSTANCE.database.ideas.save(idea);
        }
        launch();
        final RecyclerView list = view(R.id.ideas_listview);
        // Scrolled far enough that position 0 is off screen.
        list.scrollToPosition(20);
        idle();
        arrive(IdGenerator.ideaSignal("unseen", 1, 2));
        await(() -> list.getAdapter().getItemCount() == 31);
        // Position 0 has no view, so the list stayed where it was instead of jumping to the new
        // top idea.
        assertNull(list.getLayoutManager().findViewByPosition(0));
    }
}
