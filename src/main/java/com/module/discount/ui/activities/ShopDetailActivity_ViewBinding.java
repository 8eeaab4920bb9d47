/*
 * Binds ShopDetailActivity's views by id, attaches the update button's click listener, and undoes
 * both in unbind. The update button is looked up twice: once as the click source kept in
 * updateInfoView, and again as the fifth entry of mSomeViews.
 */
package com.module.discount.ui.activities;

import app.listeners.ShopDetailClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.DynamicFrameLayout;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  public ShopDetailActivity target;

  public View updateInfoView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", DynamicFrameLayout.class);
    target.mBannerImage = Utils.findRequiredViewAsType(source, R.id.mBannerImage, "field 'mBannerImage'", AppCompatImageView.class);
    target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.mLogoImage, "field 'mLogoImage'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.mBtnUpdateInfo, "method 'onClick'");
    updateInfoView = view;
    view.setOnClickListener(new ShopDetailClickListener(this, target));
    // The argument order becomes the list index that EnableSetter and showShopInfo rely on;
    // listFilteringNull leaves any nulls out of the list.
    target.mSomeViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.mShopNameText, "field 'mSomeViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.mShopCompanyNameText, "field 'mSomeViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.mShopPhoneText, "field 'mSomeViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.mShopBusinessText, "field 'mSomeViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.mBtnUpdateInfo, "field 'mSomeViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mBannerImage = null;
    target.mLogoImage = null;
    target.mSomeViews = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // binding or the activity.
    updateInfoView.setOnClickListener(null);
    updateInfoView = null;
  }
}
