/*
 * Finds the two text input layouts and the reset button in the inflated view and assigns the
 * inputs to the fragment. It attaches a click listener built from this binding and the fragment.
 * unbind nulls the fields and detaches the listener, and it may run only once.
 */
package com.module.discount.ui.fragments;

import app.discount.listeners.PasswordLoginClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.module.discount.R;

public class PasswordLoginFragment_ViewBinding implements Unbinder {
  public PasswordLoginFragment target;

  /**
   * Kept so that unbind can remove the listener from the same button view.
   */
  public View loginButtonView;

  @UiThread
  public PasswordLoginFragment_ViewBinding(final PasswordLoginFragment target, View source) {
    this.target = target;

    target.mPhoneInput = Utils.findRequiredViewAsType(source, R.id.displayName_InputLayout, "field 'mPhoneInput'", TextInputLayout.class);
    target.mPassInput = Utils.findRequiredViewAsType(source, R.id.password_InputLayout, "field 'mPassInput'", TextInputLayout.class);
    // The description string is what ButterKnife puts in its error if the layout has no
    // reset_button.
    loginButtonView = Utils.findRequiredView(source, R.id.reset_button, "method 'onClick'");
    loginButtonView.setOnClickListener(new PasswordLoginClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneInput = null;
    target.mPassInput = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
