/*
 * Only onAdapterItemLongClick is abstract, so lambdas fit. The inherited onItemLongClick defaults
 * to false, which reports the long click as unhandled.
 */
package support;

import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

/**
 * Item long click that also receives the adapter.
 */
public interface OnAdapterItemLongClickListener<T> extends OnItemLongClickListener {

    boolean onAdapterItemLongClick(BaseRecyclerAdapter<T> adapter, ItemViewHolder holder, int position);

    @Override
    default boolean onItemLongClick(ItemViewHolder holder, int position) {
        return false;
    }
}
