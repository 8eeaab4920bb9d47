/*
 * Shows credit card repayment bills, one fixed layout per row. Each row shows the amount, the
 * payment date as yyyy-MM-dd, and a status label whose text and colours come from the bill's
 * repayment status code.
 */
package com.module.discount.ui.adapters;

import app.util.StringUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.module.discount.R;
import com.module.discount.data.bean.CreditOrder;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

/**
 * 信用卡账单
 */
public class CreditOrdersAdapter extends BaseRecyclerAdapter<CreditOrder> {
    public CreditOrdersAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater(), parent, R.layout.module_discount_item_credit_order);
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holderParam, int position, @NonNull List<Object> payloads) {
        CreditOrder creditOrder = getItem(position);
        // The amount is turned into a double before formatting, so a BigDecimal-like value loses
        // exact precision here.
        holderParam.setText(R.id.repaymentPriceTextView, StringUtils.formatPrice(creditOrder.getRepaymentMoney().doubleValue())); //价格
        holderParam.setText(R.id.timeTextView, StringUtils.formatDate(creditOrder.getPaymentTime(), "yyyy-MM-dd"));

        // Both colours are looked up once per bind and shared by the switch cases below.
        int color333 = ContextCompat.getColor(getContext(), R.color.color333);
        int color808080 = ContextCompat.getColor(getContext(), R.color.color808080);
        // Status codes: 1 waiting, 2 paid, 3 not billed, 4 overdue. Only 2 greys the amount, and
        // only 4 turns the status text red. Any other code sets no text or colour, so a recycled
        // row keeps what it showed before.
        switch (creditOrder.getRepaymentStatus()) {
            case 1:
                holderParam.setTextColor(R.id.repaymentPriceTextView, color333);
                holderParam.setTextColor(R.id.statusTextView, color808080);
                holderParam.setText(R.id.statusTextView, R.string.module_discount_repayment_status_waiting);
                break;
            case 2:
                holderParam.setTextColor(R.id.repaymentPriceTextView, color808080);
                holderParam.setTextColor(R.id.statusTextView, color808080);
                holderParam.setText(R.id.statusTextView, R.string.module_discount_repayment_status_paid);
                break;
            case 3:
                holderParam.setTextColor(R.id.repaymentPriceTextView, color333);
                holderParam.setTextColor(R.id.statusTextView, color808080);
                holderParam.setText(R.id.statusTextView, R.string.module_discount_repayment_status_not_billed);
                break;
            case 4:
                holderParam.setTextColor(R.id.repaymentPriceTextView, color333);
                holderParam.setTextColor(R.id.statusTextView, Color.RED);
                holderParam.setText(R.id.statusTextView, R.string.module_discount_repayment_status_expired);
                break;
        }
    }
}
