/*
 * A text view that passes each text it is given through StringUtils scaling before display, over
 * either the whole text or a slice. This happens only when scaleDigits is positive and
 * StringUtils.canScale accepts the text.
 */
package com.module.discount.ui.widget;

import app.util.StringUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.module.discount.R;

public class ScaleTextView extends AppCompatTextView {

    public int sliceStart = 0;
    public int sliceLength = 0;
    public int scaleDigits = 0;

    public ScaleTextView(Context context) {
        this(context, null);
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.ScaleTextView);
        sliceStart = types.getInt(2, 0);
        sliceLength = types.getInt(0, 0);
        scaleDigits = types.getInt(1, 0);
        types.recycle();
        // The base constructor sets the XML text before these fields are assigned, while
        // scaleDigits is still 0 and nothing is scaled, so the text is set again to apply scaling.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (scaleDigits > 0 && StringUtils.canScale(text)) {
            // A non-negative start with a positive length scales only that slice; otherwise the
            // whole text is scaled with the same digit count.
            if (sliceStart >= 0 && sliceLength > 0) {
                text = StringUtils.scaleRange(text.toString(), sliceStart, sliceLength, scaleDigits);
            } else {
                text = StringUtils.scale(text.toString(), scaleDigits);
            }
        }
        super.setText(text, type);
    }
}
