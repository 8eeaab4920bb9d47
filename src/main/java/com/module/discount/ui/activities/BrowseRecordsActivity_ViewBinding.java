/*
 * Binds BrowseRecordsActivity's refresh list into mRecordsList and sets it back to null on unbind.
 * Construction throws when the view is missing or is not a FinalRefreshRecyclerView. The
 * one-argument form searches the window's decor view.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class BrowseRecordsActivity_ViewBinding implements Unbinder {
    public BrowseRecordsActivity target;

    @UiThread
    public BrowseRecordsActivity_ViewBinding(BrowseRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrowseRecordsActivity_ViewBinding(BrowseRecordsActivity target, View source) {
        this.target = target;

        target.mRecordsList = Utils.findRequiredViewAsType(source, R.id.final_refresh_recycler_view, "field 'mRecordsList'", FinalRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrowseRecordsActivity target = this.target;
        // A repeated unbind throws because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecordsList = null;
    }
}
