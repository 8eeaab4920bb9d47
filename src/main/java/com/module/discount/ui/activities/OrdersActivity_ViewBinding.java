/*
 * Looks up the tab layout and pager under OrdersActivity's window and stores them in its fields,
 * then clears them in unbind. Lookups start from the decor view, so the content view must be set
 * first. unbind nulls its activity reference first, so a second call throws IllegalStateException.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.module.discount.R;

public class OrdersActivity_ViewBinding implements Unbinder {
    public OrdersActivity activity;

    @UiThread
    public OrdersActivity_ViewBinding(OrdersActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public OrdersActivity_ViewBinding(OrdersActivity activity, View source) {
        this.activity = activity;

        activity.mTabLayout =
                Utils.findRequiredViewAsType(source, R.id.od_tabs, "field 'mTabLayout'", TabLayout.class);
        activity.mViewPager =
                Utils.findRequiredViewAsType(source, R.id.od_pager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrdersActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.mTabLayout = null;
        activity.mViewPager = null;
    }
}
