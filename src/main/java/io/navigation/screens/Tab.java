/*
 * Drives one screen in a tree of screens. It creates and releases the view lazily, fires the
 * lifecycle hooks around transitions and routes back presses and activity results through the
 * parent and host links. push and finish follow one pattern: fire onHidden and onVisible, block
 * touch on the container and run a Transition. Its finish listener then removes the outgoing view,
 * calls onStopped and activates the incoming screen. next and host link a presenting screen and
 * its presented screen in both directions until finish clears them.
 */
package io.navigation.screens;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import io.transition.Transition;
import io.transition.TransitionContextImpl;
import io.transition.TransitionFactory;
import io.transition.ZoomTransition;

/**
 * Base of every screen. A screen's view is made once, on the first getLayout(), by onCreateView
 * inside the screen's own LockableLayout. The parent is the screen that contains this one (a
 * StackScreen or TabScreen). push presents another screen over this one inside this screen's
 * layout: that screen's host is this one and it is this one's next, until its finish hands the
 * result to the host's onResult.
 */
public class Tab {
    private final AppCompatActivity activity;
    private String title;
    private LockableLayout layout;
    private View view;
    private Tab parent;
    private Tab host;
    private Tab next;
    /**
     * Set only on the topmost screen, by startForResult, to remember which screen asked for an
     * activity result. onActivityResult clears it as it forwards the result.
     */
    private Tab resultReceiver;
    private TransitionFactory transitionFactory;
    /**
     * True by default, so a finished screen keeps its object alive unless setRetained(false) was
     * called.
     */
    private boolean retained = true;
    /**
     * Starts false, so a screen is inactive until some push, finish or container calls
     * onActivated.
     */
    private boolean active = false;

