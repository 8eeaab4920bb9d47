/*
 * Lists subordinate extension customers, with one text line per customer holding its display name
 * after passing through StringUtils.formatName.
 */
package com.module.discount.ui.adapters;

import app.util.StringUtils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.ExtensionCustomer;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class SubordinateExtensionCustomersAdapter extends BaseRecyclerAdapter<ExtensionCustomer> {

    public SubordinateExtensionCustomersAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_subordinate_extension_customer, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payload) {
        ExtensionCustomer item = getItem(position);
        // The display name is shown as formatName returns it, not raw.
        holder.setText(R.id.subordinate_customer_name, StringUtils.formatName(item.getShowName()));
    }
}
