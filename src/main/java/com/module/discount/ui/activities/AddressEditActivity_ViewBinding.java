/*
 * Wires the address editor's views and clicks. The constructor finds every bound view in the given
 * tree and stores each on the activity. It also attaches click listeners to the region label and
 * the submit button, and keeps those two views so unbind can detach them. unbind clears all eight
 * fields and both listeners, and may succeed only once per binding.
 */
package com.module.discount.ui.activities;

import app.listeners.AddressEditRegionClickListener;
import app.listeners.AddressEditSubmitClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.universal.widget.TitleBar;

public class AddressEditActivity_ViewBinding implements Unbinder {
  public AddressEditActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  public View regionView;
  public View submitView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.address_name_title, "field 'mNameText'", TextView.class);
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'mNameEdit'", AppCompatEditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'mPhoneEdit'", AppCompatEditText.class);
    // One lookup serves as both the mRegionEdit field and a click source. The description string
    // names both in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.address_area, "field 'mRegionEdit' and method 'onClick'");
    // castView checks that the found view is an AppCompatTextView and fails with the field name if
    // it is not.
    target.mRegionEdit = Utils.castView(view, R.id.address_area, "field 'mRegionEdit'", AppCompatTextView.class);
    regionView = view;
    view.setOnClickListener(new AddressEditRegionClickListener(this, target));
    target.mAddressEdit = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'mAddressEdit'", AppCompatEditText.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.address_default, "field 'mSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.address_submit_button, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.address_submit_button, "field 'mSubmitBtn'", AppCompatButton.class);
    submitView = view;
    view.setOnClickListener(new AddressEditSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mNameText = null;
    target.mNameEdit = null;
    target.mPhoneEdit = null;
    target.mRegionEdit = null;
    target.mAddressEdit = null;
    target.mSwitch = null;
    target.mSubmitBtn = null;

    // Listeners are removed before the view references are dropped, so the views stop holding
    // listeners built with this binding and the activity.
    regionView.setOnClickListener(null);
    regionView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
