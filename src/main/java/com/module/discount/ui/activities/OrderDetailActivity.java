/*
 * Shows one shop order. The presenter sends data back through the view callbacks, and
 * showOrderDetail fills the bound text views, the product list and the discount, credit and
 * repayment sections. Each of the two bottom buttons carries a String tag written by
 * showOrderDetail or updateActionButtons, and onClick switches on that tag to open a dialog, start
 * another screen or call the presenter, so a button does nothing until a detail has been shown.
 * OrderDetailActivity_ViewBinding fills the widget fields, and productAdapter is created in
 * initViews, which must run before showOrderDetail replaces its items.
 */
package com.module.discount.ui.activities;

import app.common.OrderDialogs;
import app.common.OrderTexts;
import app.contract.OrderDetailContract;
import app.core.ErrorCallback;
import app.discount.presenter.OrderDetailPresenter;
import app.util.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.AccountInfo;
import com.module.discount.data.bean.OrderDetail;
import com.module.discount.data.bean.PayInfo;
import com.module.discount.ui.adapters.SimpleProductAdapter;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.RichRecyclerView;
import com.module.universal.base.MBaseActivity;
import com.module.universal.dialog.AlertDialog;

public class OrderDetailActivity extends MBaseActivity<OrderDetailContract.OrderDetailPresenter>
        implements OrderDetailContract.OrderDetailView {

    /**
     * Intent extra key under which start() stores the order number.
     */
    public static final String EXTRA_SHOP_ORDER_NO = "INTENT_SHOP_ORDER_NO";

    /**
     * Shown inside mRedEnvelopesView, which is visible only when the shop order's double
     * red-pocket value is non-zero.
     */
    @BindView(R.id.ord_order_redpocket_amount)
    public AppCompatTextView mRedEnvelopesAmountText;
    @BindView(R.id.ord_order_creditamount)
    public AppCompatTextView mCreditAmountText;
    @BindView(R.id.ord_order_repayment_amount)
    public AppCompatTextView mRepaymentAmountText;
    @BindView(R.id.ord_repayment_count_down_desc)
    public AppCompatTextView mRepaymentCountDownDescText;
    @BindView(R.id.ord_repayment_count_down)
    public AppCompatTextView mRepaymentCountDownText;
    @BindView(R.id.ord_repayment_count_down_day)
    public AppCompatTextView mRepaymentCountDownDayText;
    @BindView(R.id.ord_order_fullreduction)
    public AppCompatTextView mFullReductionText;
    @BindView(R.id.ord_order_contentview)
    public DynamicFrameLayout mContentView;
    @BindView(R.id.ord_orderno)
    public AppCompatTextView mOrderNoText;
    @BindView(R.id.ord_create_date)
    public AppCompatTextView mCreateDateText;
    @BindView(R.id.ord_paytype)
    public AppCompatTextView mPayTypeText;
    @BindView(R.id.ord_pay_time)
    public AppCompatTextView mPayTimeText;
    @BindView(R.id.ord_consignee)
    public AppCompatTextView mConsigneeText;
    @BindView(R.id.ord_address)
    public AppCompatTextView mAddressText;
    @BindView(R.id.ord_amount)
    public AppCompatTextView mAmountText;
    @BindView(R.id.ord_realamount)
    public AppCompatTextView mRealAmountText;
    @BindView(R.id.ord_realamount_text)
    public AppCompatTextView mRealAmountLabelText;
    @BindView(R.id.ord_order_credit_part)
    public View mCreditAmountView;
    @BindView(R.id.ord_order_redpocket_part)
    public View mRedEnvelopesView;
    @BindView(R.id.ord_order_repayment_part)
    public View mRepaymentInfoView;
    @BindView(R.id.ord_order_fullreduction_part)
    public View mFullReductionView;

    /**
     * The text, enabled state and String tag of both buttons are rewritten for each order shown,
     * and the tag is what onClick dispatches on.
     */
    @BindView(R.id.ord_button_1)
    public AppCompatButton mFirstBtn;
    @BindView(R.id.ord_button_2)
    public AppCompatButton mSecondBtn;
    @BindView(R.id.ord_state)
    public AppCompatTextView mStateText;
    @BindView(R.id.ord_product_list)
    public RichRecyclerView mProductList;
    /**
     * Container of the buttons; updateActionButtons hides it for statuses 0, 2, 4 and 6, and no
     * code here makes it visible again.
     */
    @BindView(R.id.ord_button_bar)
    public View mBottomBar;

    /**
     * List adapter for the order's items; created in initViews and refilled by every
     * showOrderDetail call.
     */
    public SimpleProductAdapter productAdapter;

    /**
     * Builds an explicit intent that carries the order number and starts this screen from the
     * given context.
     */
    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(EXTRA_SHOP_ORDER_NO, orderNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_order_detail;
    }

    @Override
    public void initData() {
        // When the content view is in its error state, its error action calls
        // presenter.remindShip().
        mContentView.setErrorAction(callback -> presenter.remindShip());
    }

    @Override
    public void initViews() {
        // Assigns productAdapter and attaches it to the list in one expression, so the field is
        // set before showOrderDetail uses it.
        mProductList.setAdapter(productAdapter = new SimpleProductAdapter(this, true));
    }

    @Override
    public ErrorCallback getStateView() {
        // The content frame serves as this screen's ErrorCallback for state display.
        return mContentView;
    }

    @Override
    public void onServiceOpen() {
        this.finish();
    }

    @OnClick({R.id.ord_button_1, R.id.ord_button_2})
    public void onClick(View v) {
        // The action is read from the tag rather than the view id because each button's meaning
        // changes with order and repayment status; a missing or non-String tag is ignored.
        Object tag = v.getTag();
        if (!(tag instanceof String)) {
            return;
        }

        switch (((String) tag)) {
            case "ORDER_ACTION_PAYMENT": {
                showPayTypeDialog();
            }
            break;
            case "ORDER_ACTION_UPLOAD_PAY_VOUCHER": {
                // Calls setOrderStatus(3) directly, skipping the pay-type dialog;
                // updateActionButtons sets this tag only for status-1 orders whose payment type is
                // 3.
                presenter.setOrderStatus(3);
            }
            break;
            case "ORDER_ACTION_CANCEL": {
                showCancelDialog();
            }
            break;
            case "ORDER_ACTION_CONFIRM": {
                showConfirmDialog();
            }
            break;
            case "ORDER_ACTION_AGAIN": {
                presenter.refundOrder();
            }
            break;
            case "ORDER_ACTION_COMMENT": {
                // Opens CommentActivity with no extras.
                Intent intent = new Intent(getContext(), CommentActivity.class);
                startActivity(intent);
            }
            break;
            case "ORDER_ACTION_REPAYMENT": {
                // This tag is set only in the credit branch of showOrderDetail, when the repayment
                // status is neither 2 nor 3.
                presenter.payOrder();
            }
            break;
            // An unknown tag does nothing.
            default: {
            }
            break;
        }
    }

    /**
     * Only the positive button calls presenter.cancelOrder(); the negative button has no listener.
     */
    private void showCancelDialog() {
        new AlertDialog.Builder(getSupportFragmentManager())
                .setTitleRes(R.string.txt_cancel_order)
                .setMessageRes(R.string.txt_are_you_sure_to_cancel_order)
                .setNegativeButtonRes(R.string.string_modal_cancel, null)
                .setPositiveButtonRes(R.string.string_modal_confirm,
                        (dialog, view, which) -> presenter.cancelOrder())
                .show();
    }

    /**
     * Only the positive button calls presenter.confirmReceipt().
     */
    private void showConfirmDialog() {
        new AlertDialog.Builder(getSupportFragmentManager())
                .setTitleRes(R.string.txt_notice)
                .setMessageRes(R.string.msg_confirm_order_completed)
                .setNegativeButtonRes(R.string.string_modal_cancel, null)
                .setPositiveButtonRes(R.string.string_modal_confirm,
                        (dialog, view, which) -> presenter.confirmReceipt())
                .show();
    }

    /**
     * The choice callback turns the checked radio button's tag into an int for setOrderStatus, so
     * every option must carry a numeric String tag; a missing or non-numeric tag makes parseInt
     * throw NumberFormatException, and a non-String tag fails the cast.
     */
    private void showPayTypeDialog() {
        OrderDialogs.showRadioChoiceDialogFromActivity(this,
                (group, checkedId) -> {
                    View radioButton = group.findViewById(checkedId);
                    int status = Integer.parseInt((String) radioButton.getTag());
                    presenter.setOrderStatus(status);
                });
    }

    @Override
    public OrderDetailContract.OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void showPayInfo(PayInfo payInfo) {
        // Opens the payment result screen and finishes this one, so going back skips the detail.
        PaymentCompleteActivity.start(getContext(), payInfo);
        finish();
    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        // Replaces the whole item list, so repeated calls don't append duplicates.
        productAdapter.replaceAll(orderDetail.getShopOrderItemList());

        mStateText.setText(OrderTexts.getOrderStatusText(this, orderDetail.getStatus()));
        mOrderNoText.setText(getString(R.string.ord_orderno, orderDetail.getOrderNo()));
        mCreateDateText.setText(getString(R.string.ord_create_date,
                StringUtils.formatDate(orderDetail.getCreateTime())));
        String paymentText = OrderTexts.getPayTypeText(this, orderDetail.getPaymentType());
        // A null pay-type text hides the row instead of showing the label with no value.
        if (paymentText == null) {
            mPayTypeText.setVisibility(View.GONE);
        } else {
            mPayTypeText.setText(getString(R.string.ord_paytype, paymentText));
        }
        // An empty or null payment time hides the pay time row.
        if (TextUtils.isEmpty(orderDetail.getPaymentTime())) {
            mPayTimeText.setVisibility(View.GONE);
        } else {
            mPayTimeText.setText(getString(R.string.ord_pay_time,
                    StringUtils.formatDate(orderDetail.getPaymentTime())));
        }

        String consigneeAndPhone = getString(R.string.ord_consignee,
                orderDetail.getReceiverName(),
                orderDetail.getReceiverPhone());
        // The combined name-and-phone string is passed through maskText before it is displayed.
        mConsigneeText.setText(StringUtils.maskText(consigneeAndPhone, 0, 3, 4));
        mAddressText.setText(getString(R.string.ord_address,
                orderDetail.getActualAddress(this)));
        mAmountText.setText(StringUtils.formatPrice(orderDetail.getAmount()));
        mRealAmountText.setText(StringUtils.formatPrice(orderDetail.getShopPayment()));

        // Status 1 or 0 selects the ord_paid_amount label; every other status selects
        // ord_payment_amount.
        boolean payFlag = orderDetail.getStatus() == 1
                || orderDetail.getStatus() == 0;
        mRealAmountLabelText.setText(payFlag
                ? R.string.ord_paid_amount
                : R.string.ord_payment_amount);

        // Each discount row is shown only when its double getter is non-zero, but its text comes
        // from a separate getter, formatted and prefixed with a minus sign; if formatPrice returns
        // "5.00", the row reads "-5.00".
        if (orderDetail.getShopOrder().getDoubleRedpocketMoney() != 0d) {
            mRedEnvelopesView.setVisibility(View.VISIBLE);

            mRedEnvelopesAmountText.setText(String.format("-%s",
                    StringUtils.formatPrice(orderDetail.getShopOrder().getUseRedpocketMoney())));
        } else {
            mRedEnvelopesView.setVisibility(View.GONE);
        }

        if (orderDetail.getShopOrder().getDoubleCreditQuotaMoney() != 0d) {
            mCreditAmountView.setVisibility(View.VISIBLE);

            mCreditAmountText.setText(String.format("-%s",
                    StringUtils.formatPrice(orderDetail.getShopOrder().getUseCreditQuotaMoney())));
        } else {
            mCreditAmountView.setVisibility(View.GONE);
        }

        if (orderDetail.getShopOrder().getDoubleReductionMoney() != 0d) {
            mFullReductionView.setVisibility(View.VISIBLE);

            mFullReductionText.setText(String.format("-%s",
                    StringUtils.formatPrice(orderDetail.getShopOrder().getReductionMoney())));
        } else {
            mFullReductionView.setVisibility(View.GONE);
        }

        // 还款状态显示
        if (orderDetail.useCredit() && orderDetail.getRepaymentStatus() != 2) {
            // Credit orders whose repayment status is not 2 use the first button for repayment and
            // hide the second, and updateActionButtons is not called for them.
            mFirstBtn.setVisibility(View.VISIBLE);
            // Repayment status 3 disables the button and does not change its tag; any other status
            // enables it with the repayment tag.
            if (orderDetail.getRepaymentStatus() == 3) {
                mFirstBtn.setEnabled(false);
                mFirstBtn.setText(R.string.ord_repayment_waiting_for_bill);
            } else {
                mFirstBtn.setEnabled(true);
                mFirstBtn.setText(R.string.ord_require_repayment);
                mFirstBtn.setTag("ORDER_ACTION_REPAYMENT");
            }
            mSecondBtn.setVisibility(View.GONE);

            mRepaymentInfoView.setVisibility(View.VISIBLE);
            // The amount comes from orderDetail.getUseCreditQuotaMoney(), not from the shop-order
            // getter used for the credit row above.
            mRepaymentAmountText.setText(buildRepaymentAmountText(orderDetail.getUseCreditQuotaMoney()));

            // Signed day count; only its magnitude is shown, so -3 displays "3", and a negative
            // value turns both count-down labels to the primary color.
            int repaymentDay = orderDetail.getRepaymentDay();

            int primaryColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
            int secondaryColor = ContextCompat.getColor(getContext(), R.color.global_textColorSecondary);

            // The wording follows repayment status 4, while the colors below follow the sign of
            // repaymentDay.
            mRepaymentCountDownDescText.setText(
                    orderDetail.getRepaymentStatus() == 4
                            ? R.string.ord_repayment_days_overdued
                            : R.string.ord_repayment_days_remained);
            mRepaymentCountDownDescText.setTextColor(repaymentDay < 0 ? primaryColor : secondaryColor);
            mRepaymentCountDownDayText.setTextColor(repaymentDay >= 0 ? secondaryColor : primaryColor);
            mRepaymentCountDownText.setText(String.valueOf(Math.abs(repaymentDay)));
        } else {
            // 收款状态显示
            mRepaymentInfoView.setVisibility(View.GONE);

            // Non-credit orders, and credit orders with repayment status 2, get their buttons from
            // the order status.
            updateActionButtons(orderDetail);
        }
    }

    @Override
    public void showPayDetail(PayInfo payInfo) {
        // Unlike showPayInfo, this does not finish the detail screen.
        CreditRepaymentActivity.start(getContext(), payInfo);
    }

    @Override
    public void showPaySelection(int paymentType,
                                 String orderNo,
                                 String realPrice,
                                 AccountInfo accountInfo) {
        // The voucher dialog receives a PayInfo built from the three values plus the account info,
        // and its extra view callback reopens the pay-type dialog.
        OrderDialogs.showPaymentVoucherDialogFromActivity(this,
                PayInfo.obtain(paymentType, orderNo, realPrice),
                accountInfo,
                view -> showPayTypeDialog());
    }

    /**
     * Formats the price into ord_repayment_amount, then enlarges by 1.25 and colors everything
     * from character index 5 to the end; the formatted string must be at least five characters, or
     * setSpan throws IndexOutOfBoundsException.
     */
    private SpannableString buildRepaymentAmountText(String amount) {
        SpannableString spannableString = new SpannableString(getContext().getString(
                R.string.ord_repayment_amount,
                StringUtils.formatPrice(amount)));
        spannableString.setSpan(new RelativeSizeSpan(1.25f),
                5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary)),
                5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Sets the visibility, text and tag of both buttons from the order status; a status other than
     * 0, 1, 2, 3, 4 or 6 leaves them as they were.
     */
    private void updateActionButtons(OrderDetail order) {
        switch (order.getStatus()) {
            case 1: {
                mFirstBtn.setVisibility(View.VISIBLE);
                mSecondBtn.setVisibility(View.VISIBLE);
                mSecondBtn.setText(R.string.ord_action_cancel);
                mSecondBtn.setTag("ORDER_ACTION_CANCEL");

                // Within status 1, payment type 3 offers voucher upload; any other payment type
                // opens the pay-type dialog.
                if (order.getPaymentType() == 3) {
                    mFirstBtn.setText(R.string.ord_action_upload_pay_voucher);
                    mFirstBtn.setTag("ORDER_ACTION_UPLOAD_PAY_VOUCHER");
                } else {
                    mFirstBtn.setText(R.string.ord_action_payment);
                    mFirstBtn.setTag("ORDER_ACTION_PAYMENT");
                }
            }
            break;
            // Status 0 hides both buttons and the bar, yet still writes the AGAIN text and tag to
            // the second button.
            case 0: {
                mFirstBtn.setVisibility(View.GONE);
                mSecondBtn.setVisibility(View.GONE);
                mBottomBar.setVisibility(View.GONE);

                mSecondBtn.setText(R.string.ord_action_again);
                mSecondBtn.setTag("ORDER_ACTION_AGAIN");
            }
            break;
            // Status 3 shows only the second button, tagged for confirming receipt.
            case 3: {
                mFirstBtn.setVisibility(View.GONE);
                mSecondBtn.setVisibility(View.VISIBLE);
                mSecondBtn.setText(R.string.ord_action_confirm);
                mSecondBtn.setTag("ORDER_ACTION_CONFIRM");
            }
            break;
            // Status 4 writes the comment and again actions to the buttons while hiding them and
            // the bar.
            case 4: {
                mFirstBtn.setVisibility(View.GONE);
                mSecondBtn.setVisibility(View.GONE);
                mFirstBtn.setText(R.string.ord_action_comment);
                mSecondBtn.setText(R.string.ord_action_again);
                mFirstBtn.setTag("ORDER_ACTION_COMMENT");
                mSecondBtn.setTag("ORDER_ACTION_AGAIN");
                mBottomBar.setVisibility(View.GONE);
            }
            break;
            // Statuses 2 and 6 hide both buttons and the bar without changing their texts or tags.
            case 2:
            case 6: {
                mFirstBtn.setVisibility(View.GONE);
                mSecondBtn.setVisibility(View.GONE);
                mBottomBar.setVisibility(View.GONE);
            }
            break;
            default: {
            }
            break;
        }
    }
}
