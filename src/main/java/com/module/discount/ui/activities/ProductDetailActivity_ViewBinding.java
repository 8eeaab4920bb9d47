/*
 * Binds ProductDetailActivity's list and customer button, and puts a separate click listener on
 * each of the four bottom buttons. Those button views are kept so that unbind can remove the
 * listeners. Every lookup is required, so a missing id fails during construction. unbind clears
 * both activity fields and every listener, and can run only once.
 */
package com.module.discount.ui.activities;

import listeners.CustomerClickListener;
import listeners.StoreDetailClickListener;
import listeners.CollectionClickListener;
import listeners.ProductRefreshClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.DrawableCompatTextView;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  public ProductDetailActivity target;

  public View customerView;

  public View storeDetailView;

  public View collectionView;

  public View productRefreshView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the list id is missing or the view is not a FinalRefreshRecyclerView.
    target.mDetailList = Utils.findRequiredViewAsType(source, R.id.detailList, "field 'mDetailList'", FinalRefreshRecyclerView.class);
    // The customer button is both a field and a click target, so it is looked up untyped, then
    // cast, then given its listener.
    view = Utils.findRequiredView(source, R.id.btnCustomer, "field 'mCustomerBtn' and method 'onClick'");
    target.mCustomerBtn = Utils.castView(view, R.id.btnCustomer, "field 'mCustomerBtn'", DrawableCompatTextView.class);
    customerView = view;
    view.setOnClickListener(new CustomerClickListener(this, target));
    // The other three buttons have no activity field, so only this binding holds them.
    view = Utils.findRequiredView(source, R.id.btnStoreDetail, "method 'onClick'");
    storeDetailView = view;
    view.setOnClickListener(new StoreDetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnCollection, "method 'onClick'");
    collectionView = view;
    view.setOnClickListener(new CollectionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnProductRefresh, "method 'onClick'");
    productRefreshView = view;
    view.setOnClickListener(new ProductRefreshClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Throws on a second call, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailList = null;
    target.mCustomerBtn = null;

    // Each listener is removed before its view reference is dropped.
    customerView.setOnClickListener(null);
    customerView = null;
    storeDetailView.setOnClickListener(null);
    storeDetailView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    productRefreshView.setOnClickListener(null);
    productRefreshView = null;
  }
}
