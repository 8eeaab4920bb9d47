/*
 * Shows one shop order's products, status, number, dates, receiver, phone, address and amount, and
 * lets the merchant confirm shipment through a dialog. start packs the order number and an origin
 * code into the Intent. The presenter loads the order and calls showOrderDetail, or calls
 * showOrderDetailEmpty, which closes the screen. Long-pressing the receiver, phone or address
 * copies the text after the full-width colon to the clipboard and confirms with a toast. The
 * confirm button becomes visible only when the status check in showOrderDetail passes, and its
 * dialog passes the confirmation to the presenter.
 */
package com.module.discount.ui.activities;

import app.contract.ShopOrderDetailContract;

import app.discount.presenter.ShopOrderPresenter;

import app.util.ClipboardUtils;
import app.util.StringUtils;

import app.core.ErrorCallback;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.module.discount.R;
import com.module.discount.data.bean.OrderDetail;
import com.module.discount.ui.adapters.SimpleProductAdapter;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.RichRecyclerView;
import com.module.universal.base.MBaseActivity;
import com.module.universal.dialog.AlertDialog;

import app.common.OrderTexts;

/**
 * 订单详情
 */
public class ShopOrderDetailActivity extends MBaseActivity<ShopOrderDetailContract.OrderDetailPresenter>
        implements ShopOrderDetailContract.OrderDetailView {

    /**
     * Intent extra key under which start stores the order number.
     */
    public static final String EXTRA_SHOP_ORDER_NO = "INTENT_SHOP_ORDER_NO";
    @BindView(R.id.content_view)
    public DynamicFrameLayout mContentView;
    @BindView(R.id.mAddressText)
    public AppCompatTextView mAddressText;
    @BindView(R.id.mOrderNoText)
    public AppCompatTextView mOrderNoText;
    @BindView(R.id.mPayTimeText)
    public AppCompatTextView mPayTimeText;
    @BindView(R.id.mCreateDateText)
    public AppCompatTextView mCreateDateText;
    @BindView(R.id.mReceiverText)
    public AppCompatTextView mReceiverText;
    @BindView(R.id.mContactPhoneText)
    public AppCompatTextView mContactPhoneText;
    @BindView(R.id.mAmountText)
    public AppCompatTextView mAmountText;
    @BindView(R.id.mStateText)
    public AppCompatTextView mStateText;
    @BindView(R.id.mBtnConfirm)
    public AppCompatButton mBtnConfirm;
    @BindView(R.id.mProductsList)
    public RichRecyclerView mProductList;
    /**
     * Assigned in initViews; it must exist before showOrderDetail sets its items.
     */
    public SimpleProductAdapter productAdapter;

    public static void start(Context context, String shopOrderNo, int fromWhere) {
        Intent starter = new Intent(context, ShopOrderDetailActivity.class);
        starter.putExtra(EXTRA_SHOP_ORDER_NO, shopOrderNo);
        // The origin code is stored under a literal key rather than a constant.
        starter.putExtra("INTENT_FROM_WHERE", fromWhere);
        context.startActivity(starter);
    }

    @Override
    public void showOrderDetailEmpty() {
        finish();
    }

    @Override
    public void initData() {
        // The error state's retry action calls back into the presenter.
        mContentView.setErrorAction(v -> presenter.onOrderDetailFailed());
    }

    @Override
    public void initViews() {
        mProductList.setAdapter(productAdapter = new SimpleProductAdapter(this));
    }

    @Override
    public ErrorCallback getStateView() {
        return mContentView;
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View v) {
        // Confirming takes two steps: only the dialog's positive button reaches the presenter, and
        // the negative button has no listener.
        new AlertDialog.Builder(getSupportFragmentManager())
                .setTitleRes(R.string.dialog_title_hint)
                .setMessageRes(R.string.shop_confirm_send_prompt)
                .setNegativeButtonRes(R.string.cancel, (AlertDialog.OnButtonClickListener) null)
                .setPositiveButtonRes(R.string.confirm, (holder, v1, id) -> {
                    presenter.onOrderDetailLoaded();
                })
                .show();
    }

    @OnLongClick({R.id.text_receiver, R.id.text_contact_phone, R.id.text_address})
    public boolean onLongClick(View v) {
        String text = StringUtils.getText((TextView) v);
        // A null text returns false, which leaves the long press unconsumed.
        if (text == null) return false;
        // Points just past the full-width colon. With no colon, indexOf gives -1, so index is 0
        // and the whole text is copied. Example: "Phone：12345" has the colon at 5, so index is 6
        // and "12345" is copied.
        int index = text.indexOf("：") + 1;
        // All three cases copy the same substring and differ only in the label shown in the toast.
        switch (v.getId()) {
            case R.id.text_receiver:
                String name = text.substring(index);
                ClipboardUtils.copyToClipboard(this, name);
                showCopySuccess(R.string.receiver);
                break;
            case R.id.text_contact_phone:
                String phone = text.substring(index);
                ClipboardUtils.copyToClipboard(this, phone);
                showCopySuccess(R.string.contact_phone);
                break;
            case R.id.text_address:
                String address = text.substring(index);
                ClipboardUtils.copyToClipboard(this, address);
                showCopySuccess(R.string.address);
                break;
        }
        return true;
    }

    // 提示 "<标签>已复制"
    private void showCopySuccess(int labelRes) {
        showToast(getString(labelRes) + "已复制");
    }

    @Override
    public ShopOrderDetailContract.OrderDetailPresenter createPresenter() {
        return new ShopOrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void showOrderDetail(OrderDetail data) {
        productAdapter.setItems(data.getShopOrderItemList());
        mStateText.setText(OrderTexts.getOrderStatusDescription(this, data.getStatus()));
        mOrderNoText.setText(getString(R.string.order_no_, data.getOrderNo()));
        mCreateDateText.setText(getString(R.string.order_create_date_, StringUtils.formatDate(data.getCreateTime())));
        // An empty or null payment time shows the unpaid string instead of a formatted date.
        String payTime = getString(R.string.pay_time_, TextUtils.isEmpty(data.getPaymentTime()) ?
                getString(R.string.unpaid) : StringUtils.formatDate(data.getPaymentTime()));
        mPayTimeText.setText(payTime);

        String receiver = getString(R.string.receiver_colon_, data.getReceiverName());
        mReceiverText.setText(StringUtils.spanText(receiver, 0, 3, 4));
        mContactPhoneText.setText(getString(R.string.contact_phone_, data.getReceiverPhone()));
        mAddressText.setText(getString(R.string.address_, data.getActualAddress(this)));

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The item count is drawn in red at 0.75 size across its whole length, then followed by
        // two spaces and the unstyled shop amount.
        SpannableString itemCount = new SpannableString(getString(R.string.product_item_count_, data.getItemSize()));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
        itemCount.setSpan(colorSpan, 0, itemCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemCount.setSpan(new RelativeSizeSpan(0.75f), 0, itemCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(itemCount)
                .append("  ")
                .append(getString(R.string.shop_amount_, data.getShopPayment()));
        mAmountText.setText(builder);

        // Both conditions must hold: the presenter's status is not 12 and the order's status is 2.
        // The button is never hidden here, so otherwise it keeps the visibility it has in the
        // layout.
        if (presenter.getOrderStatus() != 12 && data.getStatus() == 2) {
            mBtnConfirm.setVisibility(View.VISIBLE); // 是否显示确认发货按钮
        }
    }

}
