/*
 * Binds MessagesFragment's message list view by id on construction and clears it on unbind, which
 * throws if it runs twice.
 */
package com.module.discount.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class MessagesFragment_ViewBinding implements Unbinder {
    @UiThread
    public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
        this.target = target;
        target.mMessageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mMessageList'", FinalRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessagesFragment target = this.target;
        // target is null only after an earlier unbind, so a repeat call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mMessageList = null;
    }

    public MessagesFragment target;
}
