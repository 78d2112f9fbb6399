/*
 * Runs a horizontal slide between the context's two views inside its container, then reports
 * completion back through the context. It inserts toView when asked and finishes at once if no
 * animation is wanted. Otherwise it animates translationX on a single view, with hardware layers
 * enabled for the duration. Completion is posted to the main looper from the animator listener.
 */
package io.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

/**
 * A push slides toView in from the right over fromView. A pop slides fromView off to the right to
 * reveal toView beneath it.
 */
public class SlideTransition implements Transition {

    private long duration;
    private boolean push;

    public SlideTransition(long duration, boolean push) {
        this.push = push;
        this.duration = duration;
    }

    @Override
    public void performTransition(final TransitionContext transitionContext) {
        final ViewGroup container = transitionContext.getContainer();
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Read before toView is inserted, because adding a child at or before this index shifts
        // fromView up by one.
        final int index = container.indexOfChild(transitionContext.getFromView());
        if (transitionContext.shouldAddView()) {
            // As in ZoomTransition: a push appends toView on top; a pop places it at fromView's
            // index, underneath fromView.
            container.addView(transitionContext.getToView(), push ? container.getChildCount() : index, params);
        }
        if (!transitionContext.isAnimated()) {
            transitionContext.setFinished(true);
            return;
        }
        final View fromView = transitionContext.getFromView();
        final View toView = transitionContext.getToView();
        // The original layer types are saved so onAnimationEnd can restore them after the
        // hardware-layer animation.
        final int fromLayerType = fromView.getLayerType();
        final int toLayerType = toView.getLayerType();
        fromView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        toView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        final AnimatorSet set = new AnimatorSet();
        if (push) {
            // Places toView off to the right at once, so it is not drawn at its final spot before
            // the set starts. With a 1080-pixel-wide fromView it moves from 1080 to 0.
            toView.setTranslationX(fromView.getWidth());
            ObjectAnimator animator = ObjectAnimator.ofFloat(toView, "translationX", fromView.getWidth(), 0);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(duration);
            set.play(animator);
        } else {
            fromView.setTranslationX(0);
            // fromView moves from 0 to its full width and keeps that offset once the animation
            // ends.
            ObjectAnimator animator = ObjectAnimator.ofFloat(fromView, "translationX", 0, fromView.getWidth());
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(duration);
            set.play(animator);
        }
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                fromView.setLayerType(fromLayerType, null);
                toView.setLayerType(toLayerType, null);
                // Finishing is posted rather than run inside the animator callback, so setFinished
                // and the context's finish listener run later on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        transitionContext.setFinished(true);
                        container.clearDisappearingChildren();
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling an Animator also delivers onAnimationEnd afterwards, so the context
                // sees false and then true.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        transitionContext.setFinished(false);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        set.start();
    }

    /**
     * Left empty; this class reports completion only through the TransitionContext.
     */
    @Override
    public void setFinished(boolean finished) {

    }
}
