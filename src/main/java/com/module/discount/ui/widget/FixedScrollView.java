/*
 * A NestedScrollView with its vertical scrollbar and overscroll effect turned off, and with
 * drawing enabled so that onDraw runs.
 */
package com.module.discount.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class FixedScrollView extends NestedScrollView {
    public FixedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setWillNotDraw(false);
    }
}
