/*
 * Binds the description field of CompanyCaseDescDialog and attaches separate click listeners to
 * the cancel and confirm buttons. Both button views are kept so that unbind can detach their
 * listeners. After unbind, target and both views are null, and a second call throws.
 */
package com.module.discount.ui.fragments.dialog;

import listener.DescCancelClickListener;
import listener.DescConfirmClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class CompanyCaseDescDialog_ViewBinding implements Unbinder {
  public CompanyCaseDescDialog target;

  public View cancelView;

  public View confirmView;

  @UiThread
  public CompanyCaseDescDialog_ViewBinding(CompanyCaseDescDialog target, View source) {
    this.target = target;

    target.mDescEdit = Utils.findRequiredViewAsType(source, R.id.company_case_desc, "field 'mDescEdit'", AppCompatEditText.class);
    View view;
    // The error text names only the method because these buttons have no field in the dialog.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DescCancelClickListener(this, target));
    // view is reused for the second lookup; the first button is already held in cancelView.
    view = Utils.findRequiredView(source, R.id.dialog_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DescConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCaseDescDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescEdit = null;

    // Removing the listeners stops the buttons from holding objects that reference this binding
    // and the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
