/*
 * Turns an EditText into a row of square digit boxes. The constructor reads the box count from
 * android:maxLength, limits input to that many digits, and hides the cursor, background and
 * long-press menu. A TextWatcher passes the whole text to the OnCodeFinishListener whenever its
 * length reaches that count. onSelectionChanged pins the caret to the end, and onDraw paints one
 * outlined box per position with the typed digit centred inside it.
 */
package com.module.discount.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框: one box per digit, drawn over a plain number input. The listener fires each time
 * the last box is filled. The number of boxes is android:maxLength (6 when not set).
 */
public class VerificationCodeView extends AppCompatEditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface OnCodeFinishListener {
        void onCodeFinish(String code);
    }

    private final int codeLength;
    private final float boxGap;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Math.max keeps at least one box, so onDraw never divides by zero; maxLength="0" still
        // yields 1.
        codeLength = Math.max(1, attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6));
        // Gap between boxes is 8dp in pixels, e.g. 24px at density 3.
        boxGap = 8 * getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        // The outline colour is read from the text colour once, here.
        boxPaint.setColor(getCurrentTextColor());
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The LengthFilter stops input at codeLength, so the text never has more characters than
        // there are boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        setCursorVisible(false);
        setBackground(null);
        setLongClickable(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so typing or pasting the last digit fires it, and
                // deleting a digit and retyping it fires it again.
                if (s.length() == codeLength && listener != null) {
                    listener.onCodeFinish(s.toString());
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays at the end, so digits are typed and deleted in order.
        CharSequence text = getText();
        int end = text == null ? 0 : text.length();
        // Any caret or selection away from the end, e.g. from a tap in the middle, is moved back.
        // setSelection calls this method again with (end, end), which takes the else branch, so it
        // does not recurse.
        if (selStart != end || selEnd != end) {
            setSelection(end);
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // The boxes and digits are drawn here instead of the normal text.
        final float width = getWidth() - getPaddingLeft() - getPaddingRight();
        final float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Box side is the smaller of the inner height and the width left after the gaps, split
        // evenly. For example, width 300, height 60, gap 8 and 6 boxes give (300-40)/6 ≈ 43.3.
        final float size = Math.min(height, (width - boxGap * (codeLength - 1)) / codeLength);
        // Centres the row horizontally. In that example the leftover is 300-260-40 = 0, so the row
        // starts at paddingLeft.
        final float left0 = getPaddingLeft() + (width - size * codeLength - boxGap * (codeLength - 1)) / 2;
        final float top = getPaddingTop() + (height - size) / 2;
        final CharSequence text = getText();
        final Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The baseline centres the glyph vertically in the box. Ascent is negative, so subtracting
        // half of descent+ascent moves the baseline below the box centre.
        final float baseline = top + size / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < codeLength; i++) {
            float left = left0 + i * (size + boxGap);
            box.set(left, top, left + size, top + size);
            canvas.drawRect(box, boxPaint);
            if (text != null && i < text.length()) {
                // Only positions already typed get a digit; the rest stay empty boxes.
                canvas.drawText(text, i, i + 1, box.centerX(), baseline, textPaint);
            }
        }
    }
}
