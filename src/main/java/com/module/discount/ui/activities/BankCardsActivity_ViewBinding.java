/*
 * Binds BankCardsActivity's single refresh list into mCardList and sets it back to null on unbind.
 * The constructor throws if no FinalRefreshRecyclerView is found under that id. The one-argument
 * form searches the window's decor view.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class BankCardsActivity_ViewBinding implements Unbinder {
    public BankCardsActivity target;

    @UiThread
    public BankCardsActivity_ViewBinding(BankCardsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardsActivity_ViewBinding(BankCardsActivity target, View source) {
        this.target = target;

        target.mCardList = Utils.findRequiredViewAsType(source, R.id.final_refresh_recycler_view, "field 'mCardList'", FinalRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardsActivity target = this.target;
        // Only one unbind is allowed per binding, because a second call sees a null target and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardList = null;
    }
}
