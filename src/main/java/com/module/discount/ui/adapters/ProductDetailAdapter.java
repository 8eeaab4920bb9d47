/*
 * Shows a product detail screen as one list in which position 0 is a header card filled from the
 * separately set product, and the later positions come from the base adapter's list of
 * Advertisement.Comment entries. getDataSize adds one to the base count so that the header row
 * exists even when that list is empty, and getDataViewType maps position 0 to the detail layout
 * and every other position to the item type. setProduct stores the product and refreshes only row
 * 0, where bindProductInfo sets every field's visibility from whether its value is present.
 * expandAll sets the expanded flag and rebinds every row.
 */
package com.module.discount.ui.adapters;

import app.util.CollectionUtils;
import app.util.StringUtils;

import app.core.ImageRequests;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.flexbox.FlexboxLayout;
import com.module.discount.R;
import com.module.discount.data.bean.Advertisement;
import com.module.discount.data.bean.FullReduction;
import com.module.discount.data.bean.Product;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

/**
 * 商品详情适配器
 */
public class ProductDetailAdapter extends BaseRecyclerAdapter<Advertisement.Comment> {

    /**
     * Row view types returned by getDataViewType and compared in createItemViewHolder and
     * bindItemViewHolder; any type other than DETAIL, EXTRA or ACTION, TYPE_ITEM included, falls
     * to the advertisement layout.
     */
    public static final int TYPE_DETAIL = 101 ;
    public static final int TYPE_EXTRA = 102 ;
    public static final int TYPE_ITEM = 103 ;
    public static final int TYPE_ACTION = 104 ;

    /**
     * 商品信息
     */
    public Product product ;

    /**
     * 配件是否已展开
     */
    public boolean expanded ;

