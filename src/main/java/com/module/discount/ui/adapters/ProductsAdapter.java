/*
 * Binds a list of products, one card per entry, looking each one up by the holder's layout
 * position. The selectable flag sets the checked state of both the add button and the check box,
 * and it also decides whether the add button forwards clicks. The single listener receives
 * add-button clicks and main-image clicks, and while the listener is null those clicks do nothing.
 * setSelectable changes only the flag, so a row picks up a change the next time it is bound.
 */
package com.module.discount.ui.adapters;

import app.util.StringUtils;

import app.core.ImageRequests;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.module.discount.R;
import com.module.discount.data.bean.Product;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class ProductsAdapter extends BaseRecyclerAdapter<Product> {

    /**
     * 是否可选中
     */
    public boolean selectable = true ;

    /**
     * Receives product and image clicks, and may be null.
     */
    public OnProductEventListener listener ;

    public ProductsAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int itemType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_product_list, parent, false));
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The product is read at the holder's layout position instead of the position argument.
        Product product = getItem(holder.getLayoutPosition());
        holder.setText(R.id.txtProductName, product.getName());
        holder.setText(R.id.txtStockAddress, product.getActualStockAddress());
        // Both views mirror selectable, so every row shows the same checked state.
        holder.setChecked(R.id.btnAddProduct, selectable);
        holder.setChecked(R.id.checkBox, selectable);
        holder.setText(R.id.txtTag, product.getBrandId());
        // getShop() is dereferenced here and again for the recommend flag, so each product must
        // carry a shop.
        holder.setText(R.id.txtSaleShopName, product.getShop().getShopName());
        holder.setText(R.id.txtTailType, product.getTailTYPE());
        holder.setText(R.id.txtProductSubtitle, product.getSubtitle());

        // Stern-file products show their tail value as stock, and other products show their packed
        // stock.
        if (product.isSternFile()) {
            holder.setText(R.id.txtStock, getContext().getString(R.string.text_product_stock, product.getTailValue()));
        } else {
            holder.setText(R.id.txtStock, getContext().getString(R.string.text_product_packed_stock, product.getStock()));
        }

        // Stern-file products show the unit price only when it is valid; other products always
        // show the plain price in the same view.
        if (product.isSternFile()) {
            if (product.isUnitPriceValid()) {
                holder.setVisibility(R.id.txtUnitPrice, View.VISIBLE);
                holder.setVisibility(R.id.txtPriceUnit, View.VISIBLE);
                holder.setText(R.id.txtUnitPrice, product.getUnitPrice());
            } else {
                holder.setVisibility(R.id.txtUnitPrice, View.GONE);
                holder.setVisibility(R.id.txtPriceUnit, View.GONE);
            }
        } else {
            holder.setVisibility(R.id.txtUnitPrice, View.VISIBLE);
            holder.setVisibility(R.id.txtPriceUnit, View.VISIBLE);
            holder.setText(R.id.txtUnitPrice, product.getPrice());
        }

        // The untaxed price is prefixed with a fixed label and shown only when isNoTaxPriceValid()
        // is true.
        if (product.isNoTaxPriceValid()) {
            holder.setVisibility(R.id.txtNoTaxPrice, View.VISIBLE);
            holder.setText(R.id.txtNoTaxPrice, "未税价：" + product.getNoTaxPrice());
        } else {
            holder.setVisibility(R.id.txtNoTaxPrice, View.GONE);
        }

        // Bind product images
        String mainImg = product.getMainImg();
        // An image click passes the URL captured for this bind, so a recycled view reports the
        // product it currently shows.
        if (StringUtils.isNotEmpty(mainImg)) {
            holder.setVisibility(R.id.imgMain, View.VISIBLE);
            ImageView imageView = (AppCompatImageView) holder.findView(R.id.imgMain);
            ImageRequests.load(getContext(), mainImg).withDefaultOptions().into(imageView);
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onImageClick(v, mainImg);
                }
            });
        } else {
            holder.setVisibility(R.id.imgMain, View.GONE);
        }

        // Recommended shop icon
        if (product.getShop().getRecommend() == 0) {
            holder.setVisibility(R.id.iconFavorite, View.GONE);
        } else {
            holder.setVisibility(R.id.iconFavorite, View.VISIBLE);
        }

        // Plot product tags
        String[] lables = product.getLables();
        // Labels fill up to three views in order; any label past the third is not shown.
        if (lables.length == 0) {
            holder.setVisibility(R.id.txtLabel1, View.GONE);
            holder.setVisibility(R.id.txtLabel2, View.GONE);
            holder.setVisibility(R.id.txtLabel3, View.GONE);
        } else if (lables.length == 1) {
            holder.setVisibility(R.id.txtLabel1, View.VISIBLE);
            holder.setText(R.id.txtLabel1, lables[0]);
            holder.setVisibility(R.id.txtLabel2, View.GONE);
            holder.setVisibility(R.id.txtLabel3, View.GONE);
        } else if (lables.length == 2) {
            holder.setVisibility(R.id.txtLabel1, View.VISIBLE);
            holder.setVisibility(R.id.txtLabel2, View.VISIBLE);
            holder.setText(R.id.txtLabel1, lables[0]);
            holder.setText(R.id.txtLabel2, lables[1]);
            holder.setVisibility(R.id.txtLabel3, View.GONE);
        } else {
            holder.setVisibility(R.id.txtLabel1, View.VISIBLE);
            holder.setVisibility(R.id.txtLabel2, View.VISIBLE);
            holder.setVisibility(R.id.txtLabel3, View.VISIBLE);

            holder.setText(R.id.txtLabel1, lables[0]);
            holder.setText(R.id.txtLabel2, lables[1]);
            holder.setText(R.id.txtLabel3, lables[2]);
        }

        // Add product
        if (selectable) {
            // A listener is attached only while selectable is true. When it is false, any
            // earlier listener is removed.
            holder.setOnClickListener(R.id.btnAddProduct, v -> {
                if (listener != null) {
                    listener.onProductClick(v, product);
                }
            });
        } else {
            holder.findView(R.id.btnAddProduct).setOnClickListener(null);
        }
    }

    /**
     * 设置商品是否可选中
     */
    public void setSelectable(boolean selectable) {
        // No refresh is triggered here, so rows that are already bound keep their old checked
        // state and click behaviour until they are rebound.
        this.selectable = selectable;
    }

    /**
     * 设置事件监听器
     */
    public void setOnEventListener(OnProductEventListener listener) {
        this.listener = listener;
    }

    /**
     * 列表操作动作
     */
    public interface OnProductEventListener {

        /**
         * 点击了的条目
         * @param itemView 点击的控件
         * @param product 点击的商品信息
         */
        void onProductClick(@NonNull View itemView, @NonNull Product product);

        /**
         * 点击了商品主图
         * @param itemView 点击的控件
         * @param image 图片地址
         */
        void onImageClick(@NonNull View itemView, @NonNull String image);
    }
}
