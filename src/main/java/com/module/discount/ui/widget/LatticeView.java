/*
 * Draws a grid of rows by columns cells inside a bordered outline. The view sizes itself so that
 * every cell has the same width and a height equal to that width times cellRatio. onMeasure
 * derives cellSize from the offered width and stores it for onDraw, so drawing depends on a
 * measure pass having run with the current counts. setGridSize changes the counts and the ratio
 * and requests a new layout to redo that pass.
 */
package com.module.discount.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.module.discount.R;

public class LatticeView extends View {

    public int columns;
    public int rows;
    //长宽比
    public float cellRatio;

    //网格线粗细和颜色
    public int strokeWidth;
    public Paint gridPaint;
    public Rect gridRect;

    /**
     * Width of one cell in pixels, set in onMeasure and read in onDraw; it stays 0 until the first
     * measure with non-zero rows and columns.
     */
    public int cellSize;

    public LatticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Styled values are read by index: columns and rows default to 10, the stroke to 3 pixels
        // and the colour to black. cellRatio is not read here, so it keeps 0 until setGridSize
        // sets it.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LatticeView);
        columns = obtainStyledAttributes.getInt(0, 10);
        rows = obtainStyledAttributes.getInt(3, 10);
        strokeWidth = obtainStyledAttributes.getDimensionPixelSize(2, 3);
        int strokeColor = obtainStyledAttributes.getColor(1, Color.BLACK);
        obtainStyledAttributes.recycle();

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(strokeColor);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(strokeWidth);

        gridRect = new Rect();
    }

    public void setGridSize(int columns, int rows, float ratio) {
        this.columns = columns;
        this.rows = rows;
        this.cellRatio = ratio;
        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero rows or columns leave nothing to draw, so drawing stops here.
        if (rows == 0 || columns == 0) return;
        final int cWidth = getWidth();
        final int cHeight = getHeight();
        float curX = 0;
        // Draws rows - 1 inner horizontal lines, each cellSize * cellRatio below the last;
        // cellSize 100 with ratio 0.5 puts lines at y = 50, 100, 150 and so on.
        for (int i = 1; i < rows; i++) {
            curX += cellSize * cellRatio;
            canvas.drawLine(0, curX, cWidth, curX, gridPaint);
        }
        float c2X = 0;
        // Draws columns - 1 inner vertical lines spaced cellSize apart.
        for (int i = 1; i < columns; i++) {
            c2X += cellSize;
            canvas.drawLine(c2X, 0, c2X, cHeight, gridPaint);
        }
        // The outline is inset by half the stroke width so the whole stroke stays inside the view
        // rather than half of it falling outside the edges.
        gridRect.set(strokeWidth / 2, strokeWidth / 2, cWidth - strokeWidth / 2, cHeight - strokeWidth / 2);
        canvas.drawRect(gridRect, gridPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With zero rows or columns the specs pass through unchanged, which also avoids dividing
        // by zero.
        if (rows != 0 && columns != 0) {
            // An offered width of 1005 with 10 columns gives colSize 100 and a measured width of
            // exactly 1000. With 10 rows at ratio 0.5 the height is 100 * 10 * 0.5 = 500, and the
            // leftover 5 pixels are dropped so the cells divide evenly.
            final int colSize = floorDiv(MeasureSpec.getSize(widthMeasureSpec), columns);
            cellSize = colSize;
            final int rowSize = (int) (colSize * rows * cellRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(colSize * columns, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(rowSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Integer division that rounds toward negative infinity instead of toward zero. For -7 / 2, r
     * = -3; the signs differ and -3 * 2 != -7, so it returns -4. For non-negative inputs it equals
     * plain division, and a y of 0 throws ArithmeticException.
     */
    public static int floorDiv(int x, int y) {
        int r = x / y;
        // if the signs are different and modulo not zero, round down
        if ((x ^ y) < 0 && (r * y != x)) {
            return r - 1;
        }
        return r;
    }
}
