/*
 * Binds a sectioned shopping cart list in which section rows show a currency group with a checkbox
 * and item rows show a cart product with a checkbox and a quantity stepper. Taps are only
 * forwarded to the CartEventListener given through setOnEventListener, so the listener owns all
 * changes to checked state and quantity. The edit-mode flag, switched through setEditMode, which
 * rebinds every row, lets off-shelf products and disabled groups be checked and hides the stepper.
 * An item row bound with a non-empty payload refreshes only its quantity and checkbox.
 */
package com.module.discount.ui.adapters;

import app.util.StringUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.CartProduct;
import com.module.discount.data.bean.CurrencyGroup;
import com.module.discount.ui.adapters.section.SectionedAdapter;
import com.module.discount.ui.widget.wieldy.CartNumberButton;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

import model.SectionItem;

public class ShoppingCartAdapter extends SectionedAdapter<SectionItem> {

    /**
     * When true, off-shelf products and disabled groups stay selectable and the stepper is hidden;
     * set it through setEditMode so visible rows rebind.
     */
    public boolean editMode;
    /**
     * May be null, and every callback checks for that before firing.
     */
    public CartEventListener eventListener;

    public ShoppingCartAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createSectionHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_cart_section, parent, false));
    }

    @Override
    public ItemViewHolder createItemViewHolder2(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_cart_product, parent, false));
    }

    @Override
    public void bindItemHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payload) {
        // The row is looked up by the holder's layout position rather than the position argument,
        // and the cast assumes that position holds a product row.
        CartProduct item = (CartProduct) getItem(holder.getLayoutPosition());
        // Drives the disabled look, the checkbox state and the stepper visibility below.
        boolean closed = item.getProduct().isLowerShelf();
        CheckBox checkbox = holder.findView(R.id.cb_cart_item);
        CartNumberButton sumButton = holder.findView(R.id.cart_number_button);
        // Partial rebind: only the number and the checkbox change, and the listeners set by the
        // last full bind stay in place.
        if (!payload.isEmpty()) {
            sumButton.setNumber(item.getQuantity());
            if (editMode) {
                checkbox.setChecked(item.isChecked());
            } else {
                // Outside edit mode an off-shelf product always shows unchecked, even when its own
                // flag says checked.
                checkbox.setChecked(item.isChecked() && !closed);
            }
            return;
        }

        holder.setText(R.id.item_product_tail_type, item.getProduct().getTailTYPE());
        // 名称
        holder.setText(R.id.item_product_name, item.getProduct().getName());
        // 单价
        holder.setText(R.id.item_product_price, StringUtils.formatMoney(item.getProduct().getPrice()));
        // 横向分隔线
        holder.setVisibility(R.id.line_withdraw_profile, holder.getLayoutPosition() == getDataSize() - 1 ? View.INVISIBLE : View.VISIBLE);
        // 背景
        holder.itemView.setBackgroundResource(holder.getLayoutPosition() == getDataSize() - 1 ? R.drawable.module_discount_item_background_corner_down : R.drawable.module_discount_item_background);
        /* 点击加减号事件相关 */
        sumButton.setRange(1, item.getProduct().getStockCount());
        sumButton.setNumber(item.getQuantity());
        // Listeners are replaced on every full bind because holders are recycled, and each lambda
        // captures this bind's product.
        sumButton.setOnNumberChangeListener(current -> {
            if (eventListener != null) {
                eventListener.onQuantityChanged(item, current);
            }
        });
        // A click listener rather than a checked-change listener, so the setChecked calls below
        // and in the payload path never report back to the listener.
        checkbox.setOnClickListener(v -> {
            if (eventListener != null) {
                eventListener.onItemCheckChanged(item, ((CheckBox)v).isChecked());
            }
        });
        /* 产品下架时相关 */
        holder.setEnabled(R.id.item_product_tail_type, !closed);
        holder.setEnabled(R.id.item_product_name, !closed);
        holder.setEnabled(R.id.item_product_price, !closed);
        // In edit mode even an off-shelf product can be ticked; otherwise it cannot.
        checkbox.setEnabled(editMode || !closed);
        sumButton.setVisibility((!closed && !editMode) ? View.VISIBLE : View.GONE);
        if (editMode) {
            checkbox.setChecked(item.isChecked());
        } else {
            checkbox.setChecked(item.isChecked() && !closed);
        }
    }

    /**
     * The notification carries no payload, so every row takes the full bind path and picks up the
     * new enabled, visibility and check rules.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setOnEventListener(CartEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void bindSectionHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payload) {
        // Only the row at layout position 0 gets the top-rounded background, matching the
        // bottom-rounded background of the last product row.
        holder.itemView.setBackgroundResource((holder.getLayoutPosition() == 0) ? R.drawable.module_discount_item_background_corner_up : R.drawable.module_discount_item_background);
        CurrencyGroup item = (CurrencyGroup) getItem(holder.getLayoutPosition());

        // The group row and its checkbox are disabled only when the group is not enabled and edit
        // mode is off.
        holder.itemView.setEnabled(editMode || item.isEnabled());
        holder.setEnabled(R.id.cb_cart_section, editMode || item.isEnabled());
        holder.setChecked(R.id.cb_cart_section, item.isChecked());
        holder.setText(R.id.cb_cart_section, item.getGroupName());
        holder.setOnClickListener(R.id.cb_cart_section, v -> {
            if (eventListener != null) {
                CheckBox checkbox = (CheckBox) v;
                // Reports the section's current layout position, its child count and the new
                // checked state, leaving the children to the listener.
                eventListener.onSectionCheckChanged(holder.getLayoutPosition(), item.getChildCount(), checkbox.isChecked());
            }
        });
    }

    /**
     * Receives every user action from the cart rows, since the adapter changes no state itself.
     */
    public interface CartEventListener {
        void onItemCheckChanged(CartProduct item, boolean checked);
        void onQuantityChanged(CartProduct item, int currentValue);
        void onSectionCheckChanged(int sectionPosition, int itemCount, boolean checked);
    }
}
