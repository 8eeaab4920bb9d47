/*
 * Connects the profile row of ProfileActivity to a ProfileClickListener and removes that link on
 * unbind. The row view is kept in profileView so that unbind can remove its click listener.
 */
package com.module.discount.ui.activities;

import app.listeners.ProfileClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  public ProfileActivity target;

  public View profileView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if view_profile is missing from the layout.
    view = Utils.findRequiredView(source, R.id.view_profile, "method 'onClick'");
    profileView = view;
    view.setOnClickListener(new ProfileClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    profileView.setOnClickListener(null);
    profileView = null;
  }
}
