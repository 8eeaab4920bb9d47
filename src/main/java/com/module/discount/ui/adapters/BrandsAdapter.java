/*
 * Lists brands as one text row each.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.Brand;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class BrandsAdapter extends BaseRecyclerAdapter<Brand> {
    public BrandsAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_brand, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder itemHolder, int position, @NonNull List<Object> payloads) {
        // The item is looked up by the holder's layout position instead of the position argument,
        // so both must match for the right brand to show.
        Brand item = getItem(itemHolder.getLayoutPosition());

        itemHolder.setText(R.id.brand_name, item.getBrandName());
    }
}
