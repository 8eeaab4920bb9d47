/*
 * Binds CompaniesActivity's views by id, attaches click listeners to the location label and the
 * find button, and loads the tab titles from the string array resource. The two clickable views
 * are kept in binding fields so that unbind can detach their listeners once the activity's fields
 * are nulled.
 */
package com.module.discount.ui.activities;

import app.listeners.CompaniesClickListener;
import app.listeners.CompaniesFindClickListener;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.module.discount.R;
import com.module.universal.widget.TitleBar;

public class CompaniesActivity_ViewBinding implements Unbinder {
  public CompaniesActivity target;

  /**
   * Retained views. The find button has no activity field, so this is the only reference to it.
   */
  public View viewLocationText;
  public View viewFind;

  @UiThread
  public CompaniesActivity_ViewBinding(CompaniesActivity target) {
    // The window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompaniesActivity_ViewBinding(final CompaniesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_location, "field 'mLocationText' and method 'onClick'");
    target.mLocationText = Utils.castView(view, R.id.text_location, "field 'mLocationText'", AppCompatTextView.class);
    viewLocationText = view;
    view.setOnClickListener(new CompaniesClickListener(this, target));
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.view_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The description mentions only the method, because the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_find, "method 'onClick'");
    viewFind = view;
    view.setOnClickListener(new CompaniesFindClickListener(this, target));
    Context context = source.getContext();
    Resources res = context.getResources();
    // The titles are read from resources through the root view's context at bind time, so they
    // must be present before onPostCreateDone builds the pager adapter.
    target.mTitles = res.getStringArray(R.array.store_items_names);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompaniesActivity target = this.target;
    // Throws on a second unbind, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationText = null;
    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaches the listeners from the retained views, so neither keeps a reference to the
    // activity.
    viewLocationText.setOnClickListener(null);
    viewLocationText = null;
    viewFind.setOnClickListener(null);
    viewFind = null;
  }
}
