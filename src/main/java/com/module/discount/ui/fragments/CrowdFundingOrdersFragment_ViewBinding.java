/*
 * Fills CrowdFundingOrdersFragment's single list field from the inflated view and clears it on
 * unbind.
 */
package com.module.discount.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class CrowdFundingOrdersFragment_ViewBinding implements Unbinder {
  public CrowdFundingOrdersFragment target;

  @UiThread
  public CrowdFundingOrdersFragment_ViewBinding(CrowdFundingOrdersFragment target, View source) {
    this.target = target;

    // The orderList view must be a FinalRefreshRecyclerView, or lookup fails with a message naming
    // mOrderList.
    target.mOrderList = Utils.findRequiredViewAsType(source, R.id.orderList, "field 'mOrderList'", FinalRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdFundingOrdersFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderList = null;
  }
}
