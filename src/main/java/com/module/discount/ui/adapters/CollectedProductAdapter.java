/*
 * Shows collected products grouped under section headers through SectionedAdapter. The constructor
 * fills the list at once with four group entries, each followed by 50 empty Product entries, 204
 * entries in all. Backgrounds are chosen so that the first section header gets rounded top corners
 * and the very last row gets rounded bottom corners, giving the whole list a single card outline.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.CurrencyGroup;
import com.module.discount.data.bean.Product;
import com.module.discount.ui.adapters.section.SectionedAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import model.SectionItem;

/**
 * 收藏的商品
 */
public class CollectedProductAdapter extends SectionedAdapter<SectionItem> {
    public CollectedProductAdapter(Context context) {
        super(context);

        String[] titles = new String[]{"今天", "昨天", "前天", "2018/12/31"};
        List<SectionItem> sectionItems = new ArrayList<>();
        for (String title : titles) {
            sectionItems.add(new CurrencyGroup(title));

            // Each group gets exactly 50 product entries.
            for (int i = 0; i < 50; i++) {
                sectionItems.add(new Product());
            }
        }

        addItems(sectionItems);
    }

    @Override
    public ItemViewHolder createItemViewHolder2(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.module_discount_item_product, parent, false));
    }

    @Override
    public void bindItemHolder(@NonNull ItemViewHolder holderParam, int position, @NonNull List<Object> payloads) {
        // Only the row at the last adapter position gets the rounded bottom; for the 204 built-in
        // entries that is position 203.
        holderParam.itemView.setBackgroundResource(holderParam.getLayoutPosition() == getDataSize() - 1 ? R.drawable.module_discount_item_background_corner_down : R.drawable.module_discount_item_background);
    }

    @Override
    public void bindSectionHolder(@NonNull ItemViewHolder holderParam, int position, @NonNull List<Object> payloads) {
        // Disabled so the section header does not respond like a product row.
        holderParam.itemView.setEnabled(false);
        // The item at this position is cast to CurrencyGroup, so only group entries may reach this
        // method.
        holderParam.setText(R.id.groupNameTextView, ((CurrencyGroup) getItem(holderParam.getLayoutPosition())).getGroupName());
        //第一段
        holderParam.itemView.setBackgroundResource(holderParam.getLayoutPosition() == 0 ? R.drawable.module_discount_item_background_corner_up : R.drawable.module_discount_item_background);
    }
}
