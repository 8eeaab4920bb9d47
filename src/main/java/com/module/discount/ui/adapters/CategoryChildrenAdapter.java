/*
 * Grid or list of child categories, each shown with its name and an icon loaded from its image
 * path.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.core.ImageRequests;

import com.module.discount.R;
import com.module.discount.data.bean.Category;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class CategoryChildrenAdapter extends BaseRecyclerAdapter<Category> {
    public CategoryChildrenAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_category_child, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder itemHolder, int position, @NonNull List<Object> payloads) {
        // Reads the item by layout position rather than the position argument, as the brand
        // adapter also does.
        Category category = getItem(itemHolder.getLayoutPosition());

        itemHolder.setText(R.id.category_child_name, category.getName());
        // The icon loads through ImageRequests with default options, so loading and failure
        // handling follow those defaults.
        ImageRequests.load(getContext(), category.getIcon()).withDefaultOptions().into(itemHolder.findView(R.id.category_child_icon));
    }
}
