/*
 * Animates a vertical change between two views over a solid gray scrim. Going forward, toView
 * slides up over fromView while fromView fades and shrinks. In reverse, fromView slides down to
 * uncover toView as toView fades in and grows back. performTransition inserts toView and the
 * scrim, enables hardware layers and runs one AnimatorSet. When the set ends it removes the scrim,
 * restores the layer types and reports completion through the TransitionContext. computeScrimGray
 * supplies the scrim's gray level and caches it in a static shared by all instances.
 */
package io.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

public class ZoomTransition implements Transition {

    private long duration;
    private AppCompatActivity context;
    private boolean reverse = false;

    public ZoomTransition(AppCompatActivity context, long duration, boolean reverse) {
        this.context = context;
        this.duration = duration;
        this.reverse = reverse;
    }

    /**
     * -1 means not yet computed; because the field is static, the first measurement is reused by
     * every instance for the life of the process.
     */
    private static int cachedGray = -1;

    // Before Lollipop, uses the average lightness of the status bar item background as the scrim's gray level.
    private int computeScrimGray() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return 30;
        }
        if (cachedGray >= 0) {
            return cachedGray;
        }
        Drawable drawable = context.getResources().getDrawable(android.R.drawable.status_bar_item_background);
        if (drawable == null) {
            return 30;
        }
        // Intrinsic sizes are -1 when the drawable has none, so both are clamped to at least 1 to
        // make a valid bitmap of at least 1x1.
        int h = Math.max(1, drawable.getIntrinsicHeight());
        int w = Math.max(1, drawable.getIntrinsicWidth());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        long total = 0;
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int color = bitmap.getPixel(x, y);
                // Alpha is ignored; each pixel contributes its HSL lightness, (max+min)/2 of its
                // channels. For example, r=200, g=100, b=50 gives (200+50)/2 = 125.
                int r = (color >> 16) & 0xff;
                int g = (color >> 8) & 0xff;
                int b = color & 0xff;
                int maxc = Math.max(r, Math.max(g, b));
                int minc = Math.min(r, Math.min(g, b));
                total += (maxc + minc) / 2;
            }
        }
        bitmap.recycle();
        // Integer average over all w*h pixels, clamped to 0..255; a 2x1 bitmap with lightnesses
        // 100 and 51 gives 151/2 = 75.
        cachedGray = (int) Math.min(255, Math.max(total / (w * h), 0));
        return cachedGray;
    }

    @Override
    public void performTransition(final TransitionContext transitionContext) {
        final ViewGroup container = transitionContext.getContainer();
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Taken before toView is inserted. In reverse, toView goes in at this index, below
        // fromView; otherwise it goes on top of every child.
        final int index = container.indexOfChild(transitionContext.getFromView());
        if (transitionContext.shouldAddView()) {
            container.addView(transitionContext.getToView(), reverse ? index : container.getChildCount(), params);
        }
        if (transitionContext.isAnimated()) {
            final View fromView = transitionContext.getFromView();
            final View toView = transitionContext.getToView();
            // Saved so onAnimationEnd can put back the layer types that the hardware layers
            // replace.
            final int fromLayerType = fromView.getLayerType();
            final int toLayerType = toView.getLayerType();
            fromView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            toView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            int scrimGray = computeScrimGray();
            final View scrim = new View(context);
            // An opaque gray with every channel set to scrimGray; 30 gives 0xFF1E1E1E. When
            // toView was added above, inserting at index places the scrim behind both views.
            scrim.setBackgroundColor(0xFF000000 + (scrimGray << 0) + (scrimGray << 8) + (scrimGray << 16));
            // In reverse the scrim also ends up lowest: it pushes toView to index+1 and fromView
            // to index+2. The scrim is added even when shouldAddView is false.
            container.addView(scrim, index, coverParams);
            AnimatorSet set = new AnimatorSet();
            // offset scales the slide distance by fromView's height. depth is the scale fromView
            // shrinks to: 1.0 - (1.0 - 0.98) is about 0.98. alpha is the dimmed opacity.
            float offset = 1.0f;
            float depth = 0.98f;
            float alpha = 0.75f;
            if (!reverse) {
                // Moves toView a full height down at once, so it is not drawn in place before the
                // set starts.
                toView.setTranslationY(fromView.getHeight() * offset);

                ObjectAnimator animator = ObjectAnimator.ofFloat(toView, "translationY", fromView.getHeight(), 0);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(duration);
                AnimatorSet.Builder builder = set.play(animator);

                fromView.setAlpha(1.0f);

                animator = ObjectAnimator.ofFloat(fromView, "alpha", 1.0f, alpha);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                // The fade and shrink take 80% of duration: with 300 ms they finish at 240 ms,
                // while the slide runs the full 300.
                animator.setDuration((long)(duration * 0.8f));
                builder.with(animator);

                fromView.setScaleX(1.0f);

                animator = ObjectAnimator.ofFloat(fromView, "scaleX", 1.0f, 1.0f - (1.0f - depth));
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration((long)(duration * 0.8f));
                builder.with(animator);

                fromView.setScaleY(1.0f);

                animator = ObjectAnimator.ofFloat(fromView, "scaleY", 1.0f, 1.0f - (1.0f - depth));
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration((long)(duration * 0.8f));
                builder.with(animator);
            } else {
                // Reverse slides fromView down by its height on an accelerating curve, ending
                // off-screen below.
                fromView.setTranslationY(0);

                ObjectAnimator animator = ObjectAnimator.ofFloat(fromView, "translationY", 0, fromView.getHeight() * offset);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.setDuration(duration);
                AnimatorSet.Builder builder = set.play(animator);

                // toView starts at the same 0.75 alpha and 0.98 scale that a forward run ends on,
                // and returns to full opacity and size.
                toView.setAlpha(alpha);

                animator = ObjectAnimator.ofFloat(toView, "alpha", alpha, 1.0f);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.setDuration((long)(duration * 0.8f));
                builder.with(animator);

                toView.setScaleX(1.0f - (1.0f - depth));

                animator = ObjectAnimator.ofFloat(toView, "scaleX", 1.0f - (1.0f - depth), 1.0f);
                animator.setInterpolator(new LinearInterpolator());
                // Scaling here uses the full duration and a linear curve, unlike the forward
                // shrink.
                animator.setDuration((long)(duration * 1.0f));
                builder.with(animator);

                toView.setScaleY(1.0f - (1.0f - depth));

                animator = ObjectAnimator.ofFloat(toView, "scaleY", 1.0f - (1.0f - depth), 1.0f);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration((long)(duration * 1.0f));
                builder.with(animator);
            }
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    fromView.setLayerType(fromLayerType, null);
                    toView.setLayerType(toLayerType, null);
                    // Posted to the main looper, so the scrim is removed and completion reported
                    // after the animator callback returns. clearDisappearingChildren then drops
                    // views still kept for removal animations.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            container.removeView(scrim);
                            transitionContext.setFinished(true);
                            container.clearDisappearingChildren();
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Cancelling also delivers onAnimationEnd afterwards, so the scrim is still
                    // removed and the context receives false followed by true.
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
        } else {
            // No animation: no scrim is added and completion is reported at once.
            transitionContext.setFinished(true);
        }
    }

    /**
     * Left empty; completion goes only through the TransitionContext.
     */
    @Override
    public void setFinished(boolean finished) {

    }
}
