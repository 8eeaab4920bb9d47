/*
 * Lists quotation projects by name as one visually joined block, choosing each row's background
 * and divider from where the row sits in the list.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.QuotationInfo;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class QuotationListAdapter extends BaseRecyclerAdapter<QuotationInfo> {

    public QuotationListAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int itemType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_quotation_project, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The divider is hidden only on the last row, so with 4 items row 3 has none.
        holder.setVisibility(R.id.viewDivider, (holder.getLayoutPosition() == getDataSize() -1) ? View.GONE : View.VISIBLE);

        // The single-item case is checked first because that row is both first and last, and it
        // gets corners rounded on every side; otherwise the first row is rounded at the top, the
        // last at the bottom and the rest are square.
        if (getDataSize() == 1) {
            holder.itemView.setBackgroundResource(R.drawable.bg_switch_round_5);
        } else if (holder.getLayoutPosition() == 0) {
            holder.itemView.setBackgroundResource(R.drawable.bg_switch_round_top);
        } else if (holder.getLayoutPosition() == getDataSize() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.bg_switch_round_bottom);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_switch_round_middle);
        }

        QuotationInfo info = getItem(position);
        holder.setText(R.id.txtProjectName, info.getProjectName());
    }
}
