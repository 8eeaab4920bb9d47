/*
 * Splits a recycler adapter's rows into section headers and content rows by the view type each
 * SectionItem reports. Rows of type sectionType go through createSectionHolder and
 * bindSectionHolder, and all other rows go through createItemViewHolder2 and bindItemHolder. The
 * create, bind and type methods are final, so subclasses plug in only through these hooks.
 */
package com.module.discount.ui.adapters.section;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

import model.SectionItem;

public abstract class SectionedAdapter<T extends SectionItem> extends BaseRecyclerAdapter<T> {
    /**
     * Header marker type; any item whose getType returns 999 is created and bound as a header,
     * whatever its class.
     */
    public static final int sectionType = 999;

    public SectionedAdapter(Context context) {
        super(context);
    }

    @Override
    public final ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == sectionType) {
            ItemViewHolder sectionHolder = createSectionHolder(parent, viewType);
            // A null from createSectionHolder falls back to the item_content_section layout,
            // inflated without attaching so the RecyclerView can add it itself.
            if (sectionHolder != null) {
                return sectionHolder;
            }
            return new ItemViewHolder(getLayoutInflater()
                    .inflate(R.layout.item_content_section, parent, false));
        }
        return createItemViewHolder2(parent, viewType);
    }

    /**
     * 绑定分区标题数据
     * @param holder item view holder
     * @param position item position
     */
    public abstract void bindSectionHolder(
            @NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads);

    /**
     * 绑定分区内容数据
     * @param holder item view holder
     * @param position item position
     */
    public abstract void bindItemHolder(
            @NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads);

    /**
     * 创建分区内容布局
     */
    public abstract ItemViewHolder createItemViewHolder2(@NonNull ViewGroup parent, int viewType);

    /**
     * 创建分区出标题布局，如果不重写该方法，给一个默认的标题样式
     */
    public ItemViewHolder createSectionHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public final void bindItemViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Dispatch uses the holder's view type, fixed at creation from getDataViewType, so header
        // holders never reach bindItemHolder.
        if (holder.getItemViewType() == sectionType) {
            bindSectionHolder(holder, position, payloads);
        } else {
            bindItemHolder(holder, position, payloads);
        }
    }

    @CallSuper
    @Override
    public final int getDataViewType(int position) {
        // The type is read straight from the item, so getItem must return a non-null item for
        // every position or this throws.
        return getItem(position).getType();
    }
}
