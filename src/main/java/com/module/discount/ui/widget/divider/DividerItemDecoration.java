/*
 * Draws a divider after each child of a RecyclerView laid out vertically or horizontally, using
 * the theme's listDivider unless setDrawable replaces it. getItemOffsets reserves the divider's
 * intrinsic height (vertical) or width (horizontal) at the bottom or right of each item. onDraw
 * paints the divider into that space, shortened by dividerInset at both ends. Both use hasDivider
 * to decide, per child, whether the last item gets a divider.
 */
package com.module.discount.ui.widget.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the items of a linear list. Like androidx's DividerItemDecoration, plus an inset
 * at both ends of each divider and a switch for the divider after the last item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Single-attribute array, so obtainStyledAttributes returns the theme's android:listDivider at
     * index 0.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Rect bounds = new Rect();
    private final int orientation;
    private Drawable divider;
    private int dividerInset;
    // 最后一项之后是否显示分割线
    private boolean dividerVisible = true;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // Null when the theme defines no listDivider; onDraw and getItemOffsets then draw and
        // reserve nothing.
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * The inset trims both ends of the drawn divider but does not change the space reserved in
     * getItemOffsets.
     */
    public void setDividerInset(int px) {
        dividerInset = px;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        divider = drawable;
    }

    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;
    }

    /**
     * When dividerVisible is true, every child has a divider. Otherwise only children whose
     * adapter position is known and below the last index get one, e.g. positions 0-8 of 10 items.
     */
    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        if (dividerVisible) {
            return true;
        }
        final int position = parent.getChildAdapterPosition(child);
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null || parent.getLayoutManager() == null) {
            return;
        }
        c.save();
        final int childCount = parent.getChildCount();
        if (orientation == LinearLayoutManager.VERTICAL) {
            final int left = parent.getPaddingLeft() + dividerInset;
            final int right = parent.getWidth() - parent.getPaddingRight() - dividerInset;
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                if (!hasDivider(child, parent, state)) continue;
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // Adding the translation makes the divider follow items while they animate.
                final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                // The divider fills the bottom strip that getItemOffsets reserved, ending at the
                // item's decorated bottom.
                divider.setBounds(left, bottom - divider.getIntrinsicHeight(), right, bottom);
                divider.draw(c);
            }
        } else {
            final int top = parent.getPaddingTop() + dividerInset;
            final int bottom = parent.getHeight() - parent.getPaddingBottom() - dividerInset;
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                if (!hasDivider(child, parent, state)) continue;
                parent.getDecoratedBoundsWithMargins(child, bounds);
                final int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), top, right, bottom);
                divider.draw(c);
            }
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (divider == null || !hasDivider(view, parent, state)) {
            // No space is reserved when there is no drawable or the child gets no divider, which
            // keeps the offsets in step with what onDraw paints.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
