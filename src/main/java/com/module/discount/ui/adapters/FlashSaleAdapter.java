/*
 * Binds flash-sale entries to product rows. The inner product fills the name, type, prices and
 * stock and owns the buy tap. The entry's own price fills the sale price, and its sale state
 * chooses between the buy button and a stock message. setActionVisibility switches those views as
 * one group, and eventListener gets the clicked view and the product.
 */
package com.module.discount.ui.adapters;

import app.util.StringUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.FlashSaleProduct;
import com.module.discount.data.bean.Product;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

import app.common.OrderTexts;

/**
 * 特卖商品Adapter
 */
public class FlashSaleAdapter extends BaseRecyclerAdapter<FlashSaleProduct> {

    public interface OnProductClickListener {

        /**
         * 商品点击事件回调
         *
         * @param view    视图对象
         * @param product 商品
         */
        void onProductClicked(View view, Product product);

    }

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public FlashSaleAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.fragment_item_flash_sale_product, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The entry is read by the holder's layout position, not the position argument.
        FlashSaleProduct flashSaleProduct = getItem(holder.getLayoutPosition());
        final Product product = flashSaleProduct.getProduct();
        // With a null product, the product's texts and the buy click are cleared, so a recycled
        // row keeps none of another product's values.
        if (product != null) {
            holder.setText(R.id.text_product_name, product.getName());
            holder.setText(R.id.text_tail_type_view, product.getTailTYPE());
            holder.setText(R.id.text_price_view, StringUtils.formatPrice(product.getPrice()));
            holder.setText(R.id.text_stock_view, product.getActualStockAddress());
            holder.setOnClickListener(R.id.button_buy_action, v -> {
                if (eventListener != null) eventListener.onProductClicked(v, product);
            });
            // For isSternFile products the unit-price line is shown and the total is formatted
            // with true. Otherwise that line is hidden and the total is formatted with false.
            if (product.isSternFile()) {
                holder.setVisibility(R.id.text_total_money, View.VISIBLE);
                holder.setText(R.id.text_total_money, OrderTexts.formatUnitPrice(product.getUnitPrice()));
                holder.setText(R.id.text_stock_money, OrderTexts.formatTotalPrice(product.getPrice(), true));
            } else {
                holder.setVisibility(R.id.text_total_money, View.GONE);
                holder.setText(R.id.text_stock_money, OrderTexts.formatTotalPrice(product.getPrice(), false));
            }
        } else {
            // The cast fixes which setText overload receives null. The message view is not cleared
            // here; state 1 hides it instead.
            holder.setText(R.id.text_product_name, (String) null);
            holder.setText(R.id.text_tail_type_view, (String) null);
            holder.setText(R.id.text_price_view, (String) null);
            holder.setText(R.id.text_stock_view, (String) null);
            holder.setText(R.id.text_stock_money, (String) null);
            holder.setVisibility(R.id.text_total_money, View.GONE);
            holder.setOnClickListener(R.id.button_buy_action, null);
        }
        // The sale price comes from the entry, not the product, so it is written even when product
        // is null. formatDecimal gets the formatPrice result and 0.
        holder.setText(R.id.text_sailing_price, StringUtils.formatDecimal(StringUtils.formatPrice(flashSaleProduct.getFlashSalePrice()), 0));
        // Sale states: -1 grabbed out, 0 not started, 1 in stock, 2 ended. Other values leave
        // visibility and texts as they were.
        switch (flashSaleProduct.getSaleState()) {
            // Each named state calls setActionVisibility. All but state 1 also write the message;
            // state 1 leaves the message view's old text in place, set to INVISIBLE.
            case -1:
                // 已抢光
                setActionVisibility(holder, false);
                holder.setText(R.id.text_bought_stock, R.string.discount_quality_error_of_stock_text);
                break;
            case 0:
                // 未开始
                setActionVisibility(holder, false);
                holder.setText(R.id.text_bought_stock, R.string.discount_have_sold_out_text);
                break;
            case 1:
                // 有库存
                setActionVisibility(holder, true);
                break;
            case 2:
                // 已结束
                setActionVisibility(holder, false);
                holder.setText(R.id.text_bought_stock, R.string.discount_sale_will_start_text);
                break;
            default:
                break;
        }
    }

    /**
     * 切换购买按钮与库存提示的显示
     *
     * @param holder 列表项
     */
    private void setActionVisibility(ItemViewHolder holder, boolean isAble) {
        // INVISIBLE rather than GONE keeps each view's space, so swapping the buy button and the
        // message does not shift the row. true shows stock and buy and hides the message; false
        // does the reverse.
        if (isAble) {
            holder.setVisibility(R.id.text_stock_view, View.VISIBLE);
            holder.setVisibility(R.id.button_buy_action, View.VISIBLE);
            holder.setVisibility(R.id.text_bought_stock, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.text_stock_view, View.INVISIBLE);
            holder.setVisibility(R.id.button_buy_action, View.INVISIBLE);
            holder.setVisibility(R.id.text_bought_stock, View.VISIBLE);
        }
    }

    /**
     * Replaces the single listener; null makes the buy tap do nothing.
     */
    public void setOnEventListener(OnProductClickListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 事件回调
     */
    public OnProductClickListener eventListener;
}
