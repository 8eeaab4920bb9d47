/*
 * Binds the six views shared by BaseSearchActivity subclasses and attaches click listeners to the
 * history-clean and clear buttons. Those two button views are also kept in this binding's fields
 * so unbind can remove their listeners after the activity's fields are nulled. Construction throws
 * if any required view is missing or of the wrong type.
 */
package com.module.discount.ui.activities;

import app.listeners.HistoryCleanClickListener;
import app.listeners.SearchClearClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class BaseSearchActivity_ViewBinding implements Unbinder {
    public BaseSearchActivity target;

    public View historyCleanView;
    public View clearView;

    @UiThread
    public BaseSearchActivity_ViewBinding(BaseSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseSearchActivity_ViewBinding(BaseSearchActivity target, View source) {
        this.target = target;

        // One lookup serves both the field and the click handler, so the description names both
        // for the error message.
        View view = Utils.findRequiredView(source, R.id.btn_history_clean, "field 'mHistoryCleanBtn' and method 'onClick'");
        target.mHistoryCleanBtn = Utils.castView(view, R.id.btn_history_clean, "field 'mHistoryCleanBtn'", AppCompatButton.class);
        // Kept so unbind can detach this button's listener.
        historyCleanView = view;
        view.setOnClickListener(new HistoryCleanClickListener(this, target));
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.edit_search_keyword, "field 'mSearchEdit'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_search_clear, "field 'mBtnClear' and method 'onClick'");
        target.mBtnClear = Utils.castView(view, R.id.btn_search_clear, "field 'mBtnClear'", AppCompatImageButton.class);
        clearView = view;
        view.setOnClickListener(new SearchClearClickListener(this, target));
        // The history panel is bound as a plain View, so no cast is needed.
        target.mHistoriesView = Utils.findRequiredView(source, R.id.histories_view, "field 'mHistoriesView'");
        target.mHistoryBox = Utils.findRequiredViewAsType(source, R.id.history_box, "field 'mHistoryBox'", FlexboxLayout.class);
        target.mSearchList = Utils.findRequiredViewAsType(source, R.id.final_refresh_recycler_view, "field 'mSearchList'", FinalRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSearchActivity target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHistoryCleanBtn = null;
        target.mSearchEdit = null;
        target.mBtnClear = null;
        target.mHistoriesView = null;
        target.mHistoryBox = null;
        target.mSearchList = null;

        // Both listener views must still be held here, which holds once the two-argument
        // constructor has finished.
        historyCleanView.setOnClickListener(null);
        historyCleanView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
