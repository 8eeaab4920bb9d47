/*
 * Lists a shop's orders, each row showing the order number, payment date, amount, receiver and a
 * status text looked up by status code.
 */
package com.module.discount.ui.adapters;

import app.util.StringUtils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.ShopOrder;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

import app.common.OrderTexts;

public class ShopOrdersAdapter extends BaseRecyclerAdapter<ShopOrder> {

    public ShopOrdersAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int itemType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_shop_order, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        ShopOrder order = getItem(position);
        holder.setText(R.id.txtOrderId, order.getShopOrderNo());
        // The payment time is formatted as eight digits, year then month then day with no
        // separators.
        holder.setText(R.id.txtDate, StringUtils.formatDate(order.getPaymentTime(), "yyyyMMdd"));
        holder.setText(R.id.txtTotalAmount, StringUtils.formatAmount(order.getPayment()));
        holder.setText(R.id.txtReceiveName, order.getReceiveName());
        // The status code is turned into display text by OrderTexts, using the adapter's context
        // for resources.
        holder.setText(R.id.txtStatus, OrderTexts.getOrderStatusDescription(getContext(), order.getStatus()));
    }
}
