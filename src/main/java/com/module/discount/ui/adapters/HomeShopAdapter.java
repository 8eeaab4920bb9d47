/*
 * Binds Shop objects to item_shop rows for the home shop list, filling name, phone, region plus
 * address and main business, and toggling a recommend badge. Two click areas, the content block
 * and the first contact button, forward the bound Shop to the public listener, which is checked
 * for null at click time. As with the product rows, every bind replays a rotationX flip-in
 * animation.
 */
package com.module.discount.ui.adapters;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.Shop;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class HomeShopAdapter extends BaseRecyclerAdapter<Shop> {

    public HomeShopAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching, since the RecyclerView attaches it.
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_shop, parent, false));
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void bindItemViewHolder(@NonNull ItemViewHolder item, int position, @NonNull List<Object> payload) {
        // The shop is looked up by the position argument.
        Shop data = getItem(position);

        item.setText(R.id.tv_shop_name, data.getShopName());
        item.setText(R.id.tv_shop_phone, data.getShopPhone());
        // Region and address are joined with plain string concatenation, with no separator between
        // them.
        item.setText(R.id.tv_item_extra, data.getShopRegion() + data.getShopAddress());
        item.setText(R.id.tv_item_value, data.getMainBusiness());

        // A recommend value of 0 hides the badge; any other value shows it. Both branches run so a
        // recycled row does not keep the old badge state.
        if (data.getRecommend() == 0) {
            item.setVisibility(R.id.iv_product_recommend, View.GONE);
        } else {
            item.setVisibility(R.id.iv_product_recommend, 0);
        }

        item.setOnClickListener(
                R.id.ll_shop_content,
                v -> {
                    // The lambda captures the Shop bound at this time, so the click reports that
                    // shop.
                    if(listener != null) listener.onShopClick(v, data);
                }
        );

        item.setOnClickListener(
                R.id.btn_contact_1,
                v -> {
                    if(listener != null) listener.onShopAction(v, data);
                }
        );

        // Posting defers the animation until after this bind returns; it rotates the row from 180
        // to 0 degrees on the X axis.
        item.itemView.post(() -> {
            ObjectAnimator
                    .ofFloat(item.itemView, "rotationX", 180, 0)
                    .start();
        });
    }

    /**
     * Both callbacks pass the whole Shop object, though the parameters are named as ids.
     */
    public interface ShopEventListener {
        void onShopClick(View view, Shop shopId);
        void onShopAction(View view, Shop shopId);
    }

    public ShopEventListener listener;

    public void setOnEventListener(ShopEventListener listener) {
        this.listener = listener;
    }
}
