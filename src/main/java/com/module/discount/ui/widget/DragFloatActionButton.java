/*
 * Makes a button that the user can drag around inside its parent and that slides to the left or
 * right side when released. ACTION_DOWN caches the parent's size and the pointer's screen
 * position. Each ACTION_MOVE shifts the view by the pointer delta, clamped to the parent's bounds.
 * ACTION_UP animates x to 0 or to the right edge. The fields isDrag, lastRawX/lastRawY and the
 * cached parent size carry state between these events, so a DOWN must come before the moves it
 * measures.
 */
package com.module.discount.ui.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatButton;

public class DragFloatActionButton extends AppCompatButton {
    /**
     * 父类控件宽高
     */
    public int parentHeight;
    public int parentWidth;

    public int lastRawX;
    public int lastRawY;

    /**
     * 是否拖动
     */
    public boolean isDrag;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are screen based, so deltas between events are not skewed by the view
        // moving under the finger.
        int curRawX = (int) event.getRawX();
        int curRawY = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                // Keeps the parent from intercepting the rest of the gesture, such as a scroll,
                // while the button is held.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastRawX = curRawX;
                lastRawY = curRawY;
                if (getParent() != null) {
                    ViewGroup view = (ViewGroup) getParent();
                    parentHeight = view.getHeight();
                    parentWidth = view.getWidth();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Without a measured parent there are no bounds to clamp to, so the move is
                // ignored.
                if (parentHeight <= 0 || parentWidth == 0) {
                    isDrag = false;
                    break;
                }

                isDrag = true;
                int dx = curRawX - lastRawX;
                int dy = curRawY - lastRawY;
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                // A MOVE with no displacement clears isDrag, so the flag reflects only the latest
                // MOVE.
                if (distance == 0) {//位移为0
                    isDrag = false;
                    break;
                }

                float x = getX() + dx;
                float y = getY() + dy;
                //检测是否到达边缘
                x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                if (y < 0) {
                    y = 0;
                } else if (y + getHeight() > parentHeight) {
                    y = parentHeight - getHeight();
                }

                setX(x);
                setY(y);
                lastRawX = curRawX;
                lastRawY = curRawY;
                break;

            case MotionEvent.ACTION_UP:
                if (shouldSnapToEdge()) {
                    setPressed(false);
                    // The side is chosen by the finger's screen x against half the parent width.
                    if (curRawX >= parentWidth / 2) {
                        //靠右吸附
                        animate().setInterpolator(new DecelerateInterpolator())
                                .setDuration(500)
                                .xBy(parentWidth - getWidth() - getX())
                                .start();
                    } else {
                        //靠左吸附
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(500);
                        oa.start();
                    }
                }
                break;
        }
        // When shouldSnapToEdge is true the || short-circuits, so super never sees the event and
        // no click fires; super only handles touches that leave the button still at an edge.
        // getX() still holds the pre-animation value here.
        return shouldSnapToEdge() || super.onTouchEvent(event);
    }

    /**
     * 当正在拖动或者悬浮按钮不在左右边缘时返回{@code true}，反之返回{@code false}
     */
    private boolean shouldSnapToEdge() {
        return isDrag || !(getX() == 0 || getX() == parentWidth - getWidth());
    }
}
