/*
 * Binds RegisterActivity's views from a root view into its public fields and attaches click
 * listeners to the code and register buttons, then undoes both in unbind. The one-argument
 * constructor uses the window's decor view as the root. The two-argument form looks up each id
 * with butterknife's required-view helpers, which throw when an id is missing or has the wrong
 * type. unbind can succeed only once per binding.
 */
package com.module.discount.ui.activities;

import app.listeners.RegisterClickListener;
import app.listeners.RegisterButtonClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.module.discount.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public View codeBtnView;

  public View registerBtnView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Lookups search the decor view, so the activity's layout must already be set on the window
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneInput = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'mPhoneInput'", TextInputLayout.class);
    target.mCodeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'mCodeInput'", TextInputLayout.class);
    target.mPasswordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'mPasswordInput'", TextInputLayout.class);
    // The code button is found once and serves both as mCodeBtn and as the click source kept in
    // codeBtnView, which lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.confirm_code_btn, "field 'mCodeBtn' and method 'onClick'");
    target.mCodeBtn = Utils.castView(view, R.id.confirm_code_btn, "field 'mCodeBtn'", AppCompatButton.class);
    codeBtnView = view;
    // The listener object is given both this binding and the activity.
    view.setOnClickListener(new RegisterClickListener(this, target));
    target.mAgreementChecker = Utils.findRequiredViewAsType(source, R.id.agreement_checker, "field 'mAgreementChecker'", AppCompatCheckBox.class);
    target.mAgreementText = Utils.findRequiredViewAsType(source, R.id.agreement_text, "field 'mAgreementText'", AppCompatTextView.class);
    // The register button has no field on the activity; registerBtnView is the only reference held
    // to it.
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onClick'");
    registerBtnView = view;
    view.setOnClickListener(new RegisterButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target also serves as the bound flag: after the first unbind it is null, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneInput = null;
    target.mCodeInput = null;
    target.mPasswordInput = null;
    target.mCodeBtn = null;
    target.mAgreementChecker = null;
    target.mAgreementText = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer hold
    // listener objects that refer to the activity.
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
