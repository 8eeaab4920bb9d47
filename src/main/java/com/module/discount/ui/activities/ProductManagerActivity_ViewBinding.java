/*
 * Binds and releases the product list view of ProductManagerActivity for ButterKnife. The
 * constructor looks up list_product under the given root, or under the window's decor view if no
 * root is given, and stores it in mProductList.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class ProductManagerActivity_ViewBinding implements Unbinder {
  public ProductManagerActivity target;

  @UiThread
  public ProductManagerActivity_ViewBinding(ProductManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductManagerActivity_ViewBinding(ProductManagerActivity target, View source) {
    this.target = target;

    target.mProductList = Utils.findRequiredViewAsType(source, R.id.list_product, "field 'mProductList'", FinalRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductManagerActivity target = this.target;
    // Clearing target before the field means a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductList = null;
  }
}
