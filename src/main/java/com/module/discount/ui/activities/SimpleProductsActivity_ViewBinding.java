/*
 * Binds the category product screen's title bar, list, group container, radio group and divider
 * into the activity by id, and nulls them in unbind. With the one-argument constructor, the search
 * starts at the window's decor view. A missing or wrongly typed view stops binding with an
 * exception that names the field.
 */
package com.module.discount.ui.activities;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.widget.TitleBar;

public class SimpleProductsActivity_ViewBinding implements Unbinder {
  public SimpleProductsActivity target;

  @UiThread
  public SimpleProductsActivity_ViewBinding(SimpleProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleProductsActivity_ViewBinding(SimpleProductsActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mProductList = Utils.findRequiredViewAsType(source, R.id.list_products, "field 'mProductList'", FinalRefreshRecyclerView.class);
    // mGroupView and mLineView are plain Views, so they are found without a cast.
    target.mGroupView = Utils.findRequiredView(source, R.id.view_group, "field 'mGroupView'");
    target.mSternGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_stern, "field 'mSternGroup'", RadioGroup.class);
    target.mLineView = Utils.findRequiredView(source, R.id.view_line, "field 'mLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleProductsActivity target = this.target;
    // Only one unbind is allowed, because the target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mProductList = null;
    target.mGroupView = null;
    target.mSternGroup = null;
    target.mLineView = null;
  }
}
