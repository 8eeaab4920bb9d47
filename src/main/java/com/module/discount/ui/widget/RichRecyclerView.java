/*
 * A RecyclerView configured from styled attributes. These set fixed size (on by default), optional
 * nested scrolling, an optional DividerItemDecoration with inset, drawable and visibility, a
 * default LinearLayoutManager, and a flag that blocks all touches. A single orientation value,
 * vertical by default, feeds both the divider and any LinearLayoutManager so the two agree.
 */
package com.module.discount.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.module.discount.R;
import com.module.discount.ui.widget.divider.DividerItemDecoration;

public class RichRecyclerView extends RecyclerView {

    public boolean touchDisabled;

    public RichRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.RichRecyclerView);
        final boolean hasFixedSize = types.getBoolean(2, true);
        touchDisabled = types.getBoolean(1, false);
        setHasFixedSize(hasFixedSize);
        // Nested scrolling is changed only when the attribute is present; otherwise the base class
        // setting stays.
        if (types.hasValue(6)) {
            final boolean nestedScrollingEnabled = types.getBoolean(6, true);
            setNestedScrollingEnabled(nestedScrollingEnabled);
        }
        final boolean addDividers = types.getBoolean(7, false);
        final int orientation = types.getInt(0, OrientationHelper.VERTICAL);
        if (addDividers) {
            final int dividerInset = types.getDimensionPixelSize(4, 0);
            // The divider is built for the same orientation that is later given to the layout
            // manager.
            final DividerItemDecoration decoration = new DividerItemDecoration(context, orientation);
            decoration.setDividerInset(dividerInset);
            final Drawable dividerDrawable = types.getDrawable(3);
            if (dividerDrawable != null) {
                decoration.setDrawable(dividerDrawable);
            }
            // Divider visibility is set only when the attribute is given, leaving the decoration's
            // own default otherwise.
            if (types.hasValue(8)) {
                decoration.setDividerVisible(types.getBoolean(8, false));
            }
            addItemDecoration(decoration);
        }
        // A LinearLayoutManager is installed only when the attribute at index 5 is absent; when it
        // is present, any manager already set is kept.
        if (!types.hasValue(5)) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        final LayoutManager layoutManager = getLayoutManager();
        // Applies the orientation to any LinearLayoutManager, whether installed just above or set
        // earlier, including subclasses.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setOrientation(orientation);
        }
        types.recycle();
    }

    /**
     * 标识开启时不处理任何触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false reports the event as unhandled, so the list does not scroll and its
        // items never see the event.
        if (touchDisabled) return false;
        return super.dispatchTouchEvent(ev);
    }
}
