/*
 * Receives the holder and position of the clicked item.
 */
package support;

import com.module.universal.base.adapter.ItemViewHolder;

/**
 * Click on an adapter item.
 */
public interface ItemViewListener {

    void onItemClick(ItemViewHolder holder, int position);
}
