/*
 * Binds and releases the about screen's version label. A constructor looks up app_version_name in
 * the given view tree and stores it on the activity, and unbind nulls it again.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.mVersionText = Utils.findRequiredViewAsType(source, R.id.app_version_name, "field 'mVersionText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionText = null;
  }
}
