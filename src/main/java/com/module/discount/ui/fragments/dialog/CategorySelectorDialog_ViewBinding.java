/*
 * Binds the category list and the return button of CategorySelectorDialog, and attaches a click
 * listener to the button. The button is also kept in returnView so that unbind can detach that
 * listener. Unbind nulls target, so calling it twice throws.
 */
package com.module.discount.ui.fragments.dialog;

import listener.CategoryReturnClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class CategorySelectorDialog_ViewBinding implements Unbinder {
  public CategorySelectorDialog target;

  public View returnView;

  @UiThread
  public CategorySelectorDialog_ViewBinding(CategorySelectorDialog target, View source) {
    this.target = target;

    target.mCategoryList = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'mCategoryList'", FinalRefreshRecyclerView.class);
    View view;
    // One required lookup serves both the field and the click handler. That is why the error text
    // names field 'mBtnReturn' and method 'onClick'. castView then checks that the view is an
    // AppCompatImageButton.
    target.mBtnReturn = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_return, "field 'mBtnReturn' and method 'onClick'"), R.id.btn_return, "field 'mBtnReturn'", AppCompatImageButton.class);
    returnView = view;
    // The listener is built from this binding and the target dialog.
    view.setOnClickListener(new CategoryReturnClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySelectorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryList = null;
    target.mBtnReturn = null;

    // Detaches the listener, so the button no longer holds an object that references this binding
    // and the dialog.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
