/*
 * Binds MessagesActivity's tab layout and pager from a view tree and loads its titles from that
 * tree's resources, and unbind() later clears the two view fields. The one-argument constructor
 * searches the activity window's decor view, so any view in that window can be found.
 */
package com.module.discount.ui.activities;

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

public class MessagesActivity_ViewBinding implements Unbinder {
  public MessagesActivity target;

  @UiThread
  public MessagesActivity_ViewBinding(MessagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagesActivity_ViewBinding(MessagesActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing from the tree or the view
    // is not of the requested type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The titles come from resources, not from the layout, so unbind() leaves mTitles set.
    target.mTitles = res.getStringArray(R.array.message_types);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesActivity target = this.target;
    // unbind() may run only once per binding; target is cleared first, so a second call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
