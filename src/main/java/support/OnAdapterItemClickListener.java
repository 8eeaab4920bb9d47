/*
 * Implementers supply onAdapterItemClick. The inherited onItemClick is a no-op by default, so a
 * lambda can target this interface.
 */
package support;

import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

/**
 * Item click that also receives the adapter.
 */
public interface OnAdapterItemClickListener<T> extends ItemViewListener {

    void onAdapterItemClick(BaseRecyclerAdapter<T> adapter, ItemViewHolder holder, int position);

    @Override
    default void onItemClick(ItemViewHolder holder, int position) {
    }
}
