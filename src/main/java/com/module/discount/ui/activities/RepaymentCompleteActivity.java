/*
 * Shows a repayment amount passed in through the launching intent and closes itself when the back
 * button is tapped. start stores the amount under EXTRA_PAYMENT, and initViews reads that key back
 * and formats it with StringUtils.formatMoney.
 */
package com.module.discount.ui.activities;

import app.util.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.universal.base.BaseActivity;

public class RepaymentCompleteActivity extends BaseActivity {

    public static final String EXTRA_PAYMENT = "INTENT_PAYMENT";
    @BindView(R.id.repayment_amount)
    public AppCompatTextView mRepaymentAmount;

    /**
     * The amount travels as a String and is formatted only when displayed.
     */
    public static void start(Context context, String payment) {
        Intent intent = new Intent(context, RepaymentCompleteActivity.class);
        intent.putExtra(EXTRA_PAYMENT, payment);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {

        String payment = getIntent().getStringExtra(EXTRA_PAYMENT);
        mRepaymentAmount.setText(StringUtils.formatMoney(payment));
    }

    @OnClick({R.id.back_button})
    public void onClick(View view) {
        // back_button is the only id registered for this handler, so every call closes the screen.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repayment_complete;
    }

}
