/*
 * Shows a text view whose compound drawables are tinted and resized from XML attributes. The
 * constructor reads the tint list, tint mode, fixed size and scale into fields. It then builds the
 * drawables and pushes them through the overridden setters, which run adjustDrawables before
 * handing them to the superclass. Because the setters read those fields, any drawable set later
 * through them gets the same tint and sizing. parseTintMode turns the stored integer into a
 * PorterDuff.Mode.
 */
package com.module.discount.ui.widget;

import app.util.DrawableTintUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.module.discount.R;

import res.TypedArrayDrawables;

public class DrawableCompatTextView extends AppCompatTextView {
    public int fixedWidth;
    public int fixedHeight;
    public float drawableScale;
    public ColorStateList tintList;
    public int tintModeIndex;

    public DrawableCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableCompatTextView);
        drawableScale = a.getFloat(5, 1f);
        fixedWidth = a.getDimensionPixelSize(11, 0);
        fixedHeight = a.getDimensionPixelSize(2, 0);

        // Defaults to SRC_ATOP's enum ordinal; the stored value is turned back into a mode through
        // parseTintMode's table.
        tintModeIndex = a.getInt(9, PorterDuff.Mode.SRC_ATOP.ordinal());
        tintList = a.getColorStateList(7);
        boolean tintWithTextColor = a.getBoolean(8, true);
        // An explicit tint list wins; otherwise the text colors are used unless the boolean
        // attribute turns that off, leaving tintList null and the drawables untinted.
        if (tintList == null && tintWithTextColor) {
            tintList = getTextColors();
        }

        // Get the top and bottom drawables
        Drawable[] drawables = new Drawable[4];
        // Slots follow setCompoundDrawables order: 0 left, 1 top, 2 right, 3 bottom.
        drawables[1] = a.getDrawable(10);
        drawables[3] = a.getDrawable(0);

        if (a.hasValue(3) || a.hasValue(4)) {
            // Get the left and right drawables (in that order)
            drawables[0] = TypedArrayDrawables.getDrawable(context, a, 3);
            drawables[2] = TypedArrayDrawables.getDrawable(context, a, 4);
        }
        // Called even when all four are null, which clears any compound drawables set earlier by
        // the superclass.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);

        // Start/end values are applied afterwards, so they take the place of left/right; top and
        // bottom are passed again as read, because the relative setter also replaces them.
        if (a.hasValue(6) || a.hasValue(1)) {
            // Get the start and end drawables (in that order)
            drawables[0] = TypedArrayDrawables.getDrawable(context, a, 6);
            drawables[2] = TypedArrayDrawables.getDrawable(context, a, 1);
            setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
        a.recycle();
    }

    /**
     * Tinted drawables replace their entries in the array in place, so callers must read the
     * results back from it; null slots are skipped.
     */
    private void adjustDrawables(Drawable[] drawables) {
        for (int i = 0; i < drawables.length; i++) {
            Drawable drawable = drawables[i];
            if (drawable == null) {
                continue;
            }

            if (tintList != null) {
                drawable = drawables[i] = DrawableTintUtils.applyTint(drawable, tintList, parseTintMode(tintModeIndex));
            }

            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();

            // A positive fixed size wins over scaling, and a zero axis keeps its intrinsic size;
            // e.g. fixedWidth 40 and fixedHeight 0 on a 24x24 icon give 40x24.
            if (fixedWidth > 0 || fixedHeight > 0) {
                width = fixedWidth == 0 ? width : fixedWidth;
                height = fixedHeight == 0 ? height : fixedHeight;
            } else if (drawableScale > 0) {
                // Compound assignment truncates back to int: 24 × 0.7 = 16.8 gives 16. A scale of
                // zero or less keeps the intrinsic size.
                width *= drawableScale;
                height *= drawableScale;
            }

            // Compound drawables are drawn at the bounds set here, so every non-null drawable
            // needs them before reaching the superclass setter.
            drawable.setBounds(0, 0, width, height);
        }
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        Drawable[] drawables = {left, top, right, bottom};
        adjustDrawables(drawables);
        super.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    public void setCompoundDrawablesRelative(@Nullable Drawable start, @Nullable Drawable top, @Nullable Drawable end, @Nullable Drawable bottom) {
        // Only start and end go through adjustDrawables; top and bottom are passed through as
        // given.
        Drawable[] drawables = {start, end};
        adjustDrawables(drawables);
        super.setCompoundDrawablesRelative(drawables[0], top, drawables[1], bottom);
    }

    /**
     * 将属性中的整数值转换为对应的 PorterDuff.Mode
     */
    public static PorterDuff.Mode parseTintMode(int value) {
        switch (value) {
            case 0:
                return PorterDuff.Mode.CLEAR;
            case 1:
                return PorterDuff.Mode.SRC;
            case 2:
                return PorterDuff.Mode.DST;
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 4:
                return PorterDuff.Mode.DST_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 6:
                return PorterDuff.Mode.DST_IN;
            case 7:
                return PorterDuff.Mode.SRC_OUT;
            case 8:
                return PorterDuff.Mode.DST_OUT;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 10:
                return PorterDuff.Mode.DST_ATOP;
            case 11:
                return PorterDuff.Mode.XOR;
            case 12:
                return PorterDuff.Mode.ADD;
            case 13:
                return PorterDuff.Mode.MULTIPLY;
            case 14:
                return PorterDuff.Mode.SCREEN;
            case 15:
                return PorterDuff.Mode.OVERLAY;
            case 16:
                return PorterDuff.Mode.DARKEN;
            case 17:
                return PorterDuff.Mode.LIGHTEN;
        }
        // Values outside 0–17 fall back to CLEAR.
        return PorterDuff.Mode.CLEAR;
    }
}
