/*
 * Binds each Product from the adapter's list to an item_product row for the home product list.
 * bindItemViewHolder fills the texts, shows or hides optional views (origin, price, untaxed price,
 * image, recommend badge, up to three tags) and wires click handlers. Clicks go to the public
 * listener field, which is read at click time, so it can be set after rows are bound. Each bind
 * ends by flipping the row in with a rotationX animation.
 */
package com.module.discount.ui.adapters;

import app.util.StringUtils;

import app.core.ImageRequests;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.Product;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

/**
 * 首页产品列表
 */
public class HomeProductsAdapter extends BaseRecyclerAdapter<Product> {

    public HomeProductsAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView adds the row to the parent
        // itself.
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_product, parent, false));
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void bindItemViewHolder(@NonNull ItemViewHolder item, int position, @NonNull List<Object> payload) {
        // The item is read at the holder's layout position, not at the position argument.
        Product data = getItem(item.getLayoutPosition());
        item.setText(R.id.tv_product_name, data.getName());
        item.setText(R.id.tv_product_stock_location, data.getActualStockAddress());
        // The brand text comes from the product's shop name; the same Shop object also drives the
        // recommend badge below.
        item.setText(R.id.tv_product_brand, data.getShop().getShopName());
        item.setText(R.id.tv_product_package_summary, data.getTailTYPE());
        item.setText(R.id.tv_product_spec, data.getSubtitle());

        // Each optional view is set visible or GONE on every bind because recycled rows keep the
        // previous product's state; 0 is View.VISIBLE.
        if(data.getBrandId() != null){
            item.setText(R.id.tv_product_origin, data.getBrandId());
            item.setVisibility(R.id.tv_product_origin, 0);
        }else{
            item.setVisibility(R.id.tv_product_origin, View.GONE);
        }

        // Stern-file products format their tail value with product_stock_2, while the others
        // format the numeric stock with product_stock.
        if (data.isSternFile()) {
            item.setText(R.id.tv_stock, getContext().getString(R.string.product_stock_2, data.getTailValue()));
        } else {
            item.setText(R.id.tv_stock, getContext().getString(R.string.product_stock, data.getStock()));
        }

        // Stern-file products show the unit price, together with its unit label, only when
        // isUnitPriceValid is true, and hide both otherwise; other products always show getPrice.
        if (data.isSternFile()) {
            if (data.isUnitPriceValid()) {
                item.setVisibility(R.id.tv_item_value, 0);
                item.setVisibility(R.id.tv_product_price_unit, 0);
                item.setText(R.id.tv_item_value, data.getUnitPrice());
            } else {
                item.setVisibility(R.id.tv_item_value, View.GONE);
                item.setVisibility(R.id.tv_product_price_unit, View.GONE);
            }
        } else {
            item.setVisibility(R.id.tv_item_value, 0);
            item.setVisibility(R.id.tv_product_price_unit, 0);
            item.setText(R.id.tv_item_value, data.getPrice());
        }

        // The untaxed price line is built by prefixing the label text to getNoTaxPrice and is
        // shown only when isNoTaxPriceValid is true.
        if(data.isNoTaxPriceValid()){
            item.setVisibility(R.id.tv_product_tax_price, 0);
            item.setText(R.id.tv_product_tax_price, "未税价:" + data.getNoTaxPrice());
        }else{
            item.setVisibility(R.id.tv_product_tax_price, View.GONE);
        }

        String imgUrl = data.getMainImg();
        // With an empty or null URL the image view is hidden and no load or click handler is set.
        if(StringUtils.isNotEmpty(imgUrl)){
            item.setVisibility(R.id.iv_product_image, 0);
            ImageView imageView = item.findView(R.id.iv_product_image);
            ImageRequests.load(getContext(), imgUrl)
                    .withDefaultOptions()
                    .into(imageView);
            // The lambda captures imgUrl, so a click reports the URL that was bound to this row.
            imageView.setOnClickListener(v -> {
                if(listener != null) listener.onImageClick(v, imgUrl);
            });
        }else{
            item.setVisibility(R.id.iv_product_image, View.GONE);
        }

        // A recommend value of 0 hides the badge; any other value, including negatives, shows it.
        if (data.getShop().getRecommend() == 0) {
            item.setVisibility(R.id.iv_product_recommend, View.GONE);
        } else {
            item.setVisibility(R.id.iv_product_recommend, 0);
        }

        // Up to three tag views are filled in order; for example ["A","B"] shows "A" in tag_1 and
        // "B" in tv_item_extra and hides tag_3, and with four or more labels only the first three
        // appear.
        String[] lableTags = data.getLables();
        if (lableTags.length == 0) {
            item.setVisibility(R.id.tv_product_tag_1, View.GONE);
            item.setVisibility(R.id.tv_item_extra, View.GONE);
            item.setVisibility(R.id.tv_product_tag_3, View.GONE);
        } else if (lableTags.length == 1) {
            item.setVisibility(R.id.tv_product_tag_1, 0);
            item.setText(R.id.tv_product_tag_1, lableTags[0]);
            item.setVisibility(R.id.tv_item_extra, View.GONE);
            item.setVisibility(R.id.tv_product_tag_3, View.GONE);
        } else if (lableTags.length == 2) {
            item.setVisibility(R.id.tv_product_tag_1, 0);
            item.setVisibility(R.id.tv_item_extra, 0);
            item.setText(R.id.tv_product_tag_1, lableTags[0]);
            item.setText(R.id.tv_item_extra, lableTags[1]);
            item.setVisibility(R.id.tv_product_tag_3, View.GONE);
        } else {
            item.setVisibility(R.id.tv_product_tag_1, 0);
            item.setVisibility(R.id.tv_item_extra, 0);
            item.setVisibility(R.id.tv_product_tag_3, 0);
            item.setText(R.id.tv_product_tag_1, lableTags[0]);
            item.setText(R.id.tv_item_extra, lableTags[1]);
            item.setText(R.id.tv_product_tag_3, lableTags[2]);
        }

        // The whole content area reports a product click, and the quote button below reports a
        // separate action, both passing the bound Product.
        item.setOnClickListener(
                R.id.ll_item_content,
                v -> { if(listener != null) listener.onProductClick(v, data); }
        );

        item.setOnClickListener(
                R.id.btn_quote,
                v -> { if(listener != null) listener.onProductAction(v, data); }
        );

        // The animation is posted so it starts after the current bind pass, turning the row from
        // 180 to 0 degrees around its X axis each time it is bound.
        item.itemView.post(() -> {
            ObjectAnimator
                    .ofFloat(item.itemView, "rotationX", 180, 0)
                    .start();
        });
    }

    /**
     * Callbacks receive the clicked view plus either the image URL or the whole Product, despite
     * the parameter name.
     */
    public interface ProductEventListener {
        void onImageClick(View view, String url);
        void onProductClick(View view, Product productId);
        void onProductAction(View view, Product productId);
    }

    public ProductEventListener listener;

    public void setOnEventListener(ProductEventListener listener) {
        this.listener = listener;
    }
}
