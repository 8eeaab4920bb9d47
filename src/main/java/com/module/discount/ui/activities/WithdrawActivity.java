/*
 * Runs a withdrawal form: an amount, a phone number, and a verification code. A bank card is then
 * chosen in a selector dialog, and WithdrawPresenter validates and submits. The activity is
 * started with an amount alone, or with orders and an amount, through the two extras. Two pieces
 * of state live in view tags: the finished verification code is kept on mVerificationView, and the
 * raw withdrawal limit on mMoneyUpperLimitText. The presenter drives the view through
 * setCodeCountdown, showAmountLimit, setInputAmount, showWithdrawSubmitted and startPhoneBinding.
 * It reads the inputs back through the getInput methods.
 */
package com.module.discount.ui.activities;

import app.contract.ProfileContract;

import app.discount.presenter.WithdrawPresenter;

import app.listeners.WithdrawAmountWatcher;

import app.util.StringUtils;

import app.core.ErrorCallback;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.ui.fragments.dialog.BankCardSelectorDialog;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.VerificationCodeView;
import com.module.universal.base.MBaseActivity;


import app.common.OrderDialogs;

public class WithdrawActivity extends MBaseActivity<ProfileContract.ProfilePresenter> implements ProfileContract.ProfileView {
    /**
     * Intent extra keys. They are written by the two static starters and read outside this class.
     */
    public static final String EXTRA_ORDERS = "INTENT_ORDERS";
    public static final String EXTRA_AMOUNT = "INTENT_AMOUNT";

    @BindView(R.id.frame_layout_dynamic) public DynamicFrameLayout mContentView;

    @BindView(R.id.text_input_edit_money) public AppCompatEditText mMoneyEdit;
    @BindView(R.id.text_withdraw_money_upper_limit) public AppCompatTextView mMoneyUpperLimitText;

    @BindView(R.id.btn_withdraw_code) public AppCompatButton mBtnCode;
    @BindView(R.id.text_input_edit_phone) public AppCompatEditText mPhoneEdit;
    @BindView(R.id.verification_code_login_auth) public VerificationCodeView mVerificationView;

    @BindView(R.id.layout_profile_withdraw_summary) public View mSummaryView;
    @BindView(R.id.line_withdraw_profile) public View mLineView;

    /**
     * Static accessor that lets code outside the class reach this activity's presenter.
     */
    public static ProfileContract.ProfilePresenter getPresenter(WithdrawActivity activity) {
        return activity.presenter;
    }

    public static void startWithAmount(Context context, String amount) {
        context.startActivity(new Intent(context, WithdrawActivity.class).putExtra(EXTRA_AMOUNT, amount));
    }

    /**
     * Unlike startWithAmount, this also carries the order ids string.
     */
    public static void startWithOrdersAndAmount(Context context, String orders, String amount) {
        context.startActivity(new Intent(context, WithdrawActivity.class)
                .putExtra(EXTRA_ORDERS, orders).putExtra(EXTRA_AMOUNT, amount));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initData() {
        // The finished code is kept in the view's tag. getInputCode reads it back from there.
        mVerificationView.setOnCodeFinishListener(text -> mVerificationView.setTag(text));
        // 添加输入框监听器
        mMoneyEdit.addTextChangedListener(new WithdrawAmountWatcher(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.action_manage_card).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Returns true directly, so the base class's onCreateOptionsMenu is not run.
        return true;
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        // The item has no id, so it is matched by its title.
        if (item.getTitle().equals(getString(R.string.action_manage_card))) {
            BankCardsActivity.start(this, presenter.getStatus());
        }
        return true;
    }

    @Override
    public ProfileContract.ProfilePresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    public ErrorCallback getStateView() {
        return mContentView;
    }

    @Override
    public void setCodeCountdown(int progress) {
        // The button is enabled only at exactly zero. For example, progress 30 disables it and
        // shows text_read_again with 30. Progress 0 enables it and restores text_get_code, and a
        // negative value leaves it disabled but still shows text_get_code.
        mBtnCode.setEnabled(progress == 0);
        if (progress > 0) {
            mBtnCode.setText(getString(R.string.text_read_again, progress));
        } else {
            mBtnCode.setText(R.string.text_get_code);
        }
    }

    @Override
    public void showWithdrawSubmitted() {
        // 显示提示对话框
        OrderDialogs.showConfirmDialog(this, R.string.loading_withdrawing, R.string.dialog_positive_confirm, null);
    }

    @Override
    public void showAmountLimit(String amount, boolean editable) {
        // Non-editable mode fixes the amount to the limit, locks the field and hides the summary and
        // its divider.
        if (!editable) {
            mMoneyEdit.setText(amount);
            mMoneyEdit.setEnabled(false);
            mSummaryView.setVisibility(View.GONE);
            mLineView.setVisibility(View.GONE);
        }
        // The raw amount is kept in the tag for the withdraw-all button. The visible text is the
        // formatted string.
        mMoneyUpperLimitText.setTag(amount);
        mMoneyUpperLimitText.setText(getString(R.string.text_withdraw_money_upper_limit, amount));
    }

    @Override
    public void setInputAmount(String amount) {
        mMoneyEdit.setText(amount);
        // Puts the cursor after the new text.
        mMoneyEdit.setSelection(mMoneyEdit.length());
    }

    @Override
    public void startPhoneBinding() {
        showToast(R.string.message_edit_success);
        // After the toast asking for a bound phone the flow continues to PhoneBindingActivity, and
        // this screen closes so Back does not return to it.
        startActivity(new Intent(WithdrawActivity.this, PhoneBindingActivity.class));
        finish();
    }

    @Override
    public String getInputAmount() {
        return StringUtils.getText(mMoneyEdit);
    }

    @Override
    public String getInputPhone() {
        return StringUtils.getText(mPhoneEdit);
    }

    @Override
    public String getInputCode() {
        // Returns null until the code view has reported a finished code.
        Object tag = mVerificationView.getTag();
        if (tag instanceof String) {
            return (String) tag;
        }
        return null;
    }

    @OnClick({R.id.btn_withdraw_all, R.id.btn_withdraw_code, R.id.btn_my_bank_card})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdraw_code:
                // Asks the presenter to send a code. The button's countdown then comes back
                // through setCodeCountdown.
                presenter.sendPhoneCode();
                break;
            case R.id.btn_my_bank_card:
                // The card selector opens only while the presenter reports the input as valid.
                // The chosen card's id goes to submitWithdraw.
                if (!presenter.isInputValid()) return;
                // 显示银行卡选择对话框
                BankCardSelectorDialog.showCardSelector(getSupportFragmentManager(),
                        presenter.getStatus(), card -> presenter.submitWithdraw(card.getId()));
                break;
            case R.id.btn_withdraw_all:
                // Does nothing until showAmountLimit has stored the limit in the tag.
                Object tag = mMoneyUpperLimitText.getTag();
                if (tag instanceof String) {
                    // For example, a stored limit of 500.00 fills the field with 500.00 and places
                    // the cursor at its end.
                    mMoneyEdit.setText((String)mMoneyUpperLimitText.getTag());
                    mMoneyEdit.setSelection(mMoneyEdit.length());
                }
                break;
        }
    }
}
