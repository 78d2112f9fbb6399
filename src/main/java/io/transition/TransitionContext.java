/*
 * Inputs a Transition reads (container, from and to views, flags) plus the completion callback it
 * must call.
 */
package io.transition;

import android.view.View;
import android.view.ViewGroup;

public interface TransitionContext {

    public ViewGroup getContainer();

    public void setFinished(boolean finished);

    public View getFromView();

    public View getToView();

    public boolean isAnimated();

    public boolean shouldAddView();
}
