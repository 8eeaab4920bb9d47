/*
 * Shows a list of year or month strings, one title per row. The list passed in is kept by
 * reference, so the caller's later edits appear after a notify call.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.module.discount.R;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

/**
 * 年份 or 月份选择器Adapter
 */
public class DatePickerAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * item布局填充对象
     */
    public LayoutInflater inflater;
    /**
     * 选项集合
     */
    public List<String> items;

    /**
     * @param context 上下文信息
     * @param items   数据集
     */
    public DatePickerAdapter(Context context, List<String> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.setText(R.id.text_title_view, items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which reads the list without a null
        // check, is never reached.
        return items == null ? 0 : items.size();
    }

    /**
     * 返回集合中的某一项
     *
     * @param position 索引
     * @return 对象
     */
    public String getItem(int position) {
        // Returns null when the list is null; a position outside the list throws from List.get.
        return items == null ? null : items.get(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.dialog_item_date_picker, parent, false));
    }
}
