/*
 * Lists user locations, filling four format strings with the company name, address, contact phone
 * and check status. The check status number is turned into text through
 * OrderTexts.getAccountTypeText before it is inserted.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.LbsInfo;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

import app.common.OrderTexts;

public class UserLocationsAdapter extends BaseRecyclerAdapter<LbsInfo> {

    public UserLocationsAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_user_location, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payload) {
        // The item is read by the position argument, and each line is rebuilt from scratch on
        // every bind.
        LbsInfo item = getItem(position);
        holder.setText(R.id.user_location_company, getContext().getString(2131755218, item.getCompanyName()));
        holder.setText(R.id.user_location_address, getContext().getString(2131755217, item.getAddress()));
        holder.setText(R.id.user_location_phone, getContext().getString(2131755219, item.getContactPhone()));
        // The status text comes from OrderTexts and is then placed inside its own label string.
        holder.setText(R.id.user_location_status, getContext().getString(2131755220,
                OrderTexts.getAccountTypeText(getContext(), item.getCheckStatus())));
    }
}
