/*
 * Assigns ProductListFragment's single bound view, mProductList, from the layout, and nulls it on
 * unbind. A second unbind throws IllegalStateException because the target reference is already
 * cleared.
 */
package com.module.discount.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class ProductListFragment_ViewBinding implements Unbinder {
  public ProductListFragment target;

  @UiThread
  public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
    this.target = target;

    // Fails at bind time if product_list is missing or is not a FinalRefreshRecyclerView.
    target.mProductList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'mProductList'", FinalRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductList = null;
  }
}
