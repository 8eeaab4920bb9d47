/*
 * A ViewPager that neither intercepts nor handles touch events, so swiping never changes the page,
 * while touches still reach the page views.
 */
package com.module.discount.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NonTouchViewPager extends ViewPager {
    public NonTouchViewPager(@NonNull Context context) {
        super(context);
    }

    public NonTouchViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every gesture to the children instead of letting the pager claim
        // a horizontal drag.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Unconsumed events pass back up to the parent.
        return false;
    }
}
