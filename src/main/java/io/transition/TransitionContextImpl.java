/*
 * Stores one transition's inputs, fixed by the constructor, and passes completion to a
 * FinishListener together with this context, so the listener can read isFinished.
 */
package io.transition;

import android.view.View;
import android.view.ViewGroup;

import io.navigation.screens.Tab;

public class TransitionContextImpl implements TransitionContext {

    public interface FinishListener {
        void onFinished(TransitionContextImpl context);
    }

    private ViewGroup container = null;
    private Tab from = null, to = null;
    private View fromView = null, toView = null;
    private boolean finished = false;
    /**
     * addView defaults to true and animated to false, but the constructor overwrites both.
     */
    private boolean animated = false, addView = true;
    private FinishListener listener;

    public TransitionContextImpl(ViewGroup container, Tab from, Tab to, View fromView, View toView, boolean animated, boolean addView, FinishListener listener) {
        this.container = container;
        this.from = from;
        this.to = to;
        this.fromView = fromView;
        this.toView = toView;
        this.animated = animated;
        this.addView = addView;
        this.listener = listener;
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public void setFinished(boolean finished) {
        // The flag is stored before the listener runs, so isFinished already reflects it. The
        // listener must be non-null, and a cancelled transition may call this twice, first with
        // false and then with true.
        this.finished = finished;
        listener.onFinished(this);
    }

    @Override
    public View getFromView() {
        return fromView;
    }

    @Override
    public View getToView() {
        return toView;
    }

    @Override
    public boolean isAnimated() {
        return animated;
    }

    @Override
    public boolean shouldAddView() {
        return addView;
    }

    public boolean isFinished() {
        return finished;
    }
}
