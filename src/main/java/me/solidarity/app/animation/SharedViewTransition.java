/*
 * Carries one view across a screen change. performTransition adds the incoming view at the right
 * depth and finishes at once when nothing can be animated. Otherwise it waits for the next
 * pre-draw pass, and animate then measures both shared views. animate builds one AnimatorSet
 * holding the fade and, when both shared views have size, the move and scale of a bitmap copy. Its
 * end listener restores every view it changed and reports completion to the TransitionContext.
 * setFinished keeps nothing.
 */
package me.solidarity.app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.transition.Transition;
import io.transition.TransitionContext;

/**
 * Moves a copy of fromSharedView from its bounds onto toSharedView's bounds while the screens
 * change. Forward fades toView in above fromView; reverse puts toView below fromView and fades
 * fromView out. Both shared views are hidden while their copy moves.
 */
public class SharedViewTransition implements Transition {

    private AppCompatActivity context;
    private long duration;
    /**
     * Picks both where toView is added and which screen fades.
     */
    private boolean reverse;
    private View fromSharedView;
    private View toSharedView;

    public SharedViewTransition(AppCompatActivity context, long duration, boolean reverse, View fromSharedView, View toSharedView) {
        this.context = context;
        this.duration = duration;
        this.reverse = reverse;
        this.fromSharedView = fromSharedView;
        this.toSharedView = toSharedView;
    }

    /**
     * The view's bounds in the container's coordinates.
     */
    private static Rect boundsIn(ViewGroup container, View view) {
        int[] origin = new int[2];
        int[] location = new int[2];
        container.getLocationInWindow(origin);
        view.getLocationInWindow(location);
        // Example: the container at window position (0, 100) and the view at (20, 300) give left
        // 20 and top 200.
        int left = location[0] - origin[0];
        int top = location[1] - origin[1];
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }

    @Override
    public void performTransition(final TransitionContext transitionContext) {
        final ViewGroup container = transitionContext.getContainer();
        // The added toView fills the container.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Example: with children [fromView], index is 0. Reverse adds toView at 0, which leaves
        // fromView drawn above it. Forward adds it at 1, on top.
        final int index = container.indexOfChild(transitionContext.getFromView());
        if (transitionContext.shouldAddView()) {
            // As in ZoomTransition: forward appends toView on top, reverse puts it just below
            // fromView.
            container.addView(transitionContext.getToView(), reverse ? index : container.getChildCount(), params);
        }
        // Without animation, or with nothing on screen to animate, completion is reported at once.
        if (!transitionContext.isAnimated() || container.getWindowToken() == null) {
            transitionContext.setFinished(true);
            return;
        }
        // The bounds are read once the added view has been laid out, just before it is drawn.
        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                ViewTreeObserver observer = container.getViewTreeObserver();
                // A dead observer has been replaced, and removing a listener from it would throw.
                if (observer.isAlive())
                    observer.removeOnPreDrawListener(this);
                animate(transitionContext, container);
                // Returning true lets this frame draw, with toView already added and at full size.
                return true;
            }

        });
    }

    private void animate(final TransitionContext transitionContext, final ViewGroup container) {
        final View fromView = transitionContext.getFromView();
        final View toView = transitionContext.getToView();
        Rect from = boundsIn(container, fromSharedView);
        // Both bounds are in container coordinates, which gives the copy the same coordinates as
        // its translation values.
        Rect to = boundsIn(container, toSharedView);

        AnimatorSet set = new AnimatorSet();
        // Forward fades the new screen in under the copy; reverse fades the old one out.
        AnimatorSet.Builder builder = set.play(reverse ? ObjectAnimator.ofFloat(fromView, "alpha", 1.0f, 0.0f) : ObjectAnimator.ofFloat(toView, "alpha", 0.0f, 1.0f));

        ImageView copy = null;
        // A view that has not been laid out has nothing to copy: then only the fade runs.
        if (!from.isEmpty() && !to.isEmpty()) {
            // The copy is a snapshot of fromSharedView, scaled from its top left corner.
            Bitmap snapshot = Bitmap.createBitmap(from.width(), from.height(), Bitmap.Config.ARGB_8888);
            fromSharedView.draw(new Canvas(snapshot));
            copy = new ImageView(context);
            // FIT_XY stretches the bitmap to the copy's size, so the scale animators alone shape
            // it.
            copy.setScaleType(ImageView.ScaleType.FIT_XY);
            copy.setImageBitmap(snapshot);
            // With the pivot at the top-left, scaling leaves that corner fixed, so the translation
            // moves the corner from from.left and from.top to to.left and to.top.
            copy.setPivotX(0);
            copy.setPivotY(0);
            // Added last, so the copy is drawn above both screens. Its size starts as the from
            // bounds.
            container.addView(copy, new RelativeLayout.LayoutParams(from.width(), from.height()));
            // Both originals are hidden so only the moving copy shows. The end listener makes them
            // visible again.
            fromSharedView.setVisibility(View.INVISIBLE);
            toSharedView.setVisibility(View.INVISIBLE);

            builder.with(ObjectAnimator.ofFloat(copy, "translationX", from.left, to.left));
            builder.with(ObjectAnimator.ofFloat(copy, "translationY", from.top, to.top));
            // Example: from 100x100 to 200x50 gives scaleX 2.0 and scaleY 0.5, which is the
            // to-size at the end.
            builder.with(ObjectAnimator.ofFloat(copy, "scaleX", 1.0f, (float) to.width() / from.width()));
            builder.with(ObjectAnimator.ofFloat(copy, "scaleY", 1.0f, (float) to.height() / from.height()));
        }
        set.setInterpolator(new DecelerateInterpolator());
        // The duration and interpolator set on the set apply to every animator in it.
        set.setDuration(duration);

        // A final copy for the listener. It stays null when only the fade ran.
        final View movedCopy = copy;
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Posted so completion runs after the animator callbacks return; the views are
                // left as they were found.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (movedCopy != null) container.removeView(movedCopy);
                        fromSharedView.setVisibility(View.VISIBLE);
                        toSharedView.setVisibility(View.VISIBLE);
                        // Alpha is reset because the fade leaves fromView at 0 in reverse. A view
                        // shown again later would otherwise be invisible.
                        fromView.setAlpha(1.0f);
                        toView.setAlpha(1.0f);
                        // Completion is reported only after every view is restored, so the
                        // context's finish listener sees the views as they were.
                        transitionContext.setFinished(true);
                        // Views still drawn for removal animations in the container are dropped,
                        // so none lingers after the change.
                        container.clearDisappearingChildren();
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // onAnimationEnd follows a cancel and reports completion once.
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        set.start();
    }

    /**
     * Tab calls this from its finish listener, and this transition keeps no state to update.
     */
    @Override
    public void setFinished(boolean finished) {

    }
}
