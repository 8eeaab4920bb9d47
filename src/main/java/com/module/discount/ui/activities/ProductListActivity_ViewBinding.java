/*
 * Looks up the list activity's radio group, pager and repair button under a given root, with each
 * lookup required. unbind sets them back to null and fails if it is called twice.
 */
package com.module.discount.ui.activities;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  public ProductListActivity target;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // The decor view serves as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    target.mTypeGroup = Utils.findRequiredViewAsType(source, R.id.group_product_list_type, "field 'mTypeGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_product_list, "field 'mViewPager'", ViewPager.class);
    target.mAppCompatRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_product_list_repair, "field 'mAppCompatRadioButton'", AppCompatRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeGroup = null;
    target.mViewPager = null;
    target.mAppCompatRadioButton = null;
  }
}
