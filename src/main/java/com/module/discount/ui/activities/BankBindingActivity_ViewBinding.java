/*
 * Binds BankBindingActivity's five input layouts and its code button into the activity, and
 * attaches click listeners to the code and submit buttons. The two button views are also kept in
 * this binding's fields so unbind can detach their listeners. The submit button gets a listener
 * but no field on the activity. The one-argument constructor searches the window's decor view, and
 * the other searches a given root.
 */
package com.module.discount.ui.activities;

import app.listeners.BankCodeClickListener;
import app.listeners.BankSubmitClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.module.discount.R;

public class BankBindingActivity_ViewBinding implements Unbinder {
    public BankBindingActivity target;

    public View codeButtonView;
    public View submitButtonView;

    @UiThread
    public BankBindingActivity_ViewBinding(BankBindingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankBindingActivity_ViewBinding(BankBindingActivity target, View source) {
        this.target = target;

        target.mBankAccountInput = Utils.findRequiredViewAsType(source, R.id.input_bank_account, "field 'mBankAccountInput'", TextInputLayout.class);
        target.mAccountNameInput = Utils.findRequiredViewAsType(source, R.id.input_account_name, "field 'mAccountNameInput'", TextInputLayout.class);
        target.mOpeningBankInput = Utils.findRequiredViewAsType(source, R.id.input_opening_bank, "field 'mOpeningBankInput'", TextInputLayout.class);
        target.mPhoneInput = Utils.findRequiredViewAsType(source, R.id.input_bank_phone, "field 'mPhoneInput'", TextInputLayout.class);
        target.mCodeInput = Utils.findRequiredViewAsType(source, R.id.input_verify_code, "field 'mCodeInput'", TextInputLayout.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for the error thrown when the view is missing.
        View view = Utils.findRequiredView(source, R.id.btn_bank_binding_code, "field 'mCodeBtn' and method 'onClick'");
        // castView throws if the view under this id is not an AppCompatButton.
        target.mCodeBtn = Utils.castView(view, R.id.btn_bank_binding_code, "field 'mCodeBtn'", AppCompatButton.class);
        // Kept here so unbind can remove the listener after the activity's field is cleared.
        codeButtonView = view;
        view.setOnClickListener(new BankCodeClickListener(this, target));
        // The submit button has no activity field, so it is looked up only to attach its listener.
        view = Utils.findRequiredView(source, R.id.btn_bank_binding_submit, "method 'onClick'");
        submitButtonView = view;
        view.setOnClickListener(new BankSubmitClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BankBindingActivity target = this.target;
        // The first unbind nulls target, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBankAccountInput = null;
        target.mAccountNameInput = null;
        target.mOpeningBankInput = null;
        target.mPhoneInput = null;
        target.mCodeInput = null;
        target.mCodeBtn = null;

        // Listeners are removed after the fields are cleared. Both button views must still be held
        // here, which holds once the two-argument constructor has finished.
        codeButtonView.setOnClickListener(null);
        codeButtonView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
