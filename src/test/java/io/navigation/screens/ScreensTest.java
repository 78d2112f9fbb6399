/*
 * Robolectric tests of the navigation screens: stack pushes and pops, tabs, screens presented over
 * a host and finished with a result, the image picker, touch locking and the tab pager adapter.
 * Each test builds Page screens that log their lifecycle calls, results and back presses, and
 * compares the logs with the expected order. show places a screen at the bottom of a StackScreen
 * that becomes the activity's content, and idle advances the main looper so animated transitions
 * finish.
 */
package io.navigation.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import io.tabs.adapter.TabPagerAdapter;
import io.transition.SlideTransition;
import io.transition.Transition;
import io.transition.TransitionFactory;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import me.solidarity.app.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private Host activity;

    /** An activity whose external storage can be taken away. */
    public static class Host extends AppCompatActivity {
        /**
         * When set, getExternalCacheDir returns null; the last image picker step relies on this to
         * get a cancelled report.
         */
        boolean unmounted;

        @Override
        public File getExternalCacheDir() {
            return unmounted ? null : super.getExternalCacheDir();
        }
    }

    /** A screen with a plain view that records its lifecycle calls, results and back presses. */
    static class Page extends Tab {
        final List<String> events = new ArrayList<>();
        /**
         * When true, back is handled here even if Tab's own handling would decline it.
         */
        boolean consumeBack;

        Page(AppCompatActivity activity, String title) {
            super(activity);
            setTitle(title);
        }

        /**
         * A bare View keeps the tests free of layout resources.
         */
        @Override
        protected View onCreateView(LayoutInflater inflater, LockableLayout parent) {
            return new View(getActivity());
        }

        /**
         * Each override calls super first, so the base Tab behaviour still runs and the log shows
         * the order in which the calls arrived.
         */
        @Override public void onVisible(boolean animated) { super.onVisible(animated); events.add("visible"); }
        @Override public void onActivated(boolean animated) { super.onActivated(animated); events.add("activated"); }
        @Override public void onHidden(boolean animated) { super.onHidden(animated); events.add("hidden"); }
        @Override public void onStopped(boolean animated) { super.onStopped(animated); events.add("stopped"); }
        /**
         * Records the result and its success flag without calling super.
         */
        @Override public void onResult(Object result, boolean success) { events.add("result " + result + " " + success); }
        /**
         * The menu holds only the title, so the toolbar's item 0 shows which page filled it.
         */
        @Override public void populateMenu(Menu menu) { menu.add(getTitle()); }

        /**
         * Logs every back press, including those passed on to super.
         */
        @Override
        public boolean onBackPressed() {
            events.add("back");
            return consumeBack || super.onBackPressed();
        }
    }

    @Before
    public void setUp() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        // The theme is set before setup creates the activity, because AppCompat views need an
        // AppCompat theme.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
    }

    private static void idle() {
        // One second of looper time lets delayed tasks, such as running transitions, complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private StackScreen show(Tab bottom) {
        // The last two arguments are the toolbar layout and the back icon shown once something has
        // been pushed.
        StackScreen stack = new StackScreen(activity, bottom, R.layout.toolbar_main, android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        activity.setContentView(stack.getLayout());
        // show calls onVisible and onActivated itself, unanimated, as a parent screen would.
        stack.onVisible(false);
        stack.onActivated(false);
        idle();
        return stack;
    }

    @Test
    public void stackPushesOnTopAndPopsBackToTheBottom() {
        Page root = new Page(activity, "Root");
        StackScreen stack = show(root);
        // With only the bottom screen there is nothing to go back to, so there is no back icon.
        assertNull(stack.getToolbar().getNavigationIcon());

        Page top = new Page(activity, "Top");
        stack.push(top, true);
        // An animated push blocks touch on the stack until its transition ends.
        assertFalse(stack.getLayout().isTouchEnabled());
        // Back during the push is consumed without popping: after idle the title is still Top.
        assertTrue(stack.onBackPressed());
        idle();
        assertTrue(stack.getLayout().isTouchEnabled());
        assertEquals("Top", stack.getToolbar().getTitle());
        assertNotNull(stack.getToolbar().getNavigationIcon());
        // The covered bottom screen is hidden and stopped, and its layout is detached once the
        // push completes.
        assertEquals(Arrays.asList("visible", "activated", "hidden", "stopped"), root.events);
        assertEquals(Arrays.asList("visible", "activated"), top.events);
        assertSame(stack, top.getParent());
        assertNull(root.getLayout().getParent());

        assertTrue(stack.onBackPressed());
        idle();
        assertEquals("Root", stack.getToolbar().getTitle());
        assertTrue(root.isActive());
        assertFalse(top.isActive());

        Page second = new Page(activity, "Second");
        // An unanimated push changes the title at once and never blocks touch.
        stack.push(second, false);
        assertTrue(stack.getLayout().isTouchEnabled());
        assertEquals("Second", stack.getToolbar().getTitle());
        assertTrue(stack.pop(false));
        // pop refuses to remove the bottom screen, and back at the bottom returns false.
        assertFalse(stack.pop(false));
        assertFalse(stack.onBackPressed());
        assertEquals("Root", stack.getToolbar().getTitle());
    }

    @Test
    public void tabsFollowTheSelectedPageAndItHandlesBackFirst() {
        // The pages are added before show, so the first tab is the one made active when the stack
        // shows the tabs.
        TabScreen tabs = new TabScreen(activity, R.layout.tab_layout, R.layout.view_pager);
        Page ideas = new Page(activity, "Ideas");
        Page photos = new Page(activity, "Photos");
        tabs.addTab("Ideas", ideas);
        tabs.addTab("Photos", photos);
        StackScreen stack = show(tabs);

        assertEquals(2, tabs.getTabLayout().getTabCount());
        assertEquals("Photos", tabs.getTabLayout().getTabAt(1).getText());
        assertTrue(ideas.isActive());
        assertEquals("Ideas", stack.getToolbar().getMenu().getItem(0).getTitle());

        // Selecting the second tab hides and stops Ideas, shows Photos, and rebuilds the menu from
        // Photos.
        tabs.getTabLayout().getTabAt(1).select();
        idle();
        assertEquals(Arrays.asList("visible", "activated", "hidden", "stopped"), ideas.events);
        assertEquals(Arrays.asList("visible", "activated"), photos.events);
        assertEquals("Photos", stack.getToolbar().getMenu().getItem(0).getTitle());

        photos.consumeBack = true;
        // Back goes to the selected page first: when it consumes back the stack returns true, and
        // when it doesn't, the stack has nothing to pop and returns false.
        assertTrue(stack.onBackPressed());
        photos.consumeBack = false;
        assertFalse(stack.onBackPressed());
        // Indexes 2 and 3 follow visible and activated, so both presses reached Photos.
        assertEquals(Arrays.asList("back", "back"), photos.events.subList(2, 4));
        assertFalse(ideas.events.contains("back"));
    }

    @Test
    public void presentedScreenFinishesWithItsResultToTheHost() {
        final Page host = new Page(activity, "Host");
        show(host);
        final Page shown = new Page(activity, "Shown");
        final List<Tab> factoryCall = new ArrayList<>();
        // The factory records the arguments of its three-argument form, which is the one a push
        // over host uses.
        shown.setTransitionFactory(new TransitionFactory() {
            @Override
            public Transition createTransition(Tab toTab) {
                return null;
            }

            @Override
            public Transition createTransition(Tab parent, Tab fromTab, Tab toTab) {
                factoryCall.addAll(Arrays.asList(parent, fromTab, toTab));
                return new SlideTransition(100, true);
            }
        });
        // Presenting shown over host makes host inactive, while host's layout becomes the parent
        // of shown's layout.
        host.push(shown, true, null);
        idle();
        // Host arrives both as the parent and as the screen being left, and shown as the target.
        assertEquals(Arrays.asList(host, host, shown), factoryCall);
        assertSame(host.getLayout(), shown.getLayout().getParent());
        assertFalse(host.isActive());
        assertTrue(shown.isActive());

        shown.setTransitionFactory(null);
        final boolean[] completed = {false};
        // The result reaches host as a success; the completion runnable waits for the looper, so
        // it stays false until idle.
        shown.finish("done", true, new Runnable() {
            @Override
            public void run() {
                completed[0] = true;
            }
        });
        assertFalse(completed[0]);
        idle();
        assertTrue(completed[0]);
        assertTrue(host.events.contains("result done true"));
        assertTrue(host.isActive());
        // Afterwards host has no next screen, and its layout holds a single child again.
        assertNull(host.getNext());
        assertEquals(1, host.getLayout().getChildCount());
    }

    @Test
    public void aScreenInAPresentedStackFinishesTheStackAndBackDismissesIt() {
        Page host = new Page(activity, "Host");
        StackScreen root = show(host);
        Page form = new Page(activity, "Form");
        // A Form inside a new StackScreen, with no back icon resource, is presented over host.
        host.push(new StackScreen(activity, form, R.layout.toolbar_main, 0), false, null);
        // Finishing the inner Form ends the whole presented stack; with false as the second
        // argument the result reaches host without idling, and success is still true.
        form.finish("idea", false, null);
        // The result is the second-to-last entry, so host receives one more call after it.
        assertEquals("result idea true", host.events.get(host.events.size() - 2));

        host.push(new StackScreen(activity, new Page(activity, "Form"), R.layout.toolbar_main, 0), false, null);
        // Back on the root stack dismisses the presented stack, and host gets a null result with
        // success false.
        assertTrue(root.onBackPressed());
        idle();
        assertTrue(host.events.contains("result null false"));
        assertNull(host.getNext());
        // With nothing presented and only host in the root stack, back is declined.
        assertFalse(root.onBackPressed());
    }

    /** Presents picker over host and returns the chooser it starts. */
    private Intent open(Tab host, ImagePickerScreen picker) {
        // An unanimated push starts the chooser at once, so it can be read back without idling.
        host.push(picker, false, null);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void imagePickerReportsGalleryCameraAndCancel() {
        // A resolvable ACTION_IMAGE_CAPTURE activity lets the picker offer a camera intent aimed
        // at that component.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        final List<Object> reports = new ArrayList<>();
        ImagePickerScreen.Callback callback = new ImagePickerScreen.Callback() {
            @Override
            public void onImagePicked(ImagePickerScreen.PickedImage image) {
                reports.add(image);
            }

            @Override
            public void onCancelled() {
                reports.add("cancelled");
            }
        };
        Page host = new Page(activity, "Host");
        StackScreen root = show(host);

        ImagePickerScreen picker = new ImagePickerScreen(activity, callback);
        Intent chooser = open(host, picker);
        // Activating the picker again starts no second chooser.
        picker.onActivated(false);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The chooser wraps GET_CONTENT and lists the camera capture first and ACTION_PICK second
        // as its initial intents.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Parcelable[] extra = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        Intent capture = (Intent) extra[0];
        assertEquals("camera.app.Capture", capture.getComponent().getClassName());
        assertEquals(Intent.ACTION_PICK, ((Intent) extra[1]).getAction());
        // The capture output file already exists before any photo is taken.
        File galleryTemp = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertTrue(galleryTemp.exists());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A gallery result arrives through the root stack with the picked uri in its data; the
        // picker reports that uri, deletes the unused capture file and dismisses itself.
        root.onActivityResult(5322, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, ((ImagePickerScreen.PickedImage) reports.get(0)).getUri());
        assertFalse(galleryTemp.exists());
        assertNull(host.getNext());

        Intent cameraChooser = open(host, new ImagePickerScreen(activity, callback));
        Uri output = ((Intent) cameraChooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A successful result without data means the camera wrote to the output uri, which becomes
        // the picked image's uri.
        root.onActivityResult(5322, Activity.RESULT_OK, null);
        ImagePickerScreen.PickedImage photo = (ImagePickerScreen.PickedImage) reports.get(1);
        assertEquals(output, photo.getUri());
        // Closing the picked image deletes the captured file.
        photo.close();
        assertFalse(new File(output.getPath()).exists());

        open(host, new ImagePickerScreen(activity, callback));
        root.onActivityResult(5322, Activity.RESULT_CANCELED, null);
        assertEquals("cancelled", reports.get(2));

        // Without an external cache dir the picker reports cancelled after idle, and no further
        // report follows, so the total is four.
        activity.unmounted = true;
        host.push(new ImagePickerScreen(activity, callback), false, null);
        idle();
        assertEquals("cancelled", reports.get(3));
        assertEquals(4, reports.size());
    }

    @Test
    public void lockedLayoutSwallowsTouchUntilEveryBlockIsAllowed() {
        LockableLayout layout = new LockableLayout(activity);
        final List<MotionEvent> received = new ArrayList<>();
        View child = new View(activity);
        child.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return received.add(event);
            }
        });
        // The child fills the layout, and a 100 by 100 measure and layout puts the touch at 50, 50
        // on the child.
        layout.addView(child, new LockableLayout.LayoutParams(-1, -1));
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 100, 100);

        // Blocks are counted: two blocks and one allow still leave touch blocked.
        layout.blockTouch();
        layout.blockTouch();
        layout.allowTouch();
        // A blocked layout still reports the event as handled, but the child receives nothing.
        assertTrue(layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0)));
        assertTrue(received.isEmpty());
        // The second allow balances the blocks, so the next touch reaches the child.
        layout.allowTouch();
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        assertEquals(1, received.size());
    }

    @Test
    public void pagerAdapterReportsANewPageOnceAndSwitchesOnlyOnChange() {
        TabPagerAdapter adapter = new TabPagerAdapter(null);
        Page first = new Page(activity, "First");
        Page second = new Page(activity, "Second");
        adapter.addTab(first);
        adapter.addTab(second);
        // The first query for a tab returns its index, a repeated query returns
        // POSITION_UNCHANGED, and an unknown tab gets POSITION_NONE.
        assertEquals(1, adapter.getItemPosition(second));
        assertEquals(PagerAdapter.POSITION_UNCHANGED, adapter.getItemPosition(second));
        assertEquals(PagerAdapter.POSITION_NONE, adapter.getItemPosition(new Page(activity, "Gone")));

        // Setting the same primary item twice shows it only once; switching to second hides and
        // stops first and makes second the current tab.
        adapter.setPrimaryItem(null, 0, first);
        adapter.setPrimaryItem(null, 0, first);
        adapter.setPrimaryItem(null, 1, second);
        assertEquals(Arrays.asList("visible", "activated", "hidden", "stopped"), first.events);
        assertSame(second, adapter.getCurrentTab());
    }
}
