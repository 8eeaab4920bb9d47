/*
 * A button whose measured width is always exactly one quarter of the display width in pixels,
 * whatever width its parent offers, while its height is measured as usual.
 */
package com.module.discount.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 宽度固定为屏幕宽度的四分之一
 */
public class FourthImageButton extends AppCompatButton {

    public FourthImageButton(Context context) {
        super(context);
    }

    public FourthImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FourthImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a 1080-pixel-wide display gives a button 270 pixels wide, and integer
        // division drops any remainder.
        int width = getResources().getDisplayMetrics().widthPixels;
        super.onMeasure(MeasureSpec.makeMeasureSpec(width / 4, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
