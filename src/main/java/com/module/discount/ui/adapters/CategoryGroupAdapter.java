/*
 * Category group list in which one row is shown as selected. A full bind marks the row whose
 * position equals selectedPosition, and a Boolean payload sets only the selected state.
 * selectItem() clears the old row through a false payload, then marks the tapped holder directly.
 */
package com.module.discount.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.Category;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

public class CategoryGroupAdapter extends BaseRecyclerAdapter<Category> {
    /**
     * This defaults to 0, so the first row is shown as selected until another position is set.
     */
    public int selectedPosition;

    public CategoryGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_category_group, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder itemHolder, int position, @NonNull List<Object> payloads) {
        Category category;

        if (!payloads.isEmpty()) {
            // A partial bind expects a Boolean payload and only changes the selected state; any
            // other payload type fails on the cast.
            itemHolder.itemView.setSelected((boolean) payloads.get(0));
        } else {
            category = getItem(itemHolder.getLayoutPosition());

            itemHolder.setText(R.id.category_group_name, category.getName());
            // A full bind works the state out again from selectedPosition, so recycled rows do not
            // keep a stale selection.
            itemHolder.itemView.setSelected(selectedPosition == itemHolder.getLayoutPosition());
        }
    }

    /**
     * Only the field changes here; rows already on screen keep their look until they are bound
     * again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void selectItem(ItemViewHolder holder) {
        int currentPosition = holder.getLayoutPosition();
        // Tapping the row that is already selected does nothing, which avoids a pointless redraw.
        if (!holder.itemView.isSelected() && selectedPosition != currentPosition) {
            // The false payload reaches the partial branch of bindItemViewHolder and clears the
            // old row's selection without a full rebind.
            notifyItemChanged(selectedPosition, false);

            selectedPosition = currentPosition;
            holder.itemView.setSelected(true);
        }
    }
}
