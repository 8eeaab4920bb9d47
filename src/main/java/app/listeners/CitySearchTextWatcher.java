/*
 * Reacts to each edit of the city search text by toggling the clear button and asking the
 * presenter to search, working only in afterTextChanged once the Editable holds the final text.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.module.discount.ui.activities.CitySearchActivity;

/**
 * Filters the city list while the user types, and shows the clear button only for a non-empty key.
 */
public class CitySearchTextWatcher implements TextWatcher {
    public final CitySearchActivity activity;

    public CitySearchTextWatcher(CitySearchActivity activity) {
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
        // For example, typing "a" gives VISIBLE and searchCities("a"); deleting it again gives
        // INVISIBLE, and the empty key still reaches searchCities.
        String key = s.toString();
        // INVISIBLE keeps the button's space, so the search field does not shift.
        activity.mBtnClear.setVisibility(key.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        activity.presenter.searchCities(key);
    }
}
