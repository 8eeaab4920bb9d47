/*
 * Pays back credit. The presenter supplies the amount shown, and the pay button asks it to start
 * payment. The chosen method comes from the radio group through getPayType. Payment details open
 * the voucher screen, and a final status opens the completion screen and closes this one.
 */
package com.module.discount.ui.activities;

import app.contract.OrderPayContract;

import app.discount.presenter.CreditRepaymentPresenter;

import app.util.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.PayInfo;
import com.module.universal.base.MBaseActivity;

/**
 * 信用还款
 */
public class CreditRepaymentActivity extends MBaseActivity<OrderPayContract.OrderPayPresenter>
        implements OrderPayContract.OrderPayView {
    
    /**
     * Extra key used by start to pass the PayInfo.
     */
    public static final String INTENT_PAY_INFO_KEY = "INTENT_PAY_INFO";
    
    @BindView(R.id.repaymentMethodGroup) public RadioGroup     mRepaymentMethodGroup;
    @BindView(R.id.repaymentAmountText) public AppCompatTextView mRepaymentAmountText;

    /**
     * A null PayInfo makes this return without starting anything.
     */
    public static void start(Context context, PayInfo repaymentInfo) {
        if (repaymentInfo == null) {
            return;
        }
        Intent intent = new Intent(context, CreditRepaymentActivity.class);
        intent.putExtra(INTENT_PAY_INFO_KEY, repaymentInfo);
        context.startActivity(intent);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_repayment;
    }

    @Override
    public OrderPayContract.OrderPayPresenter createPresenter() {
        return new CreditRepaymentPresenter();
    }

    @Override
    public void showPayInfo(String data) {
        // The constant 2 and the data are passed to the voucher screen unchanged.
        PaymentVoucherActivity.start(this, 2, data);
    }

    @Override
    public void showPayAmount(String s) {
        mRepaymentAmountText.setText(StringUtils.formatAmount(s));
    }

    @Override
    public void showPayStatus(String s) {
        // The completion screen replaces this one.
        RepaymentCompleteActivity.start(this, s);
        finish();
    }

    @OnClick(R.id.paymentBtn)
    public void onClick(View v) {
        presenter.onOrderPayLoaded();
    }

    @Override
    public int getPayType() {
        // Scans the children for a checked RadioButton and parses its tag as an int, so a tag of
        // "1" gives 1. A missing or non-numeric tag makes parsing fail; the exception is ignored
        // and the scan continues.
        for (int index = 0; index < mRepaymentMethodGroup.getChildCount(); index++) {
            View childAt = mRepaymentMethodGroup.getChildAt(index);
            if (childAt instanceof RadioButton && ((RadioButton) childAt).isChecked()) {
                try {
                    return Integer.parseInt(String.valueOf(childAt.getTag()));
                } catch (Exception ignored) {}
            }
        }
        // With no checked button, or no parseable tag, the result is 2.
        return 2;
    }
}
