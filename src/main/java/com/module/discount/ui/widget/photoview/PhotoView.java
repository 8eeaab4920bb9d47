/*
 * Image view whose helpers read its current image matrix without changing it. getDisplayRect maps
 * the drawable's intrinsic bounds into view coordinates, and getScale extracts the horizontal
 * scale factor.
 */
package com.module.discount.ui.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that reports where its drawable is shown and at which scale.
 */
public class PhotoView extends AppCompatImageView {
    /**
     * Reused buffer for Matrix.getValues, so getScale allocates nothing per call.
     */
    private final float[] matrixValues = new float[9];

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The drawable's bounds after the image matrix, in view coordinates (empty without a drawable).
     */
    public RectF getDisplayRect() {
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            getImageMatrix().mapRect(rect);
            // The image matrix works inside the padding, so this offset makes the rect relative to
            // the view's own edges.
            rect.offset(getPaddingLeft(), getPaddingTop());
        }
        return rect;
    }

    /**
     * Horizontal scale of the image matrix.
     */
    public float getScale() {
        Matrix matrix = getImageMatrix();
        matrix.getValues(matrixValues);
        // Takes the length of the matrix's x-axis column, so rotation does not distort the result.
        // For example, scale 2 rotated 90° gives MSCALE_X 0 and MSKEW_Y 2, and the result is 2.
        return (float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]);
    }
}
