/*
 * Keeps the search screen's clear button and search mode in step with the box's text; the other
 * two callbacks are empty, so only afterTextChanged acts, once each edit is applied.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.module.discount.ui.activities.BaseSearchActivity;

/**
 * Shows the clear button while the search box has text; an emptied box goes back to the history.
 */
public class SearchTextWatcher implements TextWatcher {
    public final BaseSearchActivity<?, ?, ?> activity;

    public SearchTextWatcher(BaseSearchActivity<?, ?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean empty = s.length() == 0;
        // INVISIBLE keeps the button's space, so neighbouring views don't shift.
        activity.mBtnClear.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        // This only leaves search mode; typing text never turns it on here.
        if (empty) BaseSearchActivity.setSearchModeOf(activity, false);
    }
}
