/*
 * Binds OrderWrapper entries to item_my_order rows. Each row gets a size and amount summary, a
 * nested product list, the shop name and a status text. Credit orders get repayment details and
 * their own buttons; other orders get buttons chosen by shop status. Each button carries its
 * action name as a String tag. A shared click handler reads that tag and passes it with the order
 * to the public listener. A click on the row itself always sends the detail action.
 */
package com.module.discount.ui.adapters;

import app.util.StringUtils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.module.discount.R;
import com.module.discount.data.bean.OrderWrapper;
import com.module.discount.ui.widget.RichRecyclerView;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

import app.common.OrderTexts;

public class OrdersAdapter extends BaseRecyclerAdapter<OrderWrapper> {

    public OrdersAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder item, int layoutPosition, @NonNull List<Object> payload) {
        // The order is read at the holder's layout position; the layoutPosition argument is not
        // used.
        OrderWrapper data = getItem(item.getLayoutPosition());

        item.setText(R.id.tv_order_description, buildSizeSummary(data.getItemSize(), data.getAmount()));

        // 子产品列表
        RichRecyclerView rvProducts = item.findView(R.id.rrv_order_items_product);
        // A new SimpleProductAdapter is built on each bind, so the nested list always shows this
        // order's items.
        rvProducts.setAdapter(new SimpleProductAdapter(getContext(), data.getShopOrderItems()));

        item.setText(R.id.tv_order_shop_name, data.getShopName());
        // This status text is overwritten for credit orders inside bindCreditState.
        item.setText(R.id.tv_order_state, OrderTexts.getOrderStatusText(getContext(), data.getShopStatus()));

        if (data.useCredit()) { // 授信订单 显示额度、还款状态等
            bindCreditState(item, data);
        } else {
            Button btnLeft = item.findView(R.id.btn_left);
            Button btnRight = item.findView(R.id.btn_right);
            // Non-credit rows hide the credit block explicitly because a recycled view may still
            // show it from a credit order.
            item.setVisibility(R.id.cl_order_credit_states, View.GONE);
            // 设置操作按钮
            bindActionButtons(data, btnLeft, btnRight);
        }

        // 按钮的 tag 即为操作类型
        View.OnClickListener onClickListener = v -> {
            // Only String tags are forwarded; a button whose tag is not a String does nothing on
            // click.
            Object tag = v.getTag();
            if (tag instanceof String) {
                if (listener != null) listener.onOrderAction((String) tag, data);
            }
        };

        item.setOnClickListener(R.id.btn_left, onClickListener);
        item.setOnClickListener(R.id.btn_right, onClickListener);
        // 内容区域
        item.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onOrderAction("ORDER_ACTION_DETAIL", data);
        });
    }

    public interface OrderActionListener {
        void onOrderAction(String action, OrderWrapper data);
    }

    public OrderActionListener listener;

    public void setOnEventListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Repayment status 2 hides the repayment button and shows the completed text. The right button
     * always opens the detail.
     */
    private void bindCreditState(@NonNull ItemViewHolder item, @NonNull OrderWrapper data) {
        // The status text is first set to the credit label and then replaced by the completed text
        // when the repayment status is 2.
        item.setText(R.id.tv_order_state, getContext().getString(R.string.order_order_credit));
        Button btnLeft = item.findView(R.id.btn_left);
        Button btnRight = item.findView(R.id.btn_right);

        // 已还款完成时不显示还款按钮
        if (data.getRepaymentStatus() == 2) {
            btnLeft.setVisibility(View.GONE);
            item.setText(R.id.tv_order_state, R.string.order_order_repayment_complete);
        } else {
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(R.string.order_repayment);
            btnLeft.setTag("ORDER_ACTION_REPAYMENT");
        }

        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText(R.string.order_order_detail);
        btnRight.setTag("ORDER_ACTION_DETAIL");

        item.setVisibility(R.id.cl_order_credit_states, View.VISIBLE);

        // 授信额度
        item.setText(R.id.tv_order_credit_money, formatCreditQuota(data.getUseCreditQuotaMoney()));
        // 还款倒计时
        int lastDays = data.getRepaymentDay();
        // A negative day count means the repayment is overdue in this display: both labels turn
        // red and order_repayment_remain2 is used; zero or more uses blue and
        // order_repayment_remain.
        int redColor = ContextCompat.getColor(getContext(), R.color.base_red);
        int blue = ContextCompat.getColor(getContext(), R.color.base_blue);
        item.setText(R.id.tv_order_credit_repayment,
                lastDays < 0 ? R.string.order_repayment_remain2 : R.string.order_repayment_remain);

        item.setTextColor(R.id.tv_order_credit_repayment, lastDays < 0 ? redColor : blue);
        item.setTextColor(R.id.tv_order_credit_repayment_unit, lastDays >= 0 ? blue : redColor);

        // The sign is dropped for display, so -3 and 3 both show "3", and only the color and label
        // tell them apart.
        item.setText(R.id.tv_order_credit_repayment_days, String.valueOf(Math.abs(lastDays)));
    }

    private SpannableString formatCreditQuota(String amount) {
        // The amount is formatted by StringUtils.formatAmount before being put into
        // order_usage_credit_money.
        SpannableString stringBuilder = new SpannableString(getContext().getString(R.string.order_usage_credit_money, StringUtils.formatAmount(amount)));

        // Both spans cover from character index 5 to the end, enlarging that part by 1.25 and
        // coloring it red; the formatted text must be at least five characters long for setSpan to
        // accept the range.
        stringBuilder.setSpan(new RelativeSizeSpan(1.25f),
                5, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.base_red)),
                5, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return stringBuilder;
    }

    private SpannableStringBuilder buildSizeSummary(int size, String amount) {
        // The amount text is the base, and the item count text is placed in front of it below.
        SpannableStringBuilder ssb = new SpannableStringBuilder(
                getContext().getString(R.string.ordering_comfirm_order_amount, amount)
        );

        SpannableString ss = new SpannableString(
                getContext().getString(R.string.ordering_comfirm_order_psize_2, size)
        );

        // The count text is scaled to 0.75 and colored dark blue over its full length.
        ss.setSpan(new RelativeSizeSpan(0.75f), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.base_blue_dark)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Two spaces are inserted at 0 and then the count is inserted at 0, so the result reads
        // count, two spaces, amount.
        ssb.insert(0, "  ").insert(0, ss);

        return ssb;
    }

    /**
     * By the shop order's status: 1 shows a pay action and cancel, 0, 2 and 6 show only the detail
     * button, 3 shows confirm and 4 shows comment and detail.
     */
    private void bindActionButtons(@NonNull OrderWrapper data, Button btnLeft, Button btnRight) {
        // Statuses other than 0, 1, 2, 3, 4 and 6 change neither button, so they keep the
        // visibility, text and tag already on the view.
        switch (data.getShopStatus()) {
            case 1:
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);

                btnRight.setText(R.string.order_order_cancel);
                btnRight.setTag("ORDER_ACTION_CANCEL");

                // For status 1, payment type 3 makes the left button upload a payment voucher;
                // every other type uses the regular payment action.
                if (data.getShopPaymentType() == 3) {
                    btnLeft.setText(R.string.order_upload_payment);
                    btnLeft.setTag("ORDER_ACTION_UPLOAD_PAY_VOUCHER");
                } else {
                    btnLeft.setText(R.string.order_order_payment);
                    btnLeft.setTag("ORDER_ACTION_PAYMENT");
                }
                break;
            case 2:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.VISIBLE);

                btnRight.setText(R.string.order_order_detail);
                btnRight.setTag("ORDER_ACTION_DETAIL");
                break;
            case 3:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText(R.string.order_order_confirmed);
                btnRight.setTag("ORDER_ACTION_CONFIRM");
                break;
            case 4:
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnLeft.setText(R.string.order_order_comment);
                btnRight.setText(R.string.order_order_detail);
                btnLeft.setTag("ORDER_ACTION_COMMENT");
                btnRight.setTag("ORDER_ACTION_DETAIL");
                break;
            case 6:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText(R.string.order_order_detail);
                btnRight.setTag("ORDER_ACTION_DETAIL");
                break;
            case 0:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText(R.string.order_order_detail);
                btnRight.setTag("ORDER_ACTION_DETAIL");
                break;
        }
    }

}
