/*
 * Fills CompaniesFragment's single list field from the inflated view and clears it again on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.module.discount.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class CompaniesFragment_ViewBinding implements Unbinder {
  public CompaniesFragment target;

  @UiThread
  public CompaniesFragment_ViewBinding(CompaniesFragment target, View source) {
    this.target = target;

    // The list is found under the orderList id and must be a FinalRefreshRecyclerView, or lookup
    // fails with a message naming mCompanyList.
    target.mCompanyList = Utils.findRequiredViewAsType(source, R.id.orderList, "field 'mCompanyList'", FinalRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompaniesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyList = null;
  }
}
