/*
 * Lists shop orders that can be ticked for withdrawal, showing each order's number, payment date,
 * amount and withdrawal state. A full bind fills every field and disables the row's direct child
 * views once the order has been withdrawn. A bind with a payload only sets the checkbox from the
 * first payload element. Checkbox taps go to the OrderCheckListener, which owns each order's
 * checked state.
 */
package com.module.discount.ui.adapters;

import app.util.StringUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.ShopOrder;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class WithdrawOrdersAdapter extends BaseRecyclerAdapter<ShopOrder> {

    /**
     * May be null, and the click handler checks for that before calling it.
     */
    public OrderCheckListener eventListener;

    public WithdrawOrdersAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_withdraw_order, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payload) {
        // Partial rebind: the first payload element must be a Boolean, or the cast fails, and it
        // sets only the checkbox.
        if (!payload.isEmpty()) {
            holder.setChecked(R.id.cb_withdraw_order, (boolean) payload.get(0));
            return;
        }

        ShopOrder item = getItem(position);
        holder.setText(R.id.withdraw_order_no, item.getShopOrderNo());
        holder.setText(R.id.withdraw_order_time, StringUtils.formatDate(item.getPaymentTime(), "yyyyMMdd"));
        holder.setText(R.id.withdraw_order_amount, StringUtils.formatMoney(item.getPayment()));
        // One of two string resources is picked by whether the order has been withdrawn.
        holder.setText(R.id.withdraw_order_state, item.haveWithdrawal() ? 2131755240 : 2131755401);
        holder.setChecked(R.id.cb_withdraw_order, item.isChecked());
        ViewGroup group = (ViewGroup) holder.itemView;
        // Only the item view's direct children are toggled, and a withdrawn order disables all of
        // them, its checkbox included.
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(!item.haveWithdrawal());
        }
        // A click listener rather than a checked-change listener, so setChecked during binding
        // never calls the listener.
        holder.setOnClickListener(R.id.cb_withdraw_order, v -> {
            CheckBox checkbox = (CheckBox) v;
            if (eventListener != null) {
                eventListener.onOrderCheckChanged(item, checkbox.isChecked());
            }
        });
    }

    public void setOnEventListener(OrderCheckListener listener) {
        this.eventListener = listener;
    }

    /**
     * 订单勾选事件监听器
     */
    public interface OrderCheckListener {
        /**
         * Gets the tapped order and the checkbox's new state.
         */
        void onOrderCheckChanged(ShopOrder source, boolean checked);
    }
}
