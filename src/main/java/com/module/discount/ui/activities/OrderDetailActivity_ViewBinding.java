/*
 * Copies the views of OrderDetailActivity's layout into its public fields and attaches click
 * listeners to the two bottom buttons. The constructor looks up each view by id under a source
 * view, and unbind() later nulls every field it set and detaches both listeners. The two calls
 * must come in that order, and unbind may run only once. The button views are also kept in this
 * object's own fields, because unbind still needs them after it has cleared the activity's fields.
 */
package com.module.discount.ui.activities;

import app.listeners.OrderDetailFirstButtonClickListener;
import app.listeners.OrderDetailSecondButtonClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.RichRecyclerView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Target activity; unbind sets it to null, and a second unbind detects that and throws.
     */
    public OrderDetailActivity activity;

    /**
     * Kept separately so unbind can still remove the click listeners after mFirstBtn and
     * mSecondBtn have been nulled.
     */
    public View firstBtnView;
    public View secondBtnView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity activity) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity activity, View source) {
        this.activity = activity;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type, and the description string names the field in that message.
        activity.mContentView =
                Utils.findRequiredViewAsType(source, R.id.ord_order_contentview, "field 'mContentView'", DynamicFrameLayout.class);
        activity.mOrderNoText =
                Utils.findRequiredViewAsType(source, R.id.ord_orderno, "field 'mOrderNoText'", AppCompatTextView.class);
        activity.mCreateDateText =
                Utils.findRequiredViewAsType(source, R.id.ord_create_date, "field 'mCreateDateText'", AppCompatTextView.class);
        activity.mPayTypeText =
                Utils.findRequiredViewAsType(source, R.id.ord_paytype, "field 'mPayTypeText'", AppCompatTextView.class);
        activity.mPayTimeText =
                Utils.findRequiredViewAsType(source, R.id.ord_pay_time, "field 'mPayTimeText'", AppCompatTextView.class);
        activity.mConsigneeText =
                Utils.findRequiredViewAsType(source, R.id.ord_consignee, "field 'mConsigneeText'", AppCompatTextView.class);
        activity.mAddressText =
                Utils.findRequiredViewAsType(source, R.id.ord_address, "field 'mAddressText'", AppCompatTextView.class);
        activity.mAmountText =
                Utils.findRequiredViewAsType(source, R.id.ord_amount, "field 'mAmountText'", AppCompatTextView.class);
        activity.mRealAmountText =
                Utils.findRequiredViewAsType(source, R.id.ord_realamount, "field 'mRealAmountText'", AppCompatTextView.class);
        activity.mRealAmountLabelText =
                Utils.findRequiredViewAsType(source, R.id.ord_realamount_text, "field 'mRealAmountLabelText'", AppCompatTextView.class);
        // The button is first looked up untyped, so the same View can be cast into the field and
        // also receive the listener; the description names both the field and onClick, so a failed
        // lookup reports both.
        View firstButton = Utils.findRequiredView(source, R.id.ord_button_1, "field 'mFirstBtn' and method 'onClick'");
        activity.mFirstBtn = Utils.castView(firstButton, R.id.ord_button_1, "field 'mFirstBtn'", AppCompatButton.class);
        firstBtnView = firstButton;
        // The listener is built from this binding and the activity.
        firstButton.setOnClickListener(new OrderDetailFirstButtonClickListener(this, activity));

        View secondButton = Utils.findRequiredView(source, R.id.ord_button_2, "field 'mSecondBtn' and method 'onClick'");
        activity.mSecondBtn = Utils.castView(secondButton, R.id.ord_button_2, "field 'mSecondBtn'", AppCompatButton.class);
        secondBtnView = secondButton;
        secondButton.setOnClickListener(new OrderDetailSecondButtonClickListener(this, activity));

        activity.mStateText =
                Utils.findRequiredViewAsType(source, R.id.ord_state, "field 'mStateText'", AppCompatTextView.class);
        activity.mProductList =
                Utils.findRequiredViewAsType(source, R.id.ord_product_list, "field 'mProductList'", RichRecyclerView.class);
        // The bar and the four *_part containers below are bound as plain View, with no type
        // check.
        activity.mBottomBar =
                Utils.findRequiredView(source, R.id.ord_button_bar, "field 'mBottomBar'");
        activity.mRedEnvelopesAmountText =
                Utils.findRequiredViewAsType(source, R.id.ord_order_redpocket_amount, "field 'mRedEnvelopesAmountText'", AppCompatTextView.class);
        activity.mCreditAmountText =
                Utils.findRequiredViewAsType(source, R.id.ord_order_creditamount, "field 'mCreditAmountText'", AppCompatTextView.class);
        activity.mCreditAmountView =
                Utils.findRequiredView(source, R.id.ord_order_credit_part, "field 'mCreditAmountView'");
        activity.mRedEnvelopesView =
                Utils.findRequiredView(source, R.id.ord_order_redpocket_part, "field 'mRedEnvelopesView'");
        activity.mRepaymentInfoView =
                Utils.findRequiredView(source, R.id.ord_order_repayment_part, "field 'mRepaymentInfoView'");
        activity.mFullReductionView =
                Utils.findRequiredView(source, R.id.ord_order_fullreduction_part, "field 'mFullReductionView'");
        activity.mRepaymentAmountText =
                Utils.findRequiredViewAsType(source, R.id.ord_order_repayment_amount, "field 'mRepaymentAmountText'", AppCompatTextView.class);
        activity.mRepaymentCountDownDescText =
                Utils.findRequiredViewAsType(source, R.id.ord_repayment_count_down_desc, "field 'mRepaymentCountDownDescText'", AppCompatTextView.class);
        activity.mRepaymentCountDownText =
                Utils.findRequiredViewAsType(source, R.id.ord_repayment_count_down, "field 'mRepaymentCountDownText'", AppCompatTextView.class);
        activity.mRepaymentCountDownDayText =
                Utils.findRequiredViewAsType(source, R.id.ord_repayment_count_down_day, "field 'mRepaymentCountDownDayText'", AppCompatTextView.class);
        activity.mFullReductionText =
                Utils.findRequiredViewAsType(source, R.id.ord_order_fullreduction, "field 'mFullReductionText'", AppCompatTextView.class);
    }

    /**
     * Call at most once per binding; a second call throws because activity has already been
     * nulled.
     */
    @CallSuper
    @Override
    public void unbind() {
        OrderDetailActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so this binding counts as unbound even if a later step fails.
        this.activity = null;

        activity.mContentView = null;
        activity.mOrderNoText = null;
        activity.mCreateDateText = null;
        activity.mPayTypeText = null;
        activity.mPayTimeText = null;
        activity.mConsigneeText = null;
        activity.mAddressText = null;
        activity.mAmountText = null;
        activity.mRealAmountText = null;
        activity.mRealAmountLabelText = null;
        activity.mFirstBtn = null;
        activity.mSecondBtn = null;
        activity.mStateText = null;
        activity.mProductList = null;
        activity.mBottomBar = null;
        activity.mRedEnvelopesAmountText = null;
        activity.mCreditAmountText = null;
        activity.mCreditAmountView = null;
        activity.mRedEnvelopesView = null;
        activity.mRepaymentInfoView = null;
        activity.mFullReductionView = null;
        activity.mRepaymentAmountText = null;
        activity.mRepaymentCountDownDescText = null;
        activity.mRepaymentCountDownText = null;
        activity.mRepaymentCountDownDayText = null;
        activity.mFullReductionText = null;

        // Listeners are removed through the saved views because the activity's button fields were
        // nulled just above.
        firstBtnView.setOnClickListener(null);
        firstBtnView = null;
        secondBtnView.setOnClickListener(null);
        secondBtnView = null;
    }
}
