/*
 * Lists full-reduction offers. Each row shows a threshold-and-discount hint and a select button
 * whose visibility, text and color follow isEnabled. Tapping the button hands that row's offer to
 * eventListener.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.module.discount.R;
import com.module.discount.data.bean.FullReduction;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

/**
 * 满减Adapter
 */
public class FullReductionAdapter extends BaseRecyclerAdapter<FullReduction> {

    public interface OnReductionClickListener {

        /**
         * 选择满减事件回调
         *
         * @param reduction 满减信息
         */
        void onReductionSelected(FullReduction reduction);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public FullReductionAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.dialog_item_full_reduction, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        final FullReduction item = getItem(position);
        // The hint string receives getOrderMoneyReductionValue and then getReductionMoney, in that
        // order.
        holder.setText(R.id.text_reduction_hint_view, getContext().getString(R.string.discount_reduction_hint_text_f,
                item.getOrderMoneyReductionValue(), item.getReductionMoney()));
        // Both branches set visibility, text and color, so a recycled row never keeps the other
        // state's look.
        if (item.isEnabled()) {
            holder.setVisible(R.id.button_select_action, true);
            holder.setText(R.id.button_select_action, R.string.discount_select_action_text_d);
            holder.setTextColor(R.id.button_select_action, ContextCompat.getColor(getContext(), R.color.app_color_common_red_f73d4d));
        } else {
            holder.setVisible(R.id.button_select_action, false);
            holder.setText(R.id.button_select_action, R.string.discount_sold_out_of_full_text);
            holder.setTextColor(R.id.button_select_action, ContextCompat.getColor(getContext(), R.color.app_color_description));
        }
        // The listener is attached in both branches; isEnabled only changes the button's
        // visibility, text and color. Taps do nothing while no listener is set.
        holder.setOnClickListener(R.id.button_select_action, view -> {
            if (eventListener != null) {
                eventListener.onReductionSelected(item);
            }
        });
    }

    /**
     * Replaces the single listener; null makes select taps do nothing.
     */
    public void setOnEventListener(OnReductionClickListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 事件回调
     */
    public OnReductionClickListener eventListener;
}
