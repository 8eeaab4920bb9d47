/*
 * Shows the result screen after a payment. start() passes a PayInfo as a parcelable extra, and
 * initViews reads it back into payInfo and picks the texts to show. The two buttons either open
 * the order list or return home, and both close this screen. payInfo is read in initViews and
 * again in getOrderType, so the click handler relies on initViews having run.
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
import com.module.discount.data.bean.PayInfo;
import com.module.universal.base.BaseActivity;
import com.module.universal.widget.TitleBar;

public class PaymentCompleteActivity extends BaseActivity {

    public static final String EXTRA_PAY_INFO = "INTENT_PAY_INFO";

    @BindView(R.id.tbPaymentCompleted)
    public TitleBar mTitleBar;
    @BindView(R.id.tvCompletedTitle)
    public AppCompatTextView mCompletedText;
    @BindView(R.id.tvPaymentInfo)
    public AppCompatTextView mPaymentText;
    @BindView(R.id.tvPaymentTip)
    public AppCompatTextView mPaymentTip;

    public PayInfo payInfo;

    public static void start(Context context, PayInfo info) {
        // A null PayInfo launches nothing, since initViews dereferences payInfo without a check.
        if (info == null) return;
        context.startActivity(new Intent(context, PaymentCompleteActivity.class)
                .putExtra(EXTRA_PAY_INFO, info));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_completed;
    }

    @Override
    public void initViews() {
        payInfo = getIntent().getParcelableExtra(EXTRA_PAY_INFO);
        String amount = payInfo.getPayment();
        mPaymentText.setText(StringUtils.formatMoney(amount));

        // Payment type is checked before order type. So when both equal 3, the gift card texts are
        // used and the order tip is not set.
        if (payInfo.getPaymentType() == 3) {
            mTitleBar.setTitle(R.string.tip_fill_gift_card);
            mCompletedText.setText(R.string.tip_fill_gift_card);
            mPaymentTip.setText(R.string.tip_filled_gift_card);
        } else if (payInfo.getType() == 3) {
            mPaymentTip.setText(R.string.tip_order_success);
        }
    }

    @OnClick({R.id.btnCheckOrder, R.id.btnCompletedHome})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCheckOrder:
                OrdersActivity.start(this, getOrderType());
                break;
            case R.id.btnCompletedHome:
                Intent intent = new Intent(this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing
                // MainActivity instead of adding another copy on top.
                startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
        }
        // Runs after either button, so this screen does not stay in the back stack once the user
        // leaves through them.
        finish();
    }

    /** Order list tab to open for this payment. */
    private int getOrderType() {
        // The checks run in the opposite order from initViews. Type 3 with payment type 3 gives
        // tab 4, even though the gift card texts were shown. Type 1 with payment type 3 gives 1,
        // and anything else gives 2.
        if (payInfo.getType() == 3) return 4;
        if (payInfo.getPaymentType() == 3) return 1;
        return 2;
    }
}
