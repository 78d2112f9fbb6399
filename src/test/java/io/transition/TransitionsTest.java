/*
 * Runs each transition, slide and zoom in both directions, with and without animation, and checks
 * where the new view lands and when the finish listener fires. A fresh container holding a bottom
 * view and the from view is built for every run, so no state carries over between runs. Unanimated
 * runs must finish inside performTransition; animated ones finish only once the main looper's
 * clock is moved past the animation.
 */
package io.transition;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TransitionsTest {

    @Test
    public void eachTransitionPlacesTheNewViewAndFinishesAfterItsAnimation() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompatActivity needs an AppCompat theme before onCreate runs in setup, or it throws.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        // Each transition with the index it gives the new view in a container of [below, from].
        Transition[] transitions = {new SlideTransition(300, true), new SlideTransition(300, false),
                new ZoomTransition(activity, 300, false), new ZoomTransition(activity, 300, true)};
        // With three children after the transition, 2 puts the new view on top and 1 puts it
        // between the bottom view and from.
        int[] toIndex = {2, 1, 2, 1};
        for (int i = 0; i < transitions.length; i++) {
            for (boolean animated : new boolean[] {false, true}) {
                RelativeLayout container = new RelativeLayout(activity);
                container.addView(new View(activity));
                View from = new View(activity);
                container.addView(from);
                View to = new View(activity);
                // A one-slot array lets the anonymous listener count; only calls where the context
                // reports itself finished are counted.
                final int[] finished = {0};
                transitions[i].performTransition(new TransitionContextImpl(container, null, null, from, to, animated, true,
                        new TransitionContextImpl.FinishListener() {
                            @Override
                            public void onFinished(TransitionContextImpl context) {
                                if (context.isFinished()) finished[0]++;
                            }
                        }));
                String name = transitions[i].getClass().getSimpleName() + " " + i + " animated " + animated;
                // Without animation the listener has already fired once; with animation it has not
                // fired yet.
                assertEquals(name, animated ? 0 : 1, finished[0]);
                if (animated && transitions[i] instanceof ZoomTransition) {
                    // The scrim sits just under the two views while the animation runs.
                    View scrim = container.getChildAt(1);
                    assertEquals(name, 0xFF1E1E1E, ((ColorDrawable) scrim.getBackground()).getColor());
                }
                // One second of looper time is well past the 300 ms animations, so they end here.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertEquals(name, 1, finished[0]);
                // Only the three views remain, so any scrim added for a zoom is gone once it ends.
                assertEquals(name, 3, container.getChildCount());
                assertSame(name, to, container.getChildAt(toIndex[i]));
            }
        }
    }
}
