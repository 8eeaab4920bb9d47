package com.module.discount.ui.adapters;

import app.util.StringUtils2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.CartProduct;
import com.module.discount.data.bean.CurrencyGroup;
import com.module.discount.ui.adapters.section.SectionedAdapter;
import com.module.discount.ui.widget.wieldy.CartNumberButton;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;

import model.SectionItem;

/**
 * Cart list grouped into sections. Section rows hold a CurrencyGroup and item rows hold a
 * CartProduct, so each bind method casts the row it gets.
 */
public class ShoppingCartAdapter extends SectionedAdapter<SectionItem> {

    public boolean editMode;
    public CartEventListener eventListener;

    public ShoppingCartAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createSectionHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(2131493027, parent, false));
    }

    @Override
    public ItemViewHolder createItemViewHolder2(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(getLayoutInflater().inflate(2131493026, parent, false));
    }

    @Override
    public void bindItemHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payload) {
        CartProduct item = (CartProduct) getItem(holder.getLayoutPosition());
        boolean closed = item.getProduct().isLowerShelf();
        CheckBox checkbox = (CheckBox) holder.findView(2131296465);
        CartNumberButton sumButton = (CartNumberButton) holder.findView(2131296400);
        // A non-empty payload means a partial refresh. Only quantity and check state are redrawn;
        // listeners, texts and enabled state stay from the last full bind.
        if (!payload.isEmpty()) {
            sumButton.setNumber(item.getQuantity());
            if (editMode) {
                checkbox.setChecked(item.isChecked());
            } else {
                // Outside edit mode an off-shelf product always shows unchecked, even when its
                // stored flag is true.
                checkbox.setChecked(item.isChecked() && !closed);
            }
            return;
        }

        holder.setText(2131297182, item.getProduct().getTailTYPE());
        // 名称
        holder.setText(2131297165, item.getProduct().getName());
        // 单价
        holder.setText(2131297167, StringUtils2.formatMoney(item.getProduct().getPrice()));
        // 横向分隔线
        holder.setVisibility(2131296736, holder.getLayoutPosition() == getDataSize() - 1 ? View.INVISIBLE : View.VISIBLE);
        // 背景
        holder.itemView.setBackgroundResource(holder.getLayoutPosition() == getDataSize() - 1 ? 2131231011 : 2131231010);
        /* 点击加减号事件相关 */
        sumButton.setRange(1, item.getProduct().getStockCount());
        // The lower bound is 1, so the stepper never takes the quantity below one; the upper bound
        // is the product's stock count.
        sumButton.setNumber(item.getQuantity());
        sumButton.setOnNumberChangeListener(current -> {
            if (eventListener != null) {
                eventListener.onQuantityChanged(item, current);
            }
        });
        checkbox.setOnClickListener(v -> {
            if (eventListener != null) {
                eventListener.onItemCheckChanged(item, ((CheckBox)v).isChecked());
            }
        });
        /* 产品下架时相关 */
        holder.setEnabled(2131297182, !closed);
        holder.setEnabled(2131297165, !closed);
        holder.setEnabled(2131297167, !closed);
        // In edit mode the checkbox stays clickable even for off-shelf products; otherwise those
        // rows cannot be checked.
        checkbox.setEnabled(editMode || !closed);
        // The quantity stepper is hidden both for off-shelf products and throughout edit mode.
        sumButton.setVisibility((!closed && !editMode) ? View.VISIBLE : View.GONE);
        if (editMode) {
            checkbox.setChecked(item.isChecked());
        } else {
            checkbox.setChecked(item.isChecked() && !closed);
        }
    }

    /**
     * A full rebind is needed because edit mode changes enabled state, visibility and check
     * display on every row.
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
        // Only the row at position 0 gets the distinct top background.
        holder.itemView.setBackgroundResource((holder.getLayoutPosition() == 0) ? 2131231013 : 2131231010);
        CurrencyGroup item = (CurrencyGroup) getItem(holder.getLayoutPosition());

        // In edit mode every section is enabled, whatever its own flag says.
        holder.itemView.setEnabled(editMode || item.isEnabled());
        holder.setEnabled(2131296466, editMode || item.isEnabled());
        holder.setChecked(2131296466, item.isChecked());
        holder.setText(2131296466, item.getGroupName());
        holder.setOnClickListener(2131296466, v -> {
            if (eventListener != null) {
                CheckBox checkbox = (CheckBox) v;
                // The position is read at click time, so it matches the row's current place rather
                // than its place when bound.
                eventListener.onSectionCheckChanged(holder.getLayoutPosition(), item.getChildCount(), checkbox.isChecked());
            }
        });
    }

    /**
     * Callbacks for cart changes. Each callback fires only while a listener is set; otherwise the
     * change is just drawn.
     */
    public interface CartEventListener {
        void onItemCheckChanged(CartProduct item, boolean checked);
        void onQuantityChanged(CartProduct item, int currentValue);
        void onSectionCheckChanged(int sectionPosition, int itemCount, boolean checked);
    }
}
