/*
 * Registration screen that reads phone, code and password from three input layouts, drives the
 * code button's countdown and forwards button taps to the AccountContract presenter built by
 * createPresenter. The presenter pulls input back through getPhone, getCode, getPassword and
 * isPasswordVisible. It pushes state into the screen through showCountdown and showLoginPage.
 * initViews makes part of the agreement text tappable. showLoginPage closes any LoginActivity on
 * the activity stack before finishing this screen.
 */
package com.module.discount.ui.activities;

import app.contract.AccountContract;

import app.discount.presenter.RegisterPresenter;

import app.listeners.RegisterAgreementSpan;

import app.util.StringUtils;

import app.core.ActivityStack;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.module.discount.R;
import com.module.universal.base.MBaseActivity;

public class RegisterActivity extends MBaseActivity<AccountContract.AccountPresenter> implements AccountContract.AccountView {

    @BindView(R.id.phone_input)
    public TextInputLayout mPhoneInput;
    @BindView(R.id.code_input)
    public TextInputLayout mCodeInput;
    @BindView(R.id.password_input)
    public TextInputLayout mPasswordInput;
    @BindView(R.id.confirm_code_btn)
    public AppCompatButton mCodeBtn;
    @BindView(R.id.agreement_checker)
    public AppCompatCheckBox mAgreementChecker;
    @BindView(R.id.agreement_text)
    public AppCompatTextView mAgreementText;

    public CreditApplyActivity.AgreementCallback creditApplyHelper;

    @Override
    public void initViews() {
        // LinkMovementMethod lets spans inside the text receive taps, and the transparent
        // highlight keeps the tapped range from being painted with a background.
        mAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementText.setHighlightColor(Color.TRANSPARENT);
        SpannableString spannableString=new SpannableString(mAgreementText.getText());
        // The span runs from index 7 to the end of the layout's text, so the first seven
        // characters stay plain; a text shorter than 7 characters would make setSpan throw
        // IndexOutOfBoundsException.
        spannableString.setSpan(new RegisterAgreementSpan(this), 7, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAgreementText.setText(spannableString);

    }

    @Override
    public void showCountdown(int seconds) {
        // The button is enabled only at exactly 0: a value of 60 disables it and shows the
        // countdown label formatted with 60, 0 re-enables it with the plain label, and a negative
        // value leaves it disabled but shows the plain label.
        mCodeBtn.setEnabled(seconds == 0);
        if (seconds > 0) {
            mCodeBtn.setText(getString(R.string.confirm_code_countdown, seconds));
        } else {
            mCodeBtn.setText(R.string.confirm_code);
        }
    }

    @Override
    public boolean isPasswordVisible() {
        // Reports the agreement checkbox state to the presenter.
        return mAgreementChecker.isChecked();
    }

    @Override
    public String getPassword() {
        // Each getter reads the EditText inside its TextInputLayout through StringUtils.getText.
        return StringUtils.getText(mPasswordInput.getEditText());
    }

    @Override
    public String getPhone() {
        return StringUtils.getText(mPhoneInput.getEditText());
    }

    @Override
    public String getCode() {
        return StringUtils.getText(mCodeInput.getEditText());
    }

    @Override
    public void showLoginPage() {


        // 关闭登录Activity
        if (ActivityStack.getInstance().containsClass(LoginActivity.class)) {
            ActivityStack.getInstance().finishByClass(LoginActivity.class);
        }
        // Runs whether or not a LoginActivity was found, so this screen always closes here.
        finish();
    }
    /**
     * Static accessors read or replace the callback field of a given instance; the setter returns
     * the value it just assigned, as any Java assignment expression does.
     */
    public static CreditApplyActivity.AgreementCallback getCreditApplyHelper(RegisterActivity register) {
        return register.creditApplyHelper;
    }

    public static CreditApplyActivity.AgreementCallback setCreditApplyHelper(RegisterActivity register,CreditApplyActivity.AgreementCallback creditApplyHelper) {
        return register.creditApplyHelper = creditApplyHelper;
    }

    @Override
    public AccountContract.AccountPresenter createPresenter() {
        // Each call builds a new RegisterPresenter.
        return new RegisterPresenter();
    }

    @OnClick({ R.id.register_btn, R.id.confirm_code_btn })
    public void onClick(View view) {
        // The register button forwards to presenter.onLoginFailed and the code button to
        // presenter.onLoginSuccess; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.register_btn:
                presenter.onLoginFailed();
                break;
            case R.id.confirm_code_btn:
                presenter.onLoginSuccess();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

}
