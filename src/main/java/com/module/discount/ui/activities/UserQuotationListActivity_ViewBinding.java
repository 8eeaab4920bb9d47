/*
 * Binds the quotation list view to UserQuotationListActivity.mQuotationList, and unbind nulls it.
 * unbind may run only once.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class UserQuotationListActivity_ViewBinding implements Unbinder {
  public UserQuotationListActivity target;

  @UiThread
  public UserQuotationListActivity_ViewBinding(UserQuotationListActivity target) {
    // Uses the window's decor view as the search root for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserQuotationListActivity_ViewBinding(UserQuotationListActivity target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a FinalRefreshRecyclerView.
    target.mQuotationList = Utils.findRequiredViewAsType(source, R.id.final_refresh_recycler_view, "field 'mQuotationList'", FinalRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserQuotationListActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuotationList = null;
  }
}
