/*
 * Shows a cart quantity with minus and plus buttons and a tappable count that opens an input
 * dialog, keeping values inside the range given to setRange. Each button press or dialog
 * confirmation computes a new count, clamps it to minNumber..maxNumber in applyNumber and reports
 * it through NumberChangeListener; the shown text changes at once only when changeImmediately is
 * set. The count is read back from the text view on every click, so setRange or setNumber must
 * give it a numeric value before clicks do anything.
 */
package com.module.discount.ui.widget.wieldy;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.universal.dialog.AlertDialog;

import app.util.ActivityUtils;
import toast.ToastUtils;

public class CartNumberButton extends FrameLayout{

    /**
     * When true the text view shows the new count before the listener is told; when false only the
     * listener hears of it.
     */
    public boolean changeImmediately;

    public int minNumber;

    public int maxNumber;

    /**
     * Set only by setNumber; clicks and the dialog never update it, yet the count and plus
     * handlers compare maxNumber against it.
     */
    public int number;

    @BindView(R.id.tv_cart_count)
    public AppCompatTextView mTvNumber;

    public NumberChangeListener numberChangeListener;

    public CartNumberButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.inflate(context, R.layout.layout_cart_number_button, this);
        ButterKnife.bind(this);
    }

    public void setRange(int minNumber, int maxNumber) {

        // An inverted range is ignored entirely, leaving the previous bounds and text as they
        // were.
        if (minNumber > maxNumber) {
            return;
        }

        this.minNumber = minNumber;
        this.maxNumber = maxNumber;

        // Pulls the shown count into range, e.g. text "15" with setRange(1, 10) becomes "10" and
        // empty text becomes "1"; the number field is not touched, and parseInt throws if the text
        // is not a plain integer.
        String count = mTvNumber.getText().toString();
        if (TextUtils.isEmpty(count)) {
            mTvNumber.setText(String.valueOf(this.minNumber));
        } else if (Integer.parseInt(count) < this.minNumber) {
            mTvNumber.setText(String.valueOf(this.minNumber));
        } else if (Integer.parseInt(count) > this.maxNumber) {
            mTvNumber.setText(String.valueOf(this.maxNumber));
        }
    }

    public void setChangeImmediately(boolean changeImmediately) {
        this.changeImmediately = changeImmediately;
    }

    public void setOnNumberChangeListener(NumberChangeListener listener) {
        this.numberChangeListener = listener;
    }

    public void setNumber(int number) {
        this.number = number;
        this.mTvNumber.setText(String.valueOf(number));
    }

    @OnClick({R.id.tv_cart_count, R.id.btn_cart_increase, R.id.btn_cart_decrease})
    public void onClick(View v) {
        String count = mTvNumber.getText().toString();
        if (TextUtils.isEmpty(count) || minNumber > maxNumber) {
            return;
        }

        int currentCount = Integer.parseInt(count);
        int id = v.getId();
        if (id == R.id.btn_cart_decrease) {
            // Decrease stops at the lower bound: with minNumber 1 the text "1" stays and no
            // listener call is made, while "3" sends 2.
            if (currentCount <= minNumber) {
                return;
            }

            currentCount--;
            if (changeImmediately) {
                mTvNumber.setText(String.valueOf(currentCount));
            }
            applyNumber(currentCount);
        } else if (id == R.id.tv_cart_count) {
            // A maxNumber of 0, the default before setRange, or one below the number from
            // setNumber counts as out of range: a toast is shown and neither the dialog nor an
            // increase happens.
            if (maxNumber == 0 || maxNumber < number) {
                ToastUtils.showToast(getContext(), R.string.system_cross_border);
                return;
            }

            // The dialog needs an AppCompatActivity for its fragment manager; if none is found for
            // this view the tap is ignored.
            AppCompatActivity activity = ActivityUtils.getActivity(this);
            if (activity != null) {
                showNumberDialog(activity, currentCount);
            }
        } else if (id == R.id.btn_cart_increase) {
            if (maxNumber == 0 || maxNumber < number) {
                ToastUtils.showToast(getContext(), R.string.system_cross_border);
                return;
            }

            // At the upper bound a limit toast replaces the step, e.g. text "10" with maxNumber
            // 10.
            if (currentCount >= maxNumber) {
                // 超限
                ToastUtils.showToast(getContext(), R.string.str_tips_quantity_cant_more);
                return;
            }

            currentCount++;
            if (changeImmediately) {
                mTvNumber.setText(String.valueOf(currentCount));
            }
            applyNumber(currentCount);
        }
    }

    /**
     * Clamps before notifying, so a value of 50 with maxNumber 20 reaches the listener as 20;
     * without a listener the value is dropped, and neither the text nor the number field changes
     * here.
     */
    private void applyNumber(int number) {
        if (number < this.minNumber) {
            number = minNumber;
        }

        if (number > this.maxNumber) {
            number = maxNumber;
        }

        if (numberChangeListener != null) {
            numberChangeListener.onNumberChanged(number);
        }
    }

    /**
     * The input box starts at currentCount; confirming with non-empty text updates the count text
     * when changeImmediately is set and sends the parsed value through applyNumber, while the
     * negative button just closes.
     */
    public void showNumberDialog(AppCompatActivity activity, int currentCount) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity.getSupportFragmentManager());
        builder.setTitleRes(R.string.title_please_input_number);

        setupDialogView(builder, currentCount, minNumber, maxNumber);
        builder.setPositiveButtonRes(R.string.system_yes, (dialog, view, which) -> {
            EditText etNumber = view.findViewById(R.id.et_product_number);
            CharSequence countText = etNumber.getText();
            if (countText != null && countText.length() > 0) {
                if (changeImmediately) {
                    mTvNumber.setText(countText.toString());
                }
                applyNumber(Integer.parseInt(countText.toString()));
            }
        });
        builder.setNegativeButtonRes(R.string.system_no, null);
        builder.show();
    }

    /**
     * The bounds are passed by value, so the dialog's minus button and watcher keep the range in
     * force when it opened even if setRange runs later.
     */
    private void setupDialogView(AlertDialog.Builder builder, int currentCount, int minNumber, int maxNumber) {
        LayoutParams layoutParams = new LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        builder.setContentView(R.layout.number_input_dialog, layoutParams);
        builder.setOnViewCreatedListener((dialog, contentView)
            -> bindDialogView(contentView, currentCount, minNumber, maxNumber));
    }

    private void bindDialogView(View contentView, int currentCount, int minNumber, int maxNumber) {
        AppCompatEditText etNumber = contentView.findViewById(R.id.et_product_number);

        etNumber.setText(String.valueOf(currentCount));
        etNumber.setSelection(etNumber.length());
        etNumber.addTextChangedListener(new NumberInputWatcher(etNumber, minNumber, maxNumber));

        contentView.findViewById(R.id.btn_cart_decrease).setOnClickListener(v -> {
            CharSequence countText = etNumber.getText();

            if (countText == null || countText.length() <= 0) {
                return;
            }

            int currentNumber = Integer.parseInt(countText.toString());
            // The dialog's minus button stops at the lower bound silently, unlike the plus button,
            // which shows a toast at the upper bound.
            if (currentNumber > minNumber) {
                currentNumber--;
                etNumber.setText(String.valueOf(currentNumber));
                // 最后位置
                etNumber.setSelection(etNumber.length());
            }
        });

        contentView.findViewById(R.id.btn_cart_increase).setOnClickListener(v -> {

            // Uses the current maxNumber field and number rather than the captured bound, so
            // setRange or setNumber calls made while the dialog is open affect this check.
            if (this.maxNumber < number) {
                ToastUtils.showToast(getContext(), R.string.system_cross_border);
                return;
            }

            CharSequence countText = etNumber.getText();
            if (countText == null || countText.length() <= 0) {
                return;
            }

            int currentNumber = Integer.parseInt(countText.toString());
            if (currentNumber < maxNumber) {
                currentNumber++;
                etNumber.setText(String.valueOf(currentNumber));
                // 最后位置
                etNumber.setSelection(etNumber.length());
            } else {
                ToastUtils.showToast(getContext(), R.string.str_tips_quantity_cant_more);
            }
        });
    }

    public interface NumberChangeListener {
        void onNumberChanged(int number);
    }

    /**
     * Clamps typed text to minValue..maxValue as the user types, with a toast naming the allowed
     * range; with range 1..99, typing "150" becomes "99". Replacing the text re-enters
     * onTextChanged, but the new value is already in range so that pass changes nothing.
     */
    private static class NumberInputWatcher implements TextWatcher {

        public EditText editText;

        public int minValue;

        public int maxValue;

        public NumberInputWatcher(EditText editText, int minValue, int maxValue) {
            this.editText = editText;
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text is left alone so the box can be cleared while editing; the confirm
            // handler then ignores it.
            if (!TextUtils.isEmpty(s)) {
                String tips = editText.getResources().getString(
                    R.string.msg_input_number_tip, minValue, maxValue);
                if (Integer.parseInt(s.toString()) < minValue) {
                    editText.setText(String.valueOf(minValue));
                    editText.setSelection(editText.length());
                    ToastUtils.showToast(editText.getContext(), tips);
                } else if (Integer.parseInt(s.toString()) > maxValue) {
                    editText.setText(String.valueOf(maxValue));
                    editText.setSelection(editText.length());
                    ToastUtils.showToast(editText.getContext(), tips);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
