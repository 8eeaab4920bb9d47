/*
 * Lists city names for a city picker, with one header row placed before all of them. The header
 * fills two flexbox areas with buttons for history cities and hot cities taken from CitiesInfo.
 * Every button reports its city to the optional CityEventListener. Until setCitiesInfo is called
 * the list is empty, because getDataSize returns 0 while citiesInfo is null.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.module.discount.R;
import com.module.discount.data.bean.CitiesInfo;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

/**
 * 城市选择界面的城市列表适配器
 */

public class CitiesAdapter extends BaseRecyclerAdapter<String> {
    public static final int VIEW_TYPE_HEADER = 2; //热门和历史头部
    /**
     * The header is built from this object; it also gates the whole list, since the item count is
     * 0 while it is null.
     */
    public CitiesInfo citiesInfo; //城市统计信息
    public CityEventListener eventListener;

    public CitiesAdapter(Context context) {
        super(context);
    }

    @Override
    public int getDataViewType(int position) {
        // Position 0 is always the header; the other positions keep the base view type.
        if (position == 0) return VIEW_TYPE_HEADER;
        return super.getDataViewType(position);
    }

    @Override
    public int getDataSize() {
        if (citiesInfo == null) return 0;
        // Example: 30 cities give 31 rows, with the header at 0 and cities at 1 to 30.
        return super.getDataSize() + 1; //最前面放头部
    }

    public void setOnEventListener(CityEventListener listener) {
        eventListener = listener;
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return new ItemViewHolder(getLayoutInflater().inflate(R.layout.module_discount_item_city_header, parent, false));
        }

        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.module_discount_item_city, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holderParam, int position, @NonNull List<Object> payloads) {
        if (holderParam.getItemViewType() == VIEW_TYPE_HEADER) { //历史城市和热门城市
            // The history tag is only made visible here and is never hidden again in this code.
            if (!citiesInfo.isHistoriesEmpty()) {
                holderParam.setVisibility(R.id.historyTagTextView, View.VISIBLE);

                FlexboxLayout historyFlexboxLayout = holderParam.findView(R.id.historyFlexboxLayout);
                // Clearing first stops buttons from piling up when the header row is rebound.
                historyFlexboxLayout.removeAllViews();
                for (String city : citiesInfo.getHistoryCities()) {
                    historyFlexboxLayout.addView(createCityButton(historyFlexboxLayout, city));
                }
            }

            if (!citiesInfo.isHotEmpty()) {
                FlexboxLayout hotFlexboxLayout = holderParam.findView(R.id.hotFlexboxLayout);
                hotFlexboxLayout.removeAllViews();
                for (String city : citiesInfo.getHotCities()) {
                    hotFlexboxLayout.addView(createCityButton(hotFlexboxLayout, city));
                }
            }

            return;
        }

        TextView headerTextView = holderParam.findView(R.id.header);
        headerTextView.setTextSize(14);
        // Minus one converts the adapter position to a data index, skipping the header.
        headerTextView.setText(getItem(position - 1));
    }

    /**
     * The value must not be null, because its full city list is read at once to replace the data.
     */
    public void setCitiesInfo(CitiesInfo value) {
        citiesInfo = value;

        replaceAll(citiesInfo.getAllCities());
    }

    /**
     * Shows only these cities below the header, which stays as set by setCitiesInfo.
     */
    public void setCities(List<String> cities) {
        replaceAll(cities);
    }

    private View createCityButton(ViewGroup viewGroup, final String city) {
        // Inflated with the flexbox as parent so its layout params suit the flexbox, but not
        // attached; the caller adds it.
        View cityView = getLayoutInflater().inflate(R.layout.module_discount_item_city_button, viewGroup, false);
        Button button = cityView.findViewById(R.id.cityButton);
        button.setText(city);
        button.setOnClickListener(v -> {
            if (eventListener != null) eventListener.onCityClick(city);
        });

        return cityView;
    }

    public interface CityEventListener {
        void onCityClick(String city);
    }
}
