/*
 * Lists withdrawal records, showing each record's update time, formatted withdrawn amount and
 * status text. The status number is turned into text through OrderTexts.getAfterSaleText.
 */
package com.module.discount.ui.adapters;

import app.util.StringUtils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.WithdrawRecord;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

import app.common.OrderTexts;

public class WithdrawRecordsAdapter extends BaseRecyclerAdapter<WithdrawRecord> {

    public WithdrawRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_withdraw_record, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payload) {
        WithdrawRecord item = getItem(position);
        // The pattern gives a year, month and day with Chinese unit characters, followed by a
        // 24-hour time in hours and minutes.
        holder.setText(R.id.withdraw_record_time, StringUtils.formatDate(item.getUpdateTime(), "yyyy年MM月dd日 HH:mm"));
        holder.setText(R.id.withdraw_record_money, StringUtils.formatMoney(item.getWithdrawMoney()));
        // The status number is mapped to text through OrderTexts.getAfterSaleText using the
        // adapter's context.
        holder.setText(R.id.withdraw_record_state, OrderTexts.getAfterSaleText(getContext(), item.getStatus()));
    }
}
