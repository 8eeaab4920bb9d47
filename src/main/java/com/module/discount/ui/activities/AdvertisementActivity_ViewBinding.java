/*
 * Binds the advertisement list view onto AdvertisementActivity from the given tree and nulls it on
 * unbind. No listeners are set here; the activity attaches its own in initData.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  public AdvertisementActivity target;

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target, View source) {
    this.target = target;

    target.mAdvertisementList = Utils.findRequiredViewAsType(source, R.id.advertisement_list, "field 'mAdvertisementList'", FinalRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementActivity target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdvertisementList = null;
  }
}
