/*
 * Swallows touches while locked, so a screen can freeze input during a transition. The counter
 * starts at 1, which leaves touch on; every blockTouch needs a matching allowTouch, so two blocks
 * followed by one allow still leave touch off.
 */
package io.navigation.screens;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

// Touch events are consumed while the counter is below one
public class LockableLayout extends RelativeLayout {
    private int lockCount = 1;

    public LockableLayout(Context context) {
        super(context);
    }

    public boolean isTouchEnabled() {
        return lockCount >= 1;
    }

    public void allowTouch() {
        lockCount++;
    }

    public void blockTouch() {
        lockCount--;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isTouchEnabled() ? super.onInterceptTouchEvent(ev) : true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isTouchEnabled() ? super.onTouchEvent(event) : true;
    }
}
