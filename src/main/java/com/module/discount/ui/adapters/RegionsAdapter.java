/*
 * Lists regions by name, with a right-hand icon on rows whose region has children.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.Region;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

/**
 * 地区适配器
 */
public class RegionsAdapter extends BaseRecyclerAdapter<Region> {

    /**
     * The region list is passed straight to the base adapter as its data.
     */
    public RegionsAdapter(Context context, List<Region> regions) {
        super(context, regions);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int itemType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_simple, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        Region region = getItem(holder.getLayoutPosition());
        holder.setText(R.id.txtName, region.getName());

        // INVISIBLE rather than GONE keeps the icon's space in the row layout.
        if (!region.hasChildren()) {
            // 叶子节点不显示图标
            holder.setVisibility(R.id.iconRight, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.iconRight, View.VISIBLE);
        }
    }
}
