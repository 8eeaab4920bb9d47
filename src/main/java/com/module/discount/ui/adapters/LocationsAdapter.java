/*
 * Binds LocationInfo entries to item_location rows. displayMode 0 gives the first three rows a
 * ranking icon. When isLbsHidePhoneAndAddress is true, the phone and address show a secrecy text
 * instead of the real values. A non-empty payload refreshes only phone, address and praise count,
 * skipping the rest of the row. Call, praise and detail clicks go to the public listener; a
 * content click goes through dispatchItemClick.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.module.discount.R;
import com.module.discount.data.bean.LocationInfo;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class LocationsAdapter extends BaseRecyclerAdapter<LocationInfo> {

    public interface LocationEventListener {
        void onDetailClick(LocationInfo info);
        void onPraiseClick(LocationInfo info);
        void onCallPhone(String phone);
    }

    public LocationsAdapter(Context context, int displayMode) {
        super(context);
        this.displayMode = displayMode;
    }
    /**
     * Indexed by layout position 0 to 2, so rank 1 uses img_ranking_1.
     */
    public static final int[] rankIcons = new int[] {
            R.drawable.img_ranking_1,
            R.drawable.img_ranking_2,
            R.drawable.img_ranking_3
    };

    /**
     * Set only in the constructor; 0 enables ranking icons, and other values are not checked for
     * in this adapter.
     */
    public int displayMode;
    public LocationEventListener listener;

    public void setOnEventListener(LocationEventListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_location, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder item, int position, @NonNull List<Object> payload) {
        // The item is read before the payload check because both the partial and the full bind
        // need it.
        LocationInfo info = getItem(position);
        if(!payload.isEmpty()) { // 局部刷新
            // In a partial refresh, hidden locations keep their secrecy text, so only the praise
            // count changes for them.
            if(!info.isLbsHidePhoneAndAddress()) {
                item.setText(
                        R.id.tv_location_phone,
                        getContext().getString(R.string.dev_physical_conversion_phone, info.getLbs().getContactPhone())
                );
                item.setText(
                        R.id.tv_location_address,
                        getContext().getString(R.string.dev_physical_conversion_content, info.getLbs().getAddress())
                );
            }
            item.setText(R.id.tv_location_praise, info.getLbs().getPraiseNumberDesc());
            return;
        }

        AppCompatTextView tvName = item.findView(R.id.tv_location_name);

        // 模式 0 下前三名显示排名图标
        if(displayMode == 0 && item.getLayoutPosition() < 3) {
            // For example, the row at layout position 1 in mode 0 gets img_ranking_2; other rows
            // fall to the else branch.
            Drawable drawable = getContext().getResources().getDrawable(rankIcons[item.getLayoutPosition()]);
            // setCompoundDrawablesRelative draws with the drawable's own bounds, so they are set
            // to its intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvName.setCompoundDrawablesRelative(drawable, null, null, null);
        }else
            tvName.setCompoundDrawablesRelative(null, null, null, null);
        tvName.setText(info.getLbs().getCompanyName());

        if (info.isLbsHidePhoneAndAddress()) {
            // The same secrecy string fills both the phone format and the address format, so the
            // labels stay and only the values are masked.
            String lockText = getContext().getString(R.string.dev_stock_location_secrecy);
            item.setText(
                    R.id.tv_location_phone,
                    getContext().getString(R.string.dev_physical_conversion_phone, lockText)
            );
            item.setText(
                    R.id.tv_location_address,
                    getContext().getString(R.string.dev_physical_conversion_content, lockText)
            );
        } else {
            item.setText(
                    R.id.tv_location_phone,
                    getContext().getString(R.string.dev_physical_conversion_phone, info.getLbs().getContactPhone())
            );
            item.setText(
                    R.id.tv_location_address,
                    getContext().getString(R.string.dev_physical_conversion_content, info.getLbs().getAddress())
            );
        }

        item.setText(
                R.id.tv_location_business,
                getContext().getString(R.string.dev_physical_conversion_business, info.getLbs().getMainBusiness())
        );
        item.setText(R.id.tv_location_distance, info.getStringDistance(getContext()));
        item.setText(R.id.tv_location_praise, info.getLbs().getPraiseNumberDesc());

        // 距离信息
        if(info.getDistance() == 0) {
            item.setVisibility(R.id.tv_location_distance, View.INVISIBLE);
        }else
            item.setVisibility(R.id.tv_location_distance, View.VISIBLE);

        item.setOnClickListener(R.id.tv_location_call, v -> {
            // The call listener receives the real contact phone even when the row displays the
            // secrecy text.
            if(listener != null) listener.onCallPhone(info.getLbs().getContactPhone());
        });
        item.setOnClickListener(R.id.tv_location_praise, v -> {
            if(listener != null) listener.onPraiseClick(info);
        });
        item.setOnClickListener(R.id.tv_location_details, v -> {
            if(listener != null) listener.onDetailClick(info);
        });
        item.setOnClickListener(R.id.ll_location_content, v -> {
            // The content click goes through the base adapter's item-click dispatch with the bound
            // position, not through LocationEventListener.
            dispatchItemClick(item, position);
        });
    }
}
