/*
 * Sectioned list of browsed products, where each CurrencyGroup header starts a group and each
 * Product row can be added to the cart. Backgrounds are chosen by position so that the block has a
 * rounded top at the first header and a rounded bottom at the last row. The add-cart button passes
 * the row's product to an optional OnAddCartListener.
 */
package com.module.discount.ui.adapters;

import app.util.StringUtils;

import model.SectionItem;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.CurrencyGroup;
import com.module.discount.data.bean.Product;
import com.module.discount.ui.adapters.section.SectionedAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class BrowseRecordsAdapter extends SectionedAdapter<SectionItem> {
    public interface OnAddCartListener {
        void onAddCart(Product product);
    }

    public OnAddCartListener onAddCartListener;

    public BrowseRecordsAdapter(Context context) {
        super(context);
    }

    public void setOnAddCartListener(OnAddCartListener onAddCartListener) {
        this.onAddCartListener = onAddCartListener;
    }

    @Override
    public void bindSectionHolder(@NonNull ItemViewHolder sectionHolder, int position, @NonNull List<Object> payloads) {
        // Headers are disabled so they do not react to touches like product rows do.
        sectionHolder.itemView.setEnabled(false);
        // The cast requires the item at a header position to be a CurrencyGroup; a product rows'
        // cast below needs a Product.
        CurrencyGroup currencyGroup = (CurrencyGroup) getItem(sectionHolder.getLayoutPosition());

        sectionHolder.setText(R.id.section_group_title, currencyGroup.getGroupName());
        // Only the header at layout position 0 gets rounded top corners; later headers use the
        // plain background.
        sectionHolder.itemView.setBackgroundResource(sectionHolder.getLayoutPosition() == 0 ? R.drawable.module_discount_item_background_corner_up : R.drawable.module_discount_item_background);
    }

    @Override
    public ItemViewHolder createItemViewHolder2(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_browse_record, parent, false));
    }

    @Override
    public void bindItemHolder(@NonNull ItemViewHolder itemHolder, int position, @NonNull List<Object> payloads) {
        // 4 is View.INVISIBLE, so this view is hidden but still takes up its space in the row.
        itemHolder.setVisibility(R.id.browse_record_hidden_view, 4);
        // The row at getDataSize() - 1 is the last one in the list and gets rounded bottom
        // corners; with 5 items, only position 4 does.
        itemHolder.itemView.setBackgroundResource(itemHolder.getLayoutPosition() == getDataSize() - 1 ? R.drawable.module_discount_item_background_corner_down : R.drawable.module_discount_item_background
        );
        // The divider is INVISIBLE (4) on the last row and VISIBLE (0) on all others, so no line
        // is drawn under the rounded bottom.
        itemHolder.setVisibility(R.id.line_withdraw_profile, itemHolder.getLayoutPosition() == getDataSize() - 1 ? 4 : 0);
        Product product = (Product) getItem(itemHolder.getLayoutPosition());

        itemHolder.setText(R.id.item_product_tail_type, product.getTailTYPE());
        itemHolder.setText(R.id.item_product_name, product.getName());
        itemHolder.setText(R.id.item_product_price, StringUtils.formatPrice(product.getPrice()));
        /*添加购物车事件*/
        itemHolder.setOnClickListener(R.id.btn_add_cart, v -> {
            // The listener is read when the tap happens; without one the tap does nothing.
            if (onAddCartListener != null) {
                onAddCartListener.onAddCart(product);
            }
        });
    }
}
