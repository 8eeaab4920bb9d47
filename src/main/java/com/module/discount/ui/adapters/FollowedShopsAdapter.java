/*
 * Shows a fixed list of placeholder shop rows. The constructor adds 20 blank Shop objects and
 * binding writes nothing, so each row shows the layout exactly as inflated.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.Shop;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注店铺列表Adapter
 */
public class FollowedShopsAdapter extends BaseRecyclerAdapter<Shop> {

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public FollowedShopsAdapter(Context context) {
        super(context);
        // The twenty empty items only set the row count; none of them carries shop data.
        List<Shop> shopList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            shopList.add(new Shop());
        }
        addItems(shopList);
    }

    @NonNull
    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShopPlaceholderViewHolder(getLayoutInflater().inflate(R.layout.fragment_item_self_concern_shop, parent, false));
    }

    /**
     * Nothing is bound, so no text or click handling is set on any row here.
     */
    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {

    }

    /**
     * 占位视图保持器对象
     */
    private static class ShopPlaceholderViewHolder extends ItemViewHolder {

        /**
         * 构造方法
         *
         * @param itemView 布局视图对象
         */
        public ShopPlaceholderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
