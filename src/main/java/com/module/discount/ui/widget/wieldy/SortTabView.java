/*
 * Offers sort tabs for all, sales and price, and reports the choice through SortChangeListener as
 * 0, 1, or 2 and 3 for the two price directions. The first two tabs go through the radio group's
 * checked-change callback; the price tab goes through its click handler, which flips direction on
 * each click while it stays checked. updatePriceIcon tints the upper or lower half of the price
 * arrow to show the direction.
 */
package com.module.discount.ui.widget.wieldy;

import app.util.DrawableTintUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.Product;

/**
 * 排序Tab视图
 */
public class SortTabView extends FrameLayout implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_sort)
    public RadioGroup mSortGroup;

    @BindView(R.id.rb_mPriceRadio)
    public RadioButton mPriceRadio;

    @Product.SortBy
    public int sortBy;

    public SortChangeListener sortChangeListener;

    public SortTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.inflate(context, R.layout.discount_sort_tab_view, this);
        ButterKnife.bind(this);
        mSortGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Relies on the group's children being in sort order, so child 2 is the price tab; 3 is only
     * stored, with no click or listener call, and clicking an already checked tab fires no checked
     * change, so 0 or 1 may not reach the listener.
     */
    public void setChecked(@Product.SortBy int sortBy) {
        // For 2 the click on the price radio flips the stored 3 to 2.
        this.sortBy = sortBy == 2 ? 3 : sortBy;
        if (sortBy <= 2) {
            mSortGroup.getChildAt(sortBy).performClick();
        }
    }

    public void setOnSortChangeListener(SortChangeListener listener) {
        this.sortChangeListener = listener;
    }

    private void updatePriceIcon(int index) {
        Drawable[] drawables = mPriceRadio.getCompoundDrawablesRelative();
        // Index 2 of the relative drawables is the end drawable, cast to a LayerDrawable whose
        // first two layers are the upper and lower arrows.
        Drawable priceIcon = drawables[2];
        if (priceIcon != null) {
            LayerDrawable layerDrawable = (LayerDrawable) priceIcon;
            Drawable topIcon = layerDrawable.getDrawable(0);
            Drawable bottomIcon = layerDrawable.getDrawable(1);
            // Below 2 neither arrow is tinted, 2 tints the upper arrow and 3 the lower one with
            // the primary color.
            if (index < 2) {
                DrawableTintUtils.setTint(topIcon, 0);
                DrawableTintUtils.setTint(bottomIcon, 0);
            } else if (index < 3) {
                DrawableTintUtils.setTint(topIcon,
                    getContext().getResources().getColor(R.color.colorPrimary));
                DrawableTintUtils.setTint(bottomIcon, 0);
            } else {
                DrawableTintUtils.setTint(topIcon, 0);
                DrawableTintUtils.setTint(bottomIcon,
                    getContext().getResources().getColor(R.color.colorPrimary));
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == R.id.rb_mAllRadio) {
            sortBy = 0;
        } else if (checkedId == R.id.rb_mSaleRadio) {
            sortBy = 1;
        }

        // The price tab is skipped here because onClick handles its direction and listener call,
        // including repeat clicks that change no checked state.
        if (checkedId != R.id.rb_mPriceRadio) {

            updatePriceIcon(sortBy);

            if (sortChangeListener != null) {
                sortChangeListener.onSortChanged(sortBy);
            }
        }
    }

    @OnClick(R.id.rb_mPriceRadio)
    public void onClick(RadioButton priceRadio) {
        // The click checks the button before this runs, so the first click from another tab sees
        // sortBy 0 or 1 and picks 2; later clicks alternate 3, 2, 3.
        if (priceRadio.isChecked()) {
            if (sortBy == 2) {
                sortBy = 3;
                updatePriceIcon(3);
            } else {
                sortBy = 2;
                updatePriceIcon(2);
            }

            if (sortChangeListener != null) {
                sortChangeListener.onSortChanged(sortBy);
            }
        }
    }

    public interface SortChangeListener {
        void onSortChanged(@Product.SortBy int sortBy);
    }
}
