/*
 * Lists monthly sales amounts, showing each row's month and its formatted sum of payments. A
 * divider is drawn under each row except the last.
 */
package com.module.discount.ui.adapters;

import app.util.StringUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.MonthlyOrderAmount;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class SubordinateCustomerAmountAdapter extends BaseRecyclerAdapter<MonthlyOrderAmount> {

    public SubordinateCustomerAmountAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_subordinate_customer_amount, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payload) {
        // The last row hides its divider with GONE. With five months, for example, positions 0 to
        // 3 show a line and position 4 does not.
        MonthlyOrderAmount item = getItem(position);
        // 年月
        holder.setText(R.id.subordinate_amount_month, item.getMonth());
        // 销售金额
        holder.setText(R.id.subordinate_amount_value, StringUtils.formatMoney(item.getMonthSumPayment()));
        // 横向分隔线
        holder.setVisibility(R.id.line_withdraw_profile, position == getDataSize() - 1 ? View.GONE : View.VISIBLE);
    }
}
