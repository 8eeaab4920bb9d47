/*
 * Spinner view that draws a 270° arc in the accent colour and advances it 10° per frame while
 * running. start makes the view visible and begins a self-repeating invalidate loop. onDraw posts
 * the next frame only while running is true, and stop or detaching from the window ends the loop.
 */
package com.module.universal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 旋转的圆弧加载动画，start() 显示并开始旋转，stop() 停止并隐藏
 */
public class RotateLoadingView extends View {
    private static final int DEGREES_PER_FRAME = 10;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();
    public int rotation;
    public boolean running;

    public RotateLoadingView(Context context) {
        this(context, null);
    }

    public RotateLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads colorAccent from the context's theme, falling back to gray when it is missing.
        TypedArray a = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorAccent});
        paint.setColor(a.getColor(0, Color.GRAY));
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void start() {
        setVisibility(VISIBLE);
        // This guard keeps a second start call from queuing a parallel frame loop.
        if (!running) {
            running = true;
            postInvalidateOnAnimation();
        }
    }

    public void stop() {
        running = false;
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the loop so no frames are posted after detach; start must be called again after the
        // view is reattached.
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by the stroke width so the round-capped stroke stays inside the padded area.
        float inset = paint.getStrokeWidth();
        arcBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // A 270° arc, turned a little further on every frame while running.
        canvas.drawArc(arcBounds, rotation, 270, false, paint);
        if (running) {
            // Modulo keeps rotation within 0-359, e.g. 350+10 wraps to 0.
            rotation = (rotation + DEGREES_PER_FRAME) % 360;
            postInvalidateOnAnimation();
        }
    }
}
