/*
 * Binds the card list view of BankCardSelectorDialog by id and clears it again on unbind. Unbind
 * nulls target, so a second call throws.
 */
package com.module.discount.ui.fragments.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class BankCardSelectorDialog_ViewBinding implements Unbinder {
  public BankCardSelectorDialog target;

  @UiThread
  public BankCardSelectorDialog_ViewBinding(BankCardSelectorDialog target, View source) {
    this.target = target;

    // Throws, naming mCardList, if the layout lacks refresh_recycler or that view has another
    // type.
    target.mCardList = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mCardList'", FinalRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardSelectorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardList = null;
  }
}
