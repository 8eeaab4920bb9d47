/*
 * Lists user demands as labelled lines, each built from a format string resource and mostly passed
 * through StringUtils.highlight with fixed numeric arguments. Service type and handle type are
 * turned into text through OrderTexts. A service type of 1 decides which of the project name and
 * problem rows is shown.
 */
package com.module.discount.ui.adapters;

import app.util.StringUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.Demand;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

import app.common.OrderTexts;

public class UserDemandsAdapter extends BaseRecyclerAdapter<Demand> {

    public UserDemandsAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_user_demand, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payload) {
        // Every field is written on each bind, so a recycled holder keeps nothing from the demand
        // it showed before.
        Demand item = getItem(position);
        // Service type 1 shows the project name and hides the problem description, and any other
        // value does the reverse.
        updateServiceVisibility(holder, item.getServiceType() == 1);
        // 服务类型
        holder.setText(R.id.demand_service_type, StringUtils.highlight(getContext().getString(2131755228,
                OrderTexts.getDeliveryTypeText(getContext(), item.getServiceType())), 0, 4, 5));
        // 项目名称
        holder.setText(R.id.demand_project_name, StringUtils.highlight(getContext().getString(2131755226,
                StringUtils.orDefault(item.getProjectName(), "--")), 0, 4, 5));
        // 商品/品类
        holder.setText(R.id.demand_category, StringUtils.highlight(getContext().getString(2131755224,
                item.getCategory().getName(), item.getSpefCategory().getName()), 0, 3, 5));
        // 展示面宽/展示面长
        holder.setText(R.id.demand_size, getContext().getString(2131755225,
                item.getDisplayWide(), item.getDisplayLong()));
        // 问题描述
        holder.setText(R.id.demand_problem, StringUtils.highlight(getContext().getString(2131755222, item.getProblemDesc()), 0, 4, 5));
        // 其他要求
        holder.setText(R.id.demand_other, StringUtils.highlight(getContext().getString(2131755221,
                StringUtils.orDefault(item.getOther(), "--")), 0, 4, 5));
        // Contacts line, which unlike most others passes 3 as the second highlight argument.
        holder.setText(R.id.demand_contacts, StringUtils.highlight(getContext().getString(2131755205, item.getContacts()), 0, 3, 5));
        // 联系方式
        holder.setText(R.id.demand_contact_mode, StringUtils.highlight(getContext().getString(2131755206, item.getContactMode()), 0, 4, 5));
        // 地址
        holder.setText(R.id.demand_address, StringUtils.highlight(getContext().getString(2131755204, item.getAddress()), 0, 4, 5));
        // 处理类型
        holder.setText(R.id.demand_handle_type, StringUtils.highlight(getContext().getString(2131755229,
                OrderTexts.getInvoiceTypeText(getContext(), item.getHandleType())), 0, 2, 5));
    }

    /**
     * Both rows are set on every call, so a recycled holder never keeps the visibility of its
     * previous demand.
     */
    private void updateServiceVisibility(ItemViewHolder holder, boolean online) {
        holder.setVisibility(R.id.demand_project_name, online ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.demand_problem, online ? View.GONE : View.VISIBLE);
    }
}
