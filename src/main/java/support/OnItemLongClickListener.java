/*
 * Takes the item's holder and position; returning false leaves the long click unconsumed.
 */
package support;

import com.module.universal.base.adapter.ItemViewHolder;

/**
 * Long click on an adapter item; true when it was handled.
 */
public interface OnItemLongClickListener {

    boolean onItemLongClick(ItemViewHolder holder, int position);
}
