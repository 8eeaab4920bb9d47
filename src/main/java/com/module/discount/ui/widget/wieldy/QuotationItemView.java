/*
 * Displays one row of a product quotation table from a fixed layout whose children are, by
 * position, name, spec, quantity input, unit price input and total price. Watchers on the quantity
 * and price inputs are attached at construction and reach the price arithmetic through
 * calculateTotalPrice. setItemData fills the row from a QuotationFormItem and getItemData writes
 * the current texts back into it, so everything here depends on that child order. The enabling
 * methods change which children accept input but leave the last child alone.
 */
package com.module.discount.ui.widget.wieldy;

import listener.PriceWatcher;
import listener.QuantityWatcher;

import app.util.CollectionUtils;
import app.util.NumberUtils;
import app.util.StringUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.module.discount.R;
import com.module.discount.data.bean.QuotationFormItem;

import java.util.List;

/**
 * 产品报价表
 */
public class QuotationItemView extends LinearLayoutCompat {

    public QuotationFormItem itemData;

    public QuotationItemView(Context context) {
        this(context, null);
    }

    public QuotationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
        // Dividers are drawn only between children, not before the first or after the last.
        setDividerDrawable(getResources().getDrawable(R.drawable.divider_quotation_item));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        ViewGroup.inflate(context, R.layout.item_quotation_form_values, this);

        bindInputWatchers();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // size is one less than the child count, so the last child's state never changes here.
        for (int i = 0, size = getChildCount() - 1; i < size; i++) {
            setChildEnabled(i, enabled);
        }
    }

    /**
     * Focusability follows enabled so a disabled cell cannot take focus either.
     */
    private void setChildEnabled(int index, boolean enabled) {
        View child = getChildAt(index);
        if (child != null) {
            child.setEnabled(enabled);
            child.setFocusable(enabled);
            child.setFocusableInTouchMode(enabled);
        }
    }

    /**
     * With true only the quantity and price inputs at indices 2 and 3 accept input; with false
     * every child except the last does.
     */
    public void setEnabledByDefault(boolean enabled) {
        for (int i = 0, size = getChildCount() - 1; i < size; i++) {
            // 为 true 时仅第三、第四个子项可输入数据，否则全部可输入
            boolean itemEnabled = !enabled || i == 3 || i == 2;
            setChildEnabled(i, itemEnabled);
        }
    }

    /**
     * Listed children get the given state and all others are disabled, e.g. items {0, 2} with true
     * leaves only name and quantity editable; a null array changes nothing.
     */
    public void setEnabledItems(int[] items, boolean enabled) {
        if (items == null) {
            return;
        }

        List<Integer> itemList = CollectionUtils.toIntegerList(items);
        for (int i = 0, size = getChildCount() - 1; i < size; i++) {
            if (itemList.contains(i)) {
                setChildEnabled(i, enabled);
            } else {
                setChildEnabled(i, false);
            }
        }
    }

    public boolean hasName() {
        return StringUtils.hasText(StringUtils.getText(getChildTextView(0)));
    }

    public TextView getChildTextView(int index) {
        return (TextView) getChildAt(index);
    }

    /**
     * Static route to the private calculatePrice for the watchers, which hold this view.
     */
    public static double calculateTotalPrice(QuotationItemView view, String quantity, String price) {
        return view.calculatePrice(quantity, price);
    }

    /**
     * Empty quantity counts as 0 and the price goes through parseDoubleSafe; a quantity such as
     * "1.5" is not an integer and makes parseInt throw.
     */
    private double calculatePrice(String quantity, String price) {
        int quantityNum = StringUtils.isEmpty(quantity) ? 0 : Integer.parseInt(quantity);
        double unitPrice = NumberUtils.parseDoubleSafe(price);
        return NumberUtils.multiply2(quantityNum, unitPrice);
    }

    private void bindInputWatchers() {
        // Runs before the watchers are added, so a new row starts with only quantity and price
        // editable.
        setEnabledByDefault(true);

        // These casts hold only while the layout keeps the inputs at positions 2 and 3 and the
        // total at 4.
        EditText etQuantity = (EditText) getChildAt(2);
        EditText etPrice = (EditText) getChildAt(3);
        TextView tvTotalPrice = (TextView) getChildAt(4);

        etQuantity.addTextChangedListener(new QuantityWatcher(this, etPrice, tvTotalPrice));

        etPrice.addTextChangedListener(new PriceWatcher(this, etQuantity, tvTotalPrice));
    }

    public void setItemData(QuotationFormItem item) {
        // A null item opens every cell except the last for input and keeps any earlier itemData.
        if (item == null) {
            setEnabledByDefault(false);
            return;
        }

        this.itemData = item;
        // Setting quantity and price text here also fires the watchers added in the constructor.
        for (int i = 0, size = getChildCount(); i < size; i++) {
            TextView tvValue = (TextView) getChildAt(i);
            switch (i) {
            case 0:
                tvValue.setText(item.getName());
                break;
            case 1:
                tvValue.setText(item.getSpef());
                break;
            case 2:
                tvValue.setText(item.getNumber());
                break;
            case 3:
                tvValue.setText(item.getUnitPrice());
                break;
            case 4:
                tvValue.setText(item.getTotalPrice());
                break;
            default:
                break;
            }
        }
    }

    /**
     * Returns the same object given to setItemData, overwritten with the texts now on screen, so
     * edits made in the row reach the caller's item.
     */
    public QuotationFormItem getItemData() {
        if (itemData == null) {
            itemData = new QuotationFormItem();
        }
        itemData.setName(StringUtils.getText(getChildTextView(0)));
        itemData.setSpef(StringUtils.getText(getChildTextView(1)));
        itemData.setNumber(StringUtils.getText(getChildTextView(2)));
        itemData.setUnitPrice(StringUtils.getText(getChildTextView(3)));
        itemData.setTotalPrice(StringUtils.getText(getChildTextView(4)));
        return itemData;
    }

    public void focusChild(int index) {
        View child = getChildAt(index);
        if (child == null || !child.isEnabled()) {
            return;
        }

        // Posting defers the focus request until the view's queued work has run; focusability is
        // set again so the request can succeed.
        child.post(() -> {
            child.setFocusable(true);
            child.setFocusableInTouchMode(true);
            child.requestFocus();
            if (child instanceof EditText) {
                EditText et = (EditText) child;
                et.setSelection(et.length());
            }
        });
    }
}
