/*
 * Keeps the launcher activity open for a set time while pumping the main looper, and prints a
 * one-line summary of its screen each time it changes. Each pass runs the queued main-thread
 * tasks, rebuilds the summary from the toolbar, the tabs and the two lists, then sleeps 50 ms so
 * the node's threads get time between passes.
 */
package me.solidarity.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import me.solidarity.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host (see the README's "Start"): Robolectric creates AppSolid from the manifest as
 * Android does, and the node then runs for the seconds of the setting solidarity.start.seconds while the
 * main thread does its work. The launcher is opened as a user opens it, and what its screen shows is printed
 * whenever that changes. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws InterruptedException {
        // The setting is in seconds and defaults to 60, which gives an end 60000 ms from now.
        long end = System.currentTimeMillis() + 1000 * Long.getLong("solidarity.start.seconds", 60);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String shown = null;

        while (System.currentTimeMillis() < end) {
            // Robolectric runs posted main-thread tasks only when the looper is idled, so without
            // this call the screen would never update.
            shadowOf(Looper.getMainLooper()).idle();
            String screen = screen(activity);
            // shown starts as null, so the first summary is always printed.
            if (!screen.equals(shown)) {
                System.out.println(shown = screen);
            }
            Thread.sleep(50);
        }
    }

    /** The toolbar's title and peer count, the tabs (the selected one in brackets) and the lists' sizes. */
    private static String screen(MainActivity activity) {
        // The toolbar and tabs are looked up by the layout resource ids these views carry.
        Toolbar toolbar = (Toolbar) activity.findViewById(R.layout.toolbar_main);
        TabLayout tabs = (TabLayout) activity.findViewById(R.layout.tab_layout);
        StringBuilder text = new StringBuilder("Screen: ").append(toolbar.getTitle())
                .append(" (").append(toolbar.getSubtitle()).append("); tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            CharSequence title = tabs.getTabAt(i).getText();
            text.append(' ').append(i == tabs.getSelectedTabPosition() ? "[" + title + "]" : title);
        }
        return text.append("; ideas: ").append(size(activity, R.id.ideas_listview))
                .append(", photos: ").append(size(activity, R.id.photos_listview)).toString();
    }

    private static int size(MainActivity activity, int listId) {
        // This is the adapter's item count, not the number of rows laid out on screen.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }
}
