/*
 * Binds PhoneBindingActivity's two input layouts and its send-code button, and attaches click
 * listeners to the send-code and submit buttons. The send-code button is both a field and a click
 * target, so it is found once, cast into mCodeBtn and kept in codeView. unbind clears all three
 * fields and both listeners, and fails if called twice.
 */
package com.module.discount.ui.activities;

import listeners.VerifyCodeClickListener;
import listeners.SubmitVerifyCodeClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.module.discount.R;

public class PhoneBindingActivity_ViewBinding implements Unbinder {
  public PhoneBindingActivity target;

  public View codeView;

  public View submitView;

  @UiThread
  public PhoneBindingActivity_ViewBinding(PhoneBindingActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneBindingActivity_ViewBinding(final PhoneBindingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view is not a TextInputLayout.
    target.mPhoneInput = Utils.findRequiredViewAsType(source, R.id.tiPhone, "field 'mPhoneInput'", TextInputLayout.class);
    target.mCodeInput = Utils.findRequiredViewAsType(source, R.id.tiVerifyCode, "field 'mCodeInput'", TextInputLayout.class);
    // Found untyped first, so the same view can be cast into the field and also be given its
    // listener.
    view = Utils.findRequiredView(source, R.id.btnGetVerifyCode, "field 'mCodeBtn' and method 'onClick'");
    target.mCodeBtn = Utils.castView(view, R.id.btnGetVerifyCode, "field 'mCodeBtn'", AppCompatButton.class);
    codeView = view;
    view.setOnClickListener(new VerifyCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnSubmitVerifyCode, "method 'onClick'");
    submitView = view;
    // The submit button has no field in the activity. Only this binding keeps it, so unbind can
    // detach it.
    view.setOnClickListener(new SubmitVerifyCodeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneBindingActivity target = this.target;
    // Throws on a repeated call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneInput = null;
    target.mCodeInput = null;
    target.mCodeBtn = null;

    codeView.setOnClickListener(null);
    codeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
