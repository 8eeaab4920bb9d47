/*
 * Binds WithdrawRecordsActivity's date text and record list to layout views and sends clicks on
 * the date picker view to a WithdrawRecordsClickListener. The picker has no field on the activity,
 * so view2131297275 is the only reference to it, and unbind() uses that reference to detach the
 * listener. unbind() throws if it is called twice.
 */
package com.module.discount.ui.activities;

import app.listeners.WithdrawRecordsClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class WithdrawRecordsActivity_ViewBinding implements Unbinder {
  public WithdrawRecordsActivity target;

  public View view2131297275;

  @UiThread
  public WithdrawRecordsActivity_ViewBinding(WithdrawRecordsActivity target) {
    // The decor view is the search root, so the ids must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordsActivity_ViewBinding(final WithdrawRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.withdraw_records_date, "field 'mDateText'", AppCompatTextView.class);
    target.mRecordList = Utils.findRequiredViewAsType(source, R.id.final_refresh_recycler_view, "field 'mRecordList'", FinalRefreshRecyclerView.class);
    // The lookup is required even though only a click handler uses this view, so a layout without
    // the picker id fails here.
    view = Utils.findRequiredView(source, R.id.withdraw_records_date_picker, "method 'onClick'");
    view2131297275 = view;
    view.setOnClickListener(new WithdrawRecordsClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordsActivity target = this.target;
    // target doubles as the "still bound" flag; once it is nulled, a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateText = null;
    target.mRecordList = null;

    view2131297275.setOnClickListener(null);
    view2131297275 = null;
  }
}
