/*
 * Lists a shop's own products with a shelf button whose label and click action depend on
 * isLowerShelf(). Stern-file products show a total price, plus unit and untaxed prices when each
 * is valid, while other products show only the total. Shelf clicks go to one listener,
 * onShelfToggle for products that are off the shelf and onProductSelected otherwise, and while the
 * listener is null they do nothing.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.Product;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

import app.common.OrderTexts;

/**
 * 商铺商品数据适配器
 */
public class ShopProductsAdapter extends BaseRecyclerAdapter<Product> {

    /**
     * May be null, in which case shelf-button clicks do nothing.
     */
    public OnShopProductListener listener ;

    public ShopProductsAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int itemType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_shop_product, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        Product product = getItem(position);
        holder.setText(R.id.txtProductName, product.getName());
        // The format string is filled with both the stock and the volume.
        holder.setText(R.id.txtProductSubtitle, getContext().getString(R.string.text_product_packed_stock, product.getStock(), product.getVolume()));

        // 设置上下架按钮文字
        holder.setText(R.id.btnShelf, product.isLowerShelf() ? R.string.text_shelf_on : R.string.text_shelf_off);
        // The bind-time position is captured and handed to the base class's item-click dispatch.
        holder.setOnClickListener(R.id.btnItem, v -> {
            dispatchItemClick(holder, position);
        });

        // The boolean passed to formatTotalPrice tells it whether the product is a stern file.
        if (product.isSternFile()) {
            holder.setText(R.id.txtTotalPrice, OrderTexts.formatTotalPrice(product.getPrice(), true));

            if (product.isUnitPriceValid()) {
                holder.setVisibility(R.id.txtUnitPrice, View.VISIBLE);
                holder.setText(R.id.txtUnitPrice, OrderTexts.formatUnitPrice(product.getUnitPrice()));
            } else {
                holder.setVisibility(R.id.txtUnitPrice, View.GONE);
            }

            if (product.isNoTaxPriceValid()) {
                holder.setVisibility(R.id.txtNoTaxPrice, View.VISIBLE);
                holder.setText(R.id.txtNoTaxPrice, OrderTexts.formatUntaxedPrice(product.getNoTaxPrice()));
            } else {
                holder.setVisibility(R.id.txtNoTaxPrice, View.GONE);
            }
        } else {
            // Non-stern products hide both extra price lines so that a recycled row does not keep
            // them.
            holder.setVisibility(R.id.txtUnitPrice, View.GONE);
            holder.setVisibility(R.id.txtNoTaxPrice, View.GONE);
            holder.setText(R.id.txtTotalPrice, OrderTexts.formatTotalPrice(product.getPrice(), false));
        }

        // The shelf state is read when the button is clicked, from the product captured at bind
        // time.
        holder.setOnClickListener(R.id.btnShelf, v -> {
            if (listener != null) {
                if (product.isLowerShelf()) {
                    listener.onShelfToggle(product);
                } else {
                    listener.onProductSelected(product);
                }
            }
        });
    }

    /**
     * 设置一个事件监听
     */
    public void setOnEventListener(OnShopProductListener listener) {
        this.listener = listener;
    }

    public interface OnShopProductListener {

        /**
         * 已下架商品点击了上下架按钮
         */
        void onShelfToggle(Product product);

        /**
         * 未下架商品点击了上下架按钮
         * @param product product instance.
         */
        void onProductSelected(Product product);
    }
}
