/*
 * Binds SpecialOrdersFragment's tab layout, indicator and pager from the layout, and loads the
 * special_orders string array into mTitles. unbind nulls the three views but not mTitles, and a
 * second call throws IllegalStateException.
 */
package com.module.discount.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.module.discount.R;
import com.module.discount.ui.widget.TabIndicator;

public class SpecialOrdersFragment_ViewBinding implements Unbinder {
  public SpecialOrdersFragment target;

  @UiThread
  public SpecialOrdersFragment_ViewBinding(SpecialOrdersFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", TabIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The string array is not a view, so it is read from the resources of the source view's
    // context.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The array is loaded here, before the fragment's initData uses mTitles to size the pager.
    target.mTitles = res.getStringArray(R.array.special_orders);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
