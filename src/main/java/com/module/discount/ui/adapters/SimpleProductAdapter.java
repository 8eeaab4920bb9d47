/*
 * Lists order items, showing each one's tail-type label, product name, a quantity and unit price
 * line and its formatted total price. The compact flag, set only through the two-argument
 * constructor, chooses between two row layouts when holders are created.
 */
package com.module.discount.ui.adapters;

import app.util.StringUtils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.OrderItem;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class SimpleProductAdapter extends BaseRecyclerAdapter<OrderItem> {

    /**
     * Read only in createItemViewHolder, so changing it after holders exist affects only holders
     * created later.
     */
    public boolean compact;

    public SimpleProductAdapter(Context context) {
        super(context);
    }

    public SimpleProductAdapter(Context context, boolean compact) {
        super(context);
        this.compact = compact;
    }

    /**
     * This constructor leaves compact false, so rows use the full layout.
     */
    public SimpleProductAdapter(Context context, List<OrderItem> dataSet) {
        super(context, dataSet);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(compact ? R.layout.item_simple_product_compact : R.layout.item_simple_product,
                parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payload) {
        OrderItem item = getItem(position);
        // A tail type of 1 (whole lot) picks one label; every other value picks the second.
        holder.setText(R.id.simple_product_tail_type, getContext().getString(item.getTailType() == 1 ? 2131755735 : 2131755897));
        holder.setText(R.id.simple_product_name, item.getProductName());
        // Quantity and current unit price fill one format string, while the total comes from the
        // item and is formatted separately rather than computed here.
        holder.setText(R.id.simple_product_quantity_price, getContext().getString(2131755430, item.getQuantity(), item.getCurrentUnitPrice()));
        holder.setText(R.id.simple_product_total, StringUtils.formatMoney(item.getTotalPrice()));
    }
}
