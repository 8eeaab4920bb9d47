/*
 * A horizontal scroll view that reports each change of scroll position to one optional listener,
 * after the base class has handled the change.
 */
package com.module.discount.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class ObHorizontalScrollView extends HorizontalScrollView {

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public ObHorizontalScrollView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    /**
     * Holds a single listener: setting a new one replaces the old one, and null turns reporting
     * off.
     */
    public OnScrollChangeListener scrollListener;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Passes the view itself plus the new and old x and y scroll positions in pixels.
            scrollListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollListener = listener;
    }

}
