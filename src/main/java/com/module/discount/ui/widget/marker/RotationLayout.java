/*
 * Draws its children rotated by a quarter turn, chosen by setQuarter, and swaps the measured width
 * and height for the 90 and 270 cases so the rotated content gets a box of the right shape.
 * onMeasure and dispatchDraw both read quarter, so change it before the next layout pass.
 */
package com.module.discount.ui.widget.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RotationLayout extends FrameLayout {
    // 0: 0 degrees
    // 1: 90 degrees
    // 2: 180 degrees
    // 3: 270 degrees
    public int quarter;

    public RotationLayout(Context context) {
        super(context);
    }

    public RotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Normalizes the angle, then truncates to a quarter index. For example, -90 becomes 270 and
     * quarter 3, 450 becomes 90 and quarter 1, and 45 becomes quarter 0.
     */
    public void setQuarter(int angle) {
        angle = (angle + 360) % 360;

        this.quarter = (angle) / 90;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (quarter == 0) {
            super.dispatchDraw(canvas);
        }
        else {
            if (quarter == 1) {
                // The shift, the rotation about the top-edge midpoint and the second shift
                // together place the turned content; >> 1 halves the width or height.
                canvas.translate(getWidth(), 0);
                canvas.rotate(90f, getWidth() >> 1, 0);
                canvas.translate(getHeight() >> 1, getWidth() >> 1);
            }
            else if (quarter == 2) {
                canvas.rotate(180f, getWidth() >> 1, getHeight() >> 1);
            }
            else {
                canvas.translate(0, getHeight());
                canvas.rotate(270f, getWidth() >> 1, 0);
                canvas.translate(getHeight() >> 1, -getWidth() >> 1);
            }
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The parent measures normally, then the two sizes are swapped. For example, children
        // measured at 200x50 make this view report 50x200.
        if (quarter == 1 || quarter == 3) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        }
        else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
