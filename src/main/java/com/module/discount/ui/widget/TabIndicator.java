/*
 * A line with a small upward-pointing arrow that sits under a row of equal-width tabs and slides
 * with a ViewPager's scroll. setViewPager registers a listener and takes the page count.
 * onSizeChanged splits the width into pages and centres the arrow in the first page, and every
 * scroll callback moves the arrow by the scrolled distance and redraws. Nothing is drawn while
 * pageCount is 0.
 */
package com.module.discount.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.module.discount.R;

import java.lang.ref.WeakReference;

public class TabIndicator extends View {
    /**
     * Defaults are a red stroke, a transparent fill, and a line of 2, an indicator width of 20 and
     * an arrow height of 10 pixels.
     */
    public int strokeColor, fillColor, arrowHeight, lineHeight, indicatorWidth;
    public Paint strokePaint, fillPaint;
    public int pageCount, pageWidth;
    /**
     * offsetX places the arrow's left corner within the first page, and scrollOffset adds the
     * pager's scroll distance.
     */
    public float offsetX, scrollOffset;
    public PageChangeListener pageListener;

    public Path path;

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray types = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TabIndicator, 0, 0);
        strokeColor = types.getColor(1, Color.RED);
        fillColor = types.getColor(0, Color.TRANSPARENT);
        lineHeight = types.getDimensionPixelSize(2, 2);
        indicatorWidth = types.getDimensionPixelSize(4, 20);
        arrowHeight = types.getDimensionPixelSize(3, 10);
        types.recycle();

        // The layout editor has no pager, so two pages are assumed there for the preview.
        if (isInEditMode()) pageCount = 2;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(lineHeight);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setDither(true);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(lineHeight);
        fillPaint.setColor(fillColor);
        fillPaint.setDither(true);

        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (pageCount == 0) return;

        // A fill colour of 0, the transparent default, skips the fill pass.
        if (fillColor != 0) {
            path.reset();
            // The triangle's base lies on the line at y = arrowHeight and its tip at lineHeight /
            // 2, which keeps the stroke at the tip inside the view.
            path.moveTo(offsetX + scrollOffset, arrowHeight);
            path.lineTo(offsetX + scrollOffset + indicatorWidth / 2.f, lineHeight / 2.f);
            path.lineTo(offsetX + scrollOffset + indicatorWidth, arrowHeight);
            path.close();

            canvas.drawPath(path, fillPaint);
        }

        // The stroke runs along the base line from the left edge, up to the tip and back down,
        // then on to the right edge. The path is left open, so no line closes the base under the
        // arrow.
        path.reset();
        path.moveTo(0, arrowHeight);
        path.lineTo(offsetX + scrollOffset, arrowHeight);
        path.lineTo(offsetX + scrollOffset + indicatorWidth / 2.f, lineHeight / 2.f);
        path.lineTo(offsetX + scrollOffset + indicatorWidth, arrowHeight);
        path.lineTo(getWidth(), arrowHeight);

        canvas.drawPath(path, strokePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed to lineHeight + arrowHeight whatever the parent offers, which is 2 + 10
        // = 12 pixels with the defaults.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) Math.ceil(lineHeight + arrowHeight), MeasureSpec.EXACTLY));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (pageCount == 0) return;
        // With width 400 and 2 pages, pageWidth is 200, indicatorWidth is min(100, 20) = 20, and
        // offsetX is 400 / 2 / 2 - 10 = 90, centring the arrow at x 100. The cap at half a page
        // keeps the arrow inside its page, and since the capped value is stored, it never grows
        // back.
        pageWidth = w / pageCount;
        indicatorWidth = Math.min(pageWidth / 2, indicatorWidth);
        offsetX = w * 1.0f / pageCount / 2 - indicatorWidth / 2.f;
    }

    public void setViewPager(ViewPager viewPager) {
        if (pageListener == null) pageListener = new PageChangeListener(this);

        // Removing before adding keeps repeated calls from registering the listener twice on the
        // same pager.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);

        final PagerAdapter adapter = viewPager.getAdapter();

        if (adapter != null) {
            // The count is read once here, so later adapter changes need another call.
            pageCount = adapter.getCount();
            // Before the first layout the width is 0, and onSizeChanged then runs on its own.
            if (getWidth() > 0) {
                onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
            }
            invalidate();
        }
    }

    /**
     * 滚动后偏移的距离
     */
    private void updateOffset(int position, float positionOffset) {
        if (pageCount == 0) return;
        // With pageWidth 200, position 1 and offset 0.25, the arrow sits 250 pixels right of its
        // spot in the first page.
        scrollOffset = pageWidth * position + pageWidth * positionOffset;
        invalidate();
    }

    /**
     * Lets the nested listener move the arrow through updateOffset.
     */
    public static void syncPosition(TabIndicator tabIndicator, int position, float offset) {
        tabIndicator.updateOffset(position, offset);
    }

    private static class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Held weakly so the listener registered on the pager does not keep the indicator alive;
         * callbacks that arrive after it is collected are ignored.
         */
        public final WeakReference<TabIndicator> indicatorRef;

        public PageChangeListener(TabIndicator indicator) {
            this.indicatorRef = new WeakReference<TabIndicator>(indicator);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            final TabIndicator indicator = indicatorRef.get();
            if (indicator != null) {
                syncPosition(indicator, position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
