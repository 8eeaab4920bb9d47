/*
 * A text label painted over a filled parallelogram. The top edge starts skew pixels from the left
 * and the bottom edge ends skew pixels from the right, which gives slanted sides. The fill colour
 * (default white) and the skew (default 0, a plain rectangle) come from styled attributes.
 */
package com.module.discount.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.module.discount.R;

public class ParallelogramLabelView extends AppCompatTextView {

    public int skew;
    public Paint fillPaint;
    public Path path;

    public ParallelogramLabelView(Context context) {
        this(context, null);
    }

    public ParallelogramLabelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallelogramLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray types = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ParallelogramLabelView, 0, 0);
        final int fillColor = types.getColor(1, Color.WHITE);
        this.skew = types.getDimensionPixelSize(0, 0);
        types.recycle();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();

        // Capping skew at half the width keeps the top and bottom edges from crossing, and the
        // capped value is stored back into the field. For width 100 and skew 30 the corners are
        // (30,0), (100,0), (70,h) and (0,h).
        skew = Math.min(getWidth() / 2, skew);

        path.reset();
        path.moveTo(skew, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - skew, getHeight());
        path.lineTo(0, getHeight());
        path.close();

        canvas.drawPath(path, fillPaint);
        canvas.restore();
        // The base text is drawn after the shape so it sits on top of the fill.
        super.onDraw(canvas);
    }
}
