/*
 * Connects a CodeLoginFragment to its inflated view. It fills the fragment's three view fields and
 * puts click listeners on the code button and the submit view, passing both this binding and the
 * fragment to each listener. unbind clears the fields and listeners, and it may be called only
 * once per binding.
 */
package com.module.discount.ui.fragments;

import app.discount.listeners.CodeLoginCodeButtonClickListener;
import app.discount.listeners.CodeLoginSubmitClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.module.discount.R;

public class CodeLoginFragment_ViewBinding implements Unbinder {
  public CodeLoginFragment target;

  public View codeButtonView;
  public View submitView;

  @UiThread
  public CodeLoginFragment_ViewBinding(final CodeLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.mPhoneInput = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneInput'", TextInputLayout.class);
    target.mCodeInput = Utils.findRequiredViewAsType(source, R.id.password, "field 'mCodeInput'", TextInputLayout.class);
    // One view is both the mCodeBtn field and a click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.button_password, "field 'mCodeBtn' and method 'onClick'");
    target.mCodeBtn = Utils.castView(view, R.id.button_password, "field 'mCodeBtn'", AppCompatButton.class);
    // The click views are kept so unbind can remove their listeners.
    codeButtonView = view;
    view.setOnClickListener(new CodeLoginCodeButtonClickListener(this,target));
    // The submit view is not stored on the fragment; the binding keeps it only to attach and later
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.action_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new CodeLoginSubmitClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeLoginFragment target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneInput = null;
    target.mCodeInput = null;
    target.mCodeBtn = null;

    // Removing the listeners drops their references to this binding and to the fragment.
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
