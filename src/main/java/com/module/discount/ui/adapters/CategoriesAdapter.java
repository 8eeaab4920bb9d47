/*
 * Lists categories by name, with each row's extra view always hidden.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.Category;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class CategoriesAdapter extends BaseRecyclerAdapter<Category> {
    public CategoriesAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder itemHolder, int position, @NonNull List<Object> payloads) {
        itemHolder.setText(R.id.category_name, getItem(position).getName());
        // The extra view is set to GONE on every bind, so rows recycled from other layouts never
        // show it.
        itemHolder.setVisibility(R.id.category_item_extra, View.GONE);
    }
}
