/*
 * Binds the brand list view of BrandSelectorDialog by id and clears it on unbind. Because unbind
 * nulls target, a second unbind throws.
 */
package com.module.discount.ui.fragments.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class BrandSelectorDialog_ViewBinding implements Unbinder {
  public BrandSelectorDialog target;

  @UiThread
  public BrandSelectorDialog_ViewBinding(BrandSelectorDialog target, View source) {
    this.target = target;

    // Throws, naming mBrandList, if refresh_recycler is missing or is not a
    // FinalRefreshRecyclerView.
    target.mBrandList = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mBrandList'", FinalRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandSelectorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrandList = null;
  }
}
