/*
 * Binds the demands list view to UserDemandsActivity.mDemandList, and unbind nulls it again.
 * unbind may be called only once.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class UserDemandsActivity_ViewBinding implements Unbinder {
  public UserDemandsActivity target;

  @UiThread
  public UserDemandsActivity_ViewBinding(UserDemandsActivity target) {
    // Searches the window's decor view for the list id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDemandsActivity_ViewBinding(UserDemandsActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not a FinalRefreshRecyclerView.
    target.mDemandList = Utils.findRequiredViewAsType(source, R.id.final_refresh_recycler_view, "field 'mDemandList'", FinalRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDemandsActivity target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDemandList = null;
  }
}
