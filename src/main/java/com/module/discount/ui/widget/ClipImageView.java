/*
 * An image view that clips its drawing to a four-corner shape. onDraw rebuilds clipPath from the
 * four points and clips the canvas before the image is drawn. Until setClipPoints is called, and
 * again after resetPoints and the next measure, onMeasure sets the points to the view's own
 * corners so the whole image shows. setClipPoints converts incoming points from parent coordinates
 * into the view's own, clamps them to the measured size and redraws.
 */
package com.module.discount.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ClipImageView extends AppCompatImageView {

    //==============================================================================================
    // Data
    //==============================================================================================

    public Path clipPath;
    /**
     * Sets anti-aliasing and bitmap filtering on the canvas, which smooths the clipped edge and
     * the scaled image.
     */
    public PaintFlagsDrawFilter drawFilter;
    public Point topLeftPoint;
    public Point topRightPoint;
    public Point bottomLeftPoint;
    public Point bottomRightPoint;

    public int viewWidth;
    public int viewHeight;

    /**
     * While true, onMeasure leaves the points chosen by setClipPoints unchanged.
     */
    public boolean hasCustomPoints;

    //==============================================================================================
    // Default Implements
    //==============================================================================================

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth(); // 宽
        viewHeight = getMeasuredHeight(); // 高

        if (!hasCustomPoints) {
            topLeftPoint.set(0, 0);
            topRightPoint.set(viewWidth, 0);
            bottomLeftPoint.set(0, viewHeight);
            bottomRightPoint.set(viewWidth, viewHeight);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);

        // The path is rebuilt from the four points on every draw, so the points, not any earlier
        // contents of clipPath, decide the clip.
        clipPath.reset();
        clipPath.moveTo(topLeftPoint.x, topLeftPoint.y);
        clipPath.lineTo(topRightPoint.x, topRightPoint.y);
        clipPath.lineTo(bottomRightPoint.x, bottomRightPoint.y);
        clipPath.lineTo(bottomLeftPoint.x, bottomLeftPoint.y);
        clipPath.close();

        canvas.clipPath(clipPath);

        super.onDraw(canvas);
    }

    //==============================================================================================
    // Public Method
    //==============================================================================================

    public void setClipPoints(Point leftTopPoint, Point rightTopPoint, Point leftBottomPoint, Point rightBottomPoint) {
        hasCustomPoints = true;

        // Points are shifted by this view's left and top, so they are read as parent coordinates.
        // (150,80) with the view at left 100 and top 50 becomes (50,30).
        topLeftPoint.set(leftTopPoint.x - getLeft(), leftTopPoint.y - getTop());
        // Limits each point to 0 through the measured width and height. Before the first measure
        // both are 0, so every point collapses to (0,0).
        clampToView(topLeftPoint);

        topRightPoint.set(rightTopPoint.x - getLeft(), rightTopPoint.y - getTop());
        clampToView(topRightPoint);

        bottomLeftPoint.set(leftBottomPoint.x - getLeft(), leftBottomPoint.y - getTop());
        clampToView(bottomLeftPoint);

        bottomRightPoint.set(rightBottomPoint.x - getLeft(), rightBottomPoint.y - getTop());
        clampToView(bottomRightPoint);

        invalidate();
    }

    public boolean hasImage() {
        return getDrawable() != null;
    }

    public void resetPoints() {
        // Only clears the flag; the points return to the full view at the next onMeasure, and no
        // redraw is requested here.
        hasCustomPoints = false;
    }

    /**
     * Returns the internal path object itself, which every draw rebuilds.
     */
    public Path getPath() {
        return clipPath;
    }

    public void setPath(Path path) {
        clipPath.set(path);

        invalidate();
    }

    public boolean hasNoImage() {
        return !hasImage();
    }

    //==============================================================================================
    // Private Method
    //==============================================================================================

    private void initialize() {
        clipPath = new Path();
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        topLeftPoint = new Point();
        topRightPoint = new Point();
        bottomLeftPoint = new Point();
        bottomRightPoint = new Point();
    }

    private void clampToView(Point point) {
        point.x = Math.max(0, point.x);
        point.x = Math.min(viewWidth, point.x);

        point.y = Math.max(0, point.y);
        point.y = Math.min(viewHeight, point.y);
    }
}
