/*
 * Binds BusinessCardActivity's view fields by id from a root view and routes the edit button's
 * clicks to the activity through EditButtonClickListener. The clickable view is kept in its own
 * field so that unbind can detach the listener after the activity's fields have been cleared.
 */
package com.module.discount.ui.activities;

import app.listeners.EditButtonClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.wieldy.BusinessCardEditView;
import com.module.discount.ui.widget.wieldy.BusinessCardView;

public class BusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as released.
   */
  public BusinessCardActivity target;

  /**
   * Holds the edit button separately from target.mEditBtn, because unbind nulls the target's field
   * before it removes the click listener.
   */
  public View viewEdit;

  @UiThread
  public BusinessCardActivity_ViewBinding(BusinessCardActivity target) {
    // With no explicit root, the lookup starts from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardActivity_ViewBinding(final BusinessCardActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired helpers throw if the id is missing or the view has the wrong
    // type, and the string names the field in that error.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.state_container, "field 'mContentView'", DynamicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mEditBtn' and method 'onClick'");
    target.mEditBtn = Utils.castView(view, R.id.btn_edit, "field 'mEditBtn'", AppCompatButton.class);
    viewEdit = view;
    view.setOnClickListener(new EditButtonClickListener(this, target));
    target.mBusinessCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mBusinessCardView'", BusinessCardView.class);
    target.mBusinessCardEditView = Utils.findRequiredViewAsType(source, R.id.card_edit_view, "field 'mBusinessCardEditView'", BusinessCardEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardActivity target = this.target;
    // A second unbind throws instead of failing silently on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mEditBtn = null;
    target.mBusinessCardView = null;
    target.mBusinessCardEditView = null;

    // Detaches the listener so the view no longer holds this binding and, through it, the
    // activity.
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