    public Tab(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Makes the view on the first call. The layout is kept before onCreateView runs, so the hooks
     * may call getLayout again.
     */
    public LockableLayout getLayout() {
        if (layout == null) {
            layout = new LockableLayout(activity);
            // onCreateView may return null, and then the layout stays empty but the two hooks
            // below still run.
            view = onCreateView(activity.getLayoutInflater(), layout);
            if (view != null) {
                layout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Both hooks run once for each layout built, so they run again when getLayout rebuilds
            // after detachViews.
            onViewCreated();
            onViewReady();
        }
        return layout;
    }

    /**
     * Returns the screen's content, which getLayout places inside parent; null leaves the layout
     * empty.
     */
    protected View onCreateView(LayoutInflater inflater, LockableLayout parent) {
        return null;
    }

    protected void onViewCreated() {
    }

    protected void onViewReady() {
    }

    /**
     * Runs before the views are let go, while they still exist.
     */
    protected void onDetach() {
    }

    protected void onDestroyView() {
    }

    /**
     * Lets the views go; the next getLayout makes them again.
     */
    public void detachViews() {
        // With no layout there are no views, so onDetach and onDestroyView are not called a second
        // time.
        if (layout == null) return;
        onDetach();
        onDestroyView();
        layout.removeAllViews();
        // Dropping the layout makes the next getLayout build a fresh one and call onCreateView
        // again.
        layout = null;
        view = null;
    }

    /**
     * A screen that is not retained is destroyed once it has been popped or finished.
     */
    public void releaseResources() {
        // finish calls this after detachViews, so the onDestroy here finds the layout already gone
        // and repeats no hook.
        if (!retained) onDestroy();
    }

    public void setRetained(boolean retained) {
        this.retained = retained;
    }

    public void onDestroy() {
        // Presented screens are destroyed first, so a chain A presenting B presenting C releases
        // C's views, then B's, then A's.
        if (next != null) next.onDestroy();
        detachViews();
    }

    public void onVisible(boolean animated) {
    }

    public void onActivated(boolean animated) {
        active = true;
    }

    public void onHidden(boolean animated) {
        active = false;
    }

    public void onStopped(boolean animated) {
    }

    /**
     * True from onActivated until onHidden.
     */
    public boolean isActive() {
        return active;
    }

    public void populateMenu(Menu menu) {
    }

    /**
     * Asks the nearest StackScreen above this screen to rebuild its toolbar.
     */
    protected void refreshToolbar() {
        // The call climbs parent links until it reaches a StackScreen. Without one above, nothing
        // happens.
        if (parent instanceof StackScreen) ((StackScreen) parent).updateToolbar();
        else if (parent != null) parent.refreshToolbar();
    }

    public Tab getParent() {
        return parent;
    }

    public void setParent(Tab parent) {
        this.parent = parent;
    }

    public Tab getHost() {
        return host;
    }

    public Tab getNext() {
        return next;
    }

    public void setNext(Tab next) {
        this.next = next;
    }

    public void setTransitionFactory(TransitionFactory transitionFactory) {
        this.transitionFactory = transitionFactory;
    }

    /**
     * Presents tab over this screen, inside this screen's layout, with tab's TransitionFactory or
     * else a ZoomTransition. Touch is blocked until the transition finishes; then this screen's
     * view is removed, tab is activated and completion runs.
     */
    public void push(final Tab tab, final boolean animated, final Runnable completion) {
        final LockableLayout container = getLayout();
        final View fromView = view;
        // Linked before the transition starts, so onBackPressed on this screen is routed to tab
        // from now on.
        next = tab;
        tab.host = this;

        onHidden(animated);
        tab.onVisible(animated);

        // The transition comes from the presented screen's factory. finish uses that same screen's
        // factory, so one factory both presents and dismisses a screen.
        final Transition transition = tab.transitionFactory == null ? new ZoomTransition(activity, 300, false) : tab.transitionFactory.createTransition(this, this, tab);
        TransitionContextImpl.FinishListener finishListener = new TransitionContextImpl.FinishListener() {
            @Override
            public void onFinished(TransitionContextImpl context) {
                container.allowTouch();

                transition.setFinished(context.isFinished());
                // fromView leaves the container and only tab's layout remains inside this screen's
                // layout. finish later restores this screen's view.
                container.removeView(fromView);
                onStopped(animated);

                tab.onActivated(animated);
                if (completion != null) completion.run();
            }
        };

        // Touch stays blocked from here until the finish listener runs, so taps during the
        // transition reach neither screen.
        container.blockTouch();
        // tab.getLayout() builds tab's view now if it was never built. The true argument asks the
        // transition to add the to-view to the container.
        transition.performTransition(new TransitionContextImpl(container, this, tab, fromView, tab.getLayout(), animated, true, finishListener));
    }

    /**
     * Dismisses this screen, or the nearest presented screen that contains it, and hands result
     * to the host's onResult (success when result is not null) before the host is activated and
     * completion runs. Nothing happens when no screen above was presented.
     */
    public void finish(final Object result, final boolean animated, final Runnable completion) {
        if (host == null) {
            if (parent != null) parent.finish(result, animated, completion);
            return;
        }
        // Copied because the listener clears this.host before it calls onResult and onActivated on
        // the host.
        final Tab host = this.host;
        final LockableLayout container = host.getLayout();

        onHidden(animated);
        host.onVisible(animated);

        final Transition transition = transitionFactory == null ? new ZoomTransition(activity, 300, true) : transitionFactory.createTransition(host);
        TransitionContextImpl.FinishListener finishListener = new TransitionContextImpl.FinishListener() {
            @Override
            public void onFinished(TransitionContextImpl context) {
                container.allowTouch();

                transition.setFinished(context.isFinished());
                // This screen's layout is removed from the host's layout, where push placed it.
                container.removeView(layout);
                onStopped(animated);
                // Cleared before detachViews and the host's callbacks, so the host's onBackPressed
                // no longer routes here and this screen has no host.
                host.next = null;
                Tab.this.host = null;
                detachViews();
                releaseResources();

                // finish("x", ...) gives onResult("x", true), while the back-press finish(null,
                // ...) gives onResult(null, false).
                host.onResult(result, result != null);
                host.onActivated(animated);
                if (completion != null) completion.run();
            }
        };

        container.blockTouch();
        // host.view is the view push removed. The transition adds it back, and a reverse one such
        // as SharedViewTransition's puts it below this screen's layout.
        transition.performTransition(new TransitionContextImpl(container, this, host, getLayout(), host.view, animated, true, finishListener));
    }

    public void onResult(Object result, boolean success) {
    }

    /**
     * Back goes to a presented screen first; an unhandled back finishes a presented screen.
     */
    public boolean onBackPressed() {
        // Example: A presented B, and B presented C. Back on A goes to C, which has no next and
        // has host B, so C finishes and the call returns true.
        if (next != null) return next.onBackPressed();
        if (host == null) return false;
        finish(null, true, null);
        return true;
    }

    /**
     * Starts an activity for a result; the screen at the top of this one's parents and hosts, which
     * the activity hands its results to, passes the result back to this screen.
     */
    public void startForResult(Intent intent, int requestCode) {
        Tab root = this;
        while (root.parent != null || root.host != null) {
            // At each step the parent is preferred over the host, until a screen with neither is
            // reached.
            root = root.parent != null ? root.parent : root.host;
        }
        // Only one request is remembered, so a second startForResult before the result arrives
        // replaces the first receiver.
        root.resultReceiver = this;
        activity.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tab receiver = resultReceiver;
        // Cleared before forwarding, so each result goes to the receiver once. The check for this
        // avoids calling itself when the root made the request.
        resultReceiver = null;
        if (receiver != null && receiver != this) receiver.onActivityResult(requestCode, resultCode, data);
    }
}
