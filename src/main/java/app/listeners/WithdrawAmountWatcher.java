/*
 * Watches the withdraw amount field and passes each non-empty new text to the presenter's
 * capInputAmount; the before and after callbacks do nothing.
 */
package app.listeners;

import app.util.StringUtils;

import android.text.Editable;
import android.text.TextWatcher;

import com.module.discount.ui.activities.WithdrawActivity;

public class WithdrawAmountWatcher implements TextWatcher {

    public final WithdrawActivity activity;

    public WithdrawAmountWatcher(WithdrawActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every edit, so typing "12" calls capInputAmount with "1" and then "12", while
        // clearing the field makes no call.
        if (StringUtils.isEmpty(s)) return;
        WithdrawActivity.getPresenter(activity).capInputAmount(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
