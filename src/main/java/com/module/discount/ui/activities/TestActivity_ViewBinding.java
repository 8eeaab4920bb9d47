/*
 * Binds the tab indicator and view pager of TestActivity into its fields and clears them on
 * unbind, which is allowed once.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.TabIndicator;

public class TestActivity_ViewBinding implements Unbinder {
    public TestActivity target;

    @UiThread
    public TestActivity_ViewBinding(TestActivity target) {
        // Searches the whole window through its decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestActivity_ViewBinding(TestActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'indicator'", TabIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TestActivity target = this.target;
        // Target is nulled first, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicator = null;
        target.viewPager = null;
    }
}
