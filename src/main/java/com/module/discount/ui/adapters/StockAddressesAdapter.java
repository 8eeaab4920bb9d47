/*
 * Lists stock addresses, each showing its stock name and a full address built from province, city,
 * district and street. Tapping a row's edit button passes that row's address to the
 * AddressSelectListener set through setOnEventListener, and taps are dropped while no listener is
 * set.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.StockAddress;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class StockAddressesAdapter extends BaseRecyclerAdapter<StockAddress> {

    /**
     * May be null, and the click handler checks for that before calling it.
     */
    public AddressSelectListener eventListener;

    public StockAddressesAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_stock_address, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payload) {
        StockAddress item = getItem(position);
        holder.setText(R.id.stock_address_name_n, getContext().getString(2131755738, item.getStockName()));
        // The four parts fill the format string in province, city, district, street order.
        holder.setText(R.id.stock_address_detail, getContext().getString(2131755736,
                item.getProvince(), item.getCity(), item.getDistrict(), item.getStockAddress()));
        // Set again on every bind so a recycled holder reports the address it now shows, not an
        // earlier one.
        holder.setOnClickListener(R.id.btn_stock_address_edit, v -> {
            if (eventListener != null) {
                eventListener.onAddressSelected(item);
            }
        });
    }

    public void setOnEventListener(AddressSelectListener listener) {
        this.eventListener = listener;
    }

    /**
     * 地址选择事件监听器
     */
    public interface AddressSelectListener {
        void onAddressSelected(StockAddress address);
    }
}
