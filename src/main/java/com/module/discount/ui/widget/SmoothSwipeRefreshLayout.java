/*
 * A SwipeRefreshLayout that stops intercepting a gesture once the finger has moved horizontally
 * further than the system touch slop from where it went down, so horizontally scrolling children
 * keep the gesture.
 */
package com.module.discount.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 横向滑动超过阈值时不拦截事件
 */
public class SmoothSwipeRefreshLayout extends SwipeRefreshLayout {
    public float downX;
    /**
     * Touch slop in pixels from ViewConfiguration: the distance a move must cover before it counts
     * as a drag.
     */
    public int mTouchSlop;

    public SmoothSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Only the down x position is kept from this copy.
                MotionEvent ev2 = MotionEvent.obtain(ev);
                downX = ev2.getX();
                ev2.recycle();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float curX = ev.getX();
                final float deltaX = Math.abs(curX - downX);
                // With a slop of 16 pixels, a down at x 100 and a move to x 120 gives 20 > 16, so
                // the layout declines the gesture. Moves within 16 pixels fall through to the
                // refresh logic.
                if (deltaX > mTouchSlop) {
                    return false;
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