    public ProductDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Views are inflated with attachToRoot false so that RecyclerView attaches them itself; the
     * parent is passed only so the layout params resolve.
     */
    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int itemType) {
        if (itemType == TYPE_DETAIL) {
            return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_product_detail, parent, false));
        } else if (itemType == TYPE_EXTRA) {
            return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_product_extra, parent, false));
        } else if (itemType == TYPE_ACTION) {
            return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_product_extra_action, parent, false));
        } else {
            return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_advertisement, parent, false));
        }
    }

    /**
     * Position 0 is the product header, and every later position, for example 1 to 3 when there
     * are three comments, is an item row.
     */
    @Override
    public int getDataViewType(int position) {
        return position == 0 ? TYPE_DETAIL : TYPE_ITEM ;
    }

    /**
     * Calls the base getDataSize directly, which skips the override below; the header row is
     * therefore not counted here, and the override does not call itself.
     */
    private int getBaseItemCount() {
        return super.getDataSize() ;
    }

    /**
     * Adds the header row, so three comments report 4 rows and an empty list still reports 1,
     * which keeps the header visible.
     */
    @Override
    public int getDataSize() {
        return getBaseItemCount() + 1 ;
    }

    /**
     * Branches on the holder's view type, not on the position, so the row kind comes from whatever
     * createItemViewHolder inflated.
     */
    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        int itemViewType = holder.getItemViewType();
        if (itemViewType == TYPE_DETAIL) {
            bindProductInfo(holder, position, payloads);
        } else if (itemViewType == TYPE_ACTION) {
            // When isEmpty2() is true the expand button is hidden and the extra item list is shown
            // directly; otherwise the button is shown and the list is hidden.
            if (isEmpty2()) {
                holder.setVisibility(R.id.btnExpand, View.GONE);
                holder.setVisibility(R.id.rcvExtraItems, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.btnExpand, View.VISIBLE);
                holder.setVisibility(R.id.rcvExtraItems, View.GONE);
            }

            // The listener is set again on each bind, and a click calls expandAll, which rebinds
            // every row.
            holder.setOnClickListener(R.id.btnExpand, v -> expandAll());
        }
    }

    /**
     * 绑定详情信息
     */
    private void bindProductInfo(ItemViewHolder holder, int position, List<Object> payloads) {
        // Reads the field into a local once; until setProduct has run it is null, and the header
        // keeps its inflated contents.
        Product product = this.product ;
        if (product == null) {
            return;
        }

        holder.setText(R.id.txtDetailTailType, product.getTailTYPE());
        // Brand id and name are joined with no separator, so brand "AB" and name "Pump" show as
        // "ABPump".
        holder.setText(R.id.txtDetailProductName, product.getBrandId() + product.getName());

        holder.setText(R.id.txtStockAddress, getContext().getString(R.string.text_product_current_stock, product.getActualStockAddress()));
        holder.setText(R.id.txtSpef, getContext().getString(R.string.text_product_spef, product.getSpef()));

        // Each optional field is shown with its value when non-empty and set to GONE otherwise, so
        // a rebound header never keeps an earlier product's text.
        if (StringUtils.isNotEmpty(product.getSubtitle())) {
            holder.setVisibility(R.id.txtSubtitle_product, View.VISIBLE);
            holder.setText(R.id.txtSubtitle_product, product.getSubtitle());
        } else {
            holder.setVisibility(R.id.txtSubtitle_product, View.GONE);
        }

        if (StringUtils.isNotEmpty(product.getWarranty())) {
            holder.setVisibility(R.id.txtWarranty, View.VISIBLE);
            holder.setText(R.id.txtWarranty, getContext().getString(R.string.text_warranty, product.getWarranty()));
        } else {
            holder.setVisibility(R.id.txtWarranty, View.GONE);
        }

        if (StringUtils.isNotEmpty(product.getQuality())) {
            holder.setVisibility(R.id.txtQuality, View.VISIBLE);
            holder.setText(R.id.txtQuality, getContext().getString(R.string.text_product_quality, product.getQuality()));
        } else {
            holder.setVisibility(R.id.txtQuality, View.GONE);
        }

        // 配件信息
        if (StringUtils.isNotEmpty(product.getFittings())) {
            holder.setVisibility(R.id.txtFittings, View.VISIBLE);
            holder.setText(R.id.txtFittings, product.getFittings());
        } else {
            holder.setVisibility(R.id.txtFittings, View.GONE);
        }

        // 促销信息
        List<FullReduction> reductions = product.getReductions();
        // A null or empty reduction list hides the whole promotion strip.
        if (CollectionUtils.isNullOrEmpty(reductions)) {
            holder.setVisibility(R.id.flexMarketingInfos, View.GONE);
        } else {
            holder.setVisibility(R.id.flexMarketingInfos, View.VISIBLE);

            FlexboxLayout flexboxLayout = holder.findView(R.id.flexMarketingInfos);
            // Removes the views added by an earlier bind before adding one per reduction; without
            // this step each rebind, for example after setProduct, would stack duplicate entries.
            flexboxLayout.removeAllViews();
            for (FullReduction reduction : reductions) {
                addReductionView(flexboxLayout, reduction) ;
            }
        }

        // 如果主图片有效
        String mainImg = product.getMainImg();
        // The main image is loaded only for a non-empty URL, and the view is hidden otherwise.
        if (StringUtils.isNotEmpty(mainImg)) {
            holder.setVisibility(R.id.imgMain, View.VISIBLE);
            AppCompatImageView mainView = holder.findView(R.id.imgMain);
            ImageRequests.load(getContext(), mainImg).withDefaultOptions().into(mainView);
        } else {
            holder.setVisibility(R.id.imgMain, View.GONE);
        }

        // 如果详情图有效
        String detailImg = product.getDetailImg();
        // The detail image follows the same rule as the main image.
        if (StringUtils.isNotEmpty(detailImg)) {
            holder.setVisibility(R.id.imgDetail, View.VISIBLE);
            AppCompatImageView detailView = holder.findView(R.id.imgDetail);
            ImageRequests.load(getContext(), detailImg).withDefaultOptions().into(detailView);
        } else {
            holder.setVisibility(R.id.imgDetail, View.GONE);
        }

        // 标签
        String[] lables = product.getLables();
        // getLables() must not be null here because its length is read directly; labels fill up to
        // three fixed views in order, so five labels show only the first three.
        if (lables.length == 0) {
            holder.setVisibility(R.id.txtLabel1, View.GONE);
            holder.setVisibility(R.id.txtLabel2, View.GONE);
            holder.setVisibility(R.id.txtLabel3, View.GONE);
        } else if (lables.length == 1){
            holder.setVisibility(R.id.txtLabel1, View.VISIBLE);
            holder.setText(R.id.txtLabel1, lables[0]);
            holder.setVisibility(R.id.txtLabel2, View.GONE);
            holder.setVisibility(R.id.txtLabel3, View.GONE);
        } else if (lables.length == 2){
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

        // 库存信息
        if (product.isSternFile()) {
            holder.setText(R.id.txtStock, getContext().getString(R.string.text_product_stock, product.getTailValue()));
        } else {
            holder.setText(R.id.txtStock, getContext().getString(R.string.text_product_packed_stock, product.getStock()));
        }

        // Stern-file products show the unit price only when it is valid, and the price unit goes
        // with it; other products always show the plain price.
        if (product.isSternFile()) {
            if (product.isUnitPriceValid()) {
                holder.setVisibility(R.id.txtPrice, View.VISIBLE);
                holder.setVisibility(R.id.txtPriceUnit, View.VISIBLE);
                holder.setText(R.id.txtPrice, product.getUnitPrice());
            } else {
                holder.setVisibility(R.id.txtPrice, View.GONE);
                holder.setVisibility(R.id.txtPriceUnit, View.GONE);
            }
        } else {
            holder.setVisibility(R.id.txtPrice, View.VISIBLE);
            holder.setVisibility(R.id.txtPriceUnit, View.VISIBLE);
            holder.setText(R.id.txtPrice, product.getPrice());
        }

        // The untaxed price is shown with a fixed label prefix, and only when isNoTaxPriceValid()
        // is true.
        if (product.isNoTaxPriceValid()) {
            holder.setVisibility(R.id.txtDetailNoTaxPrice, View.VISIBLE);
            holder.setText(R.id.txtDetailNoTaxPrice, "未税价：" + product.getNoTaxPrice());
        } else {
            holder.setVisibility(R.id.txtDetailNoTaxPrice, View.GONE);
        }
    }

    /**
     * 设置全局展开
     */
    private void expandAll() {
        // The flag is set before notifyDataSetChanged so that the rebinds triggered by that call
        // can see it.
        this.expanded = true ;
        notifyDataSetChanged();
    }

    /**
     * 设置商品信息
     */
    public void setProduct(@NonNull Product product) {
        this.product = product;
        // Notifies only row 0, passing 0 as the payload; bindProductInfo ignores payloads and
        // rebinds every header field.
        notifyItemChanged(0, 0);
    }

    /**
     * 添加一个满减信息视图
     */
    private void addReductionView(FlexboxLayout layout, FullReduction reduction) {
        // Inflated against the flexbox for its layout params but not attached, and addView below
        // attaches it; the cast requires the layout root to be an AppCompatTextView.
        TextView textView = (AppCompatTextView) getLayoutInflater().inflate(R.layout.item_product_reduction_complex, layout, false);
        // The text is filled from the reduction's order-amount threshold and its reduction amount.
        textView.setText(getContext().getString(R.string.text_as_product_full_gift, reduction.getOrderMoneyReductionValue(), reduction.getReductionMoney()));
        layout.addView(textView);
    }

    /**
     * 布局位置偏移 2
     */
    private int getOffsetPosition(ItemViewHolder holder) {
        // Adds 2 to the holder's layout position, so layout position 3 gives 5.
        return holder.getLayoutPosition() + 2;
    }
}
