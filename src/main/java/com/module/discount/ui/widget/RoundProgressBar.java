/*
 * A horizontal progress bar with rounded ends. A background bar spans the full width, and a
 * progress bar of the same shape is clipped to the fraction progress / maxProgress of the width.
 * Both are single lines whose stroke width equals the view height and whose caps are round, so the
 * height sets both the thickness and the end radius. Setters store the new value and invalidate,
 * so the next draw uses it.
 */
package com.module.discount.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.module.discount.R;

public class RoundProgressBar extends View {

    public int progressBackgroundColor, progressColor;
    public Paint paint;
    /**
     * With no attributes given, maxProgress defaults to 100 and progress to 50.
     */
    public float maxProgress, progress;
    public RectF rectF;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundProgressBar, 0, 0);
        this.progressColor = typedArray.getColor(3, Color.BLACK);
        this.progressBackgroundColor = typedArray.getColor(2, Color.WHITE);
        this.maxProgress = typedArray.getFloat(0, 100.f);
        this.progress = typedArray.getFloat(1, 50.f);
        typedArray.recycle();


        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        rectF = new RectF();
    }

    /**
     * 核心绘制区域
     */
    @Override
    public void onDraw(Canvas canvas) {

        final int cWidth = getWidth();
        final float cHeight = getHeight();

        // A stroke as thick as the view, centred at y = height / 2, fills the height. The round
        // caps reach half the height past each end point, so the line runs from deltaX to width -
        // deltaX and ends exactly at the edges.
        float strokeWidth = 1.f * cHeight;
        float deltaX = strokeWidth / 2;

        paint.setStrokeWidth(strokeWidth);
        rectF.set(0, 0, cWidth, cHeight);
        paint.setColor(progressBackgroundColor);
        // A 200 by 20 view draws from x 10 to 190, with the caps reaching 0 and 200.
        canvas.drawLine(deltaX, deltaX, cWidth - deltaX, deltaX, paint);

        rectF.set(0, 0, calculateWidth(progress, maxProgress, cWidth), cHeight);
        paint.setColor(progressColor);
        canvas.save();
        // The clip keeps the progress shape inside its fraction of the width; 50 of 100 on a
        // 200-pixel view clips at x 100. When that fraction is narrower than the height, the line
        // runs backwards and its caps would otherwise reach past it.
        canvas.clipRect(rectF);
        canvas.drawLine(deltaX, deltaX, calculateWidth(progress, maxProgress, cWidth) - deltaX, deltaX, paint);
        canvas.restore();
    }

    public void setMaxAndProgress(float max, float cur) {
        this.maxProgress = max;
        // Progress is capped at the new maximum, so a max of 80 with cur 95 stores 80.
        this.progress = Math.min(cur, maxProgress);
        invalidate();
    }

    public void setMaxProgress(float maxProgress) {
        // Only the maximum changes here; a progress already above it is left as it is.
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = Math.min(progress, maxProgress);
        invalidate();
    }

    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    private float calculateWidth(float cur, float max, int cWidth) {
        // A zero progress or maximum gives width 0 instead of dividing by zero.
        if (cur == 0 || max == 0) return 0;
        return cWidth * (cur / max);
    }


}
