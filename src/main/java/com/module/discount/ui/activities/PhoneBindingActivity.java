/*
 * Collects a phone number and a verification code in two TextInputLayouts, and hands the button
 * actions to a VerifyCodePresenter. The send-code button calls loadRecharge, and the submit button
 * calls submitRecharge. The phone is exposed through getInputAmount and the code through
 * getRemark. setAmount drives the send button's enabled state and its text.
 */
package com.module.discount.ui.activities;

import app.contract.RechargeContract;

import app.discount.presenter.VerifyCodePresenter;

import app.util.StringUtils;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.module.discount.R;
import com.module.universal.base.MBaseActivity;

public class PhoneBindingActivity extends MBaseActivity<RechargeContract.RechargePresenter>
        implements RechargeContract.RechargeView {

    @BindView(R.id.tiPhone)
    public TextInputLayout mPhoneInput;
    @BindView(R.id.tiVerifyCode)
    public TextInputLayout mCodeInput;
    @BindView(R.id.btnGetVerifyCode)
    public AppCompatButton mCodeBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_setting;
    }

    @Override
    public RechargeContract.RechargePresenter createPresenter() {
        return new VerifyCodePresenter();
    }

    @OnClick({R.id.btnGetVerifyCode, R.id.btnSubmitVerifyCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGetVerifyCode:
                presenter.loadRecharge();
                break;
            case R.id.btnSubmitVerifyCode:
                presenter.submitRecharge();
                break;
        }
    }

    @Override
    public String getInputAmount() {
        // StringUtils.getText receives the layout's inner edit text, and getRemark below does the
        // same for the code field.
        return StringUtils.getText(mPhoneInput.getEditText());
    }

    @Override
    public String getRemark() {
        return StringUtils.getText(mCodeInput.getEditText());
    }

    @Override
    public void setAmount(int amount) {
        // The send button is enabled only at exactly 0. For example, setAmount(30) disables it and
        // shows resend_code formatted with 30. setAmount(0) enables it and shows send_code. A
        // negative value disables it while still showing send_code.
        mCodeBtn.setEnabled(amount == 0);
        if (amount > 0) {
            mCodeBtn.setText(getString(R.string.resend_code, amount));
        } else {
            mCodeBtn.setText(R.string.send_code);
        }
    }
}
