/*
 * Lists LbsInfo entries as single-choice rows, each with a company name, formatted address, phone
 * and a checkable rb_item. The adapter keeps the chosen row in selectedPosition. A click unchecks
 * the old row through a payload refresh, stores the new index and tells the listener.
 * getSelectedItem then returns the entry at that index, or null for -1.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.LbsInfo;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class LBSClaimAdapter extends BaseRecyclerAdapter<LbsInfo> {

    public LBSClaimAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_shengsan_claim_logistics, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder item, int position, @NonNull List<Object> payload) {
        // A non-empty payload is a partial refresh. Its first element is the Boolean checked state
        // for the radio button, and the rest of the row is left as bound.
        if(!payload.isEmpty()) {
            item.setChecked(R.id.rb_item, (Boolean)payload.get(0));
            return;
        }

        // A full bind rebuilds every text and sets the check state from selectedPosition, so
        // recycled rows show the right choice.
        LbsInfo data = getItem(position);
        item.setText(R.id.tv_location_name, data.getCompanyName());
        item.setText(R.id.tv_location_address, getContext().getString(R.string.dev_physical_conversion_content, data.getAddress()));
        item.setText(R.id.tv_location_phone, getContext().getString(R.string.dev_physical_conversion_phone, data.getContactPhone()));
        item.setChecked(R.id.rb_item, selectedPosition == position);
        // Clicking row 5 while row 2 is selected sends payload false to row 2, which unchecks it
        // through the partial branch above, then stores 5 and reports onSelected(5); clicking the
        // selected row only reports it again.
        item.setOnClickListener(R.id.rb_item, v -> {
            if(selectedPosition != position) {
                notifyItemChanged(selectedPosition, false);
                selectedPosition = position;
            }
            if(listener != null) listener.onSelected(position);
        });
    }

    /**
     * 获取选中数据
     *
     * @return LbsInfo，位置为 -1 时返回 null
     */
    public LbsInfo getSelectedItem() {
        // -1 is the only value treated as no selection; any other index is passed to getItem.
        return selectedPosition == -1 ? null : getItem(selectedPosition);
    }

    /**
     * 选中位置
     */
    public int selectedPosition;

    public interface SelectChangeListener {
        void onSelected(int position);
    }

    public SelectChangeListener listener;

    public void setOnSelectChangeListener(SelectChangeListener listener) {
        this.listener = listener;
    }
}
