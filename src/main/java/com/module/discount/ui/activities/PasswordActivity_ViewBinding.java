/*
 * Wires PasswordActivity's four edit fields and its submit button to views found in the layout,
 * and undoes that wiring in unbind. Every lookup is required, so construction fails if an id is
 * missing from the layout. unbind may run only once.
 */
package com.module.discount.ui.activities;

import listeners.PasswordSubmitClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  public PasswordActivity target;

  public View submitView;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted text names the field in that error.
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'mPhoneEdit'", AppCompatEditText.class);
    target.mOriginalPassEdit = Utils.findRequiredViewAsType(source, R.id.etOriginalPass, "field 'mOriginalPassEdit'", AppCompatEditText.class);
    target.mNewPassEdit = Utils.findRequiredViewAsType(source, R.id.etNewPass, "field 'mNewPassEdit'", AppCompatEditText.class);
    target.mConfirmPassEdit = Utils.findRequiredViewAsType(source, R.id.etConfirmPass, "field 'mConfirmPassEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    // The button is kept in a field so that unbind can remove its listener later.
    submitView = view;
    view.setOnClickListener(new PasswordSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordActivity target = this.target;
    // A second unbind fails here, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEdit = null;
    target.mOriginalPassEdit = null;
    target.mNewPassEdit = null;
    target.mConfirmPassEdit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
