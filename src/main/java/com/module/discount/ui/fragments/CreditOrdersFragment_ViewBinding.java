/*
 * Fills CreditOrdersFragment's four view fields from the inflated view and clears them on unbind.
 * Each lookup is required, so a missing id or a view of another type stops binding with a message
 * naming the field.
 */
package com.module.discount.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.RichRecyclerView;

public class CreditOrdersFragment_ViewBinding implements Unbinder {
  public CreditOrdersFragment target;

  @UiThread
  public CreditOrdersFragment_ViewBinding(CreditOrdersFragment target, View source) {
    this.target = target;

    // The content container doubles as the fragment's error state view, so it must be a
    // DynamicFrameLayout.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", DynamicFrameLayout.class);
    target.mOrderList = Utils.findRequiredViewAsType(source, R.id.orderList, "field 'mOrderList'", RichRecyclerView.class);
    target.mAmountText = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmountText'", AppCompatTextView.class);
    target.mEmptyTipText = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'mEmptyTipText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditOrdersFragment target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment without view references after its view is destroyed.
    target.mContentView = null;
    target.mOrderList = null;
    target.mAmountText = null;
    target.mEmptyTipText = null;
  }
}
