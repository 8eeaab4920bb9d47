/*
 * Bottom sheet for choosing a quantity with a CartNumberButton, bounded by the starting number and
 * maxNumber. showNumberSelector sets both values before showing, and they are written to and read
 * back from the instance state so they survive recreation. The last changed value is parked on the
 * confirm button as its tag, and confirming closes the dialog and reports that value, or the
 * starting number if nothing changed.
 */
package com.module.discount.ui.fragments.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.NiceAppCompatDialog;

import com.module.discount.R;
import com.module.discount.ui.widget.wieldy.CartNumberButton;

public class NumberSelectorDialog extends NiceAppCompatDialog {

    /**
     * Attach through setOnNumberSelectedListener on the instance returned by showNumberSelector,
     * since the factories take no listener.
     */
    public OnNumberSelectedListener listener;
    public int number;
    public int maxNumber;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppDialogFragment);
        if (savedInstanceState != null) {
            number = savedInstanceState.getInt("number");
            maxNumber = savedInstanceState.getInt("maxNumber");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("number", number);
        outState.putInt("maxNumber", maxNumber);
    }

    @Override
    public View onCreateDialogView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mkt_dialog_number_selector, parent, false);
    }

    @Override
    public void onDialogAttachWindow(@NonNull Window window) {
        // With ADJUST_NOTHING the window is neither resized nor panned when a soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        CartNumberButton nbNumber = view.findViewById(R.id.nb_number);
        AppCompatButton tvConfirm = view.findViewById(R.id.bt_confirm);

        nbNumber.setRange(number, maxNumber);
        nbNumber.setChangeImmediately(true);
        // Each change stores the new value as the confirm button's tag, so the confirm handler can
        // read it without another field.
        nbNumber.setOnNumberChangeListener(tvConfirm::setTag);
        tvConfirm.setOnClickListener((v) -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                // This local shadows the field, so this.number below is the starting value. Opened
                // with 3 and max 10, confirming untouched leaves the tag null and reports 3, while
                // an Integer tag of 5 reports 5.
                Object number = v.getTag();
                if (number instanceof Integer) {
                    listener.onNumberSelected((Integer) number);
                } else {
                    listener.onNumberSelected(this.number);
                }
            }
        });
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The overloads differ only in the manager: the activity's support manager here, the parent
     * fragment's child manager below; each returns the dialog so a listener can be attached.
     */
    public static NumberSelectorDialog showNumberSelector(@NonNull AppCompatActivity activity,
                                                          int currentNum, int max) {
        NumberSelectorDialog fragment = new NumberSelectorDialog();
        fragment.number = currentNum;
        fragment.maxNumber = max;
        fragment.show(activity.getSupportFragmentManager(), "number");
        return fragment;
    }

    public static NumberSelectorDialog showNumberSelector(@NonNull Fragment parent,
                                                          int currentNum, int max) {
        NumberSelectorDialog fragment = new NumberSelectorDialog();
        fragment.number = currentNum;
        fragment.maxNumber = max;
        fragment.show(parent.getChildFragmentManager(), "number");
        return fragment;
    }

    public interface OnNumberSelectedListener {
        void onNumberSelected(int number);
    }
}
