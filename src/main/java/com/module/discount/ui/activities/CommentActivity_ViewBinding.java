/*
 * Binds CommentActivity's title bar by id from a root view and releases it in unbind. That is the
 * only view this binding touches.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.universal.widget.TitleBar;

public class CommentActivity_ViewBinding implements Unbinder {
  public CommentActivity target;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Defaults the root to the window's decor view, which needs the layout to be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // Fails if the title bar id is absent or is not a TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // Unbinding twice throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
