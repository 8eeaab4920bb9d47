/*
 * Binds an order-confirmation list split into sections, where section headers show a currency
 * group's name and item rows show one pre-order line. Both kinds of row share one data list of
 * model.SectionItem, and the base SectionedAdapter chooses which bind method runs. Each bind
 * method casts its entry to the type it expects, so an entry of the wrong kind fails with a
 * ClassCastException.
 */
package com.module.discount.ui.adapters;

import app.util.NumberUtils;
import app.util.StringUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.CurrencyGroup;
import com.module.discount.data.bean.PreOrder;
import com.module.discount.ui.adapters.section.SectionedAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class SectionedProductAdapter extends SectionedAdapter<model.SectionItem> {

    public SectionedProductAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createSectionHolder(@NonNull ViewGroup parent, int itemType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_currency_group, parent, false));
    }

    @Override
    public ItemViewHolder createItemViewHolder2(@NonNull ViewGroup parent, int itemType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_confirm_order, parent, false));
    }

    @Override
    public void bindItemHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The cast requires this position to hold a PreOrder.Item.
        PreOrder.Item item = (PreOrder.Item) getItem(position);
        // Tail type 1 (whole lot) shows the packed text. Any other value shows the stern-file text.
        holder.setText(R.id.txtOrderTailType, getContext().getString(item.getTailType() == 1 ? R.string.text_packed : R.string.text_stern_file));
        holder.setText(R.id.txtOrderProductName, item.getProductName());
        // Shows quantity and unit price together through one format string.
        holder.setText(R.id.txtQuantityPrice, getContext().getString(R.string.text_product_price2, item.getQuantity(), item.getPrice()));
        // An empty price string gives a subtotal of 0.0; otherwise the subtotal is quantity times
        // the parsed price, for example 3 × 2.5 = 7.5, formatted as a decimal.
        holder.setText(R.id.txtSubtotal, StringUtils.formatDecimal(TextUtils.isEmpty(item.getPrice()) ? 0.0 : NumberUtils.multiply(item.getQuantity(), item.getDoublePrice()).doubleValue()));
    }

    @Override
    public void bindSectionHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The cast requires section positions to hold a CurrencyGroup.
        CurrencyGroup group = (CurrencyGroup) getItem(position);
        holder.setText(R.id.txtGroupName, group.getGroupName());
    }
}
