/*
 * Binds DemandReleaseActivity's layout by finding four row containers, the service type radio
 * group and eleven text views under a source view. It attaches a separate click listener to each
 * of the category, sub-category, address and submit views. Each clicked view is kept in a field so
 * unbind can remove its listener, and unbind also nulls every field it set on the activity.
 */
package com.module.discount.ui.activities;

import app.listeners.DemandReleaseClickListener;
import app.listeners.DemandReleaseSubCategoryClickListener;
import app.listeners.DemandReleaseAddressClickListener;
import app.listeners.DemandReleaseSubmitClickListener;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class DemandReleaseActivity_ViewBinding implements Unbinder {
  public DemandReleaseActivity target;

  public View categoryView;

  public View subCategoryView;

  public View addressView;

  public View submitView;

  @UiThread
  public DemandReleaseActivity_ViewBinding(DemandReleaseActivity target) {
    // The one-argument form searches the window's decor view, so it only works after the activity
    // has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandReleaseActivity_ViewBinding(final DemandReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.mProjectNameView = Utils.findRequiredView(source, R.id.layout_project_name, "field 'mProjectNameView'");
    target.mDescView = Utils.findRequiredView(source, R.id.layout_problem_description, "field 'mDescView'");
    target.mWidthView = Utils.findRequiredView(source, R.id.layout_size_W, "field 'mWidthView'");
    target.mHeightView = Utils.findRequiredView(source, R.id.layout_size_H, "field 'mHeightView'");
    target.mServiceTypeGroup = Utils.findRequiredViewAsType(source, R.id.service_type_group, "field 'mServiceTypeGroup'", RadioGroup.class);
    // The category, sub-category and address views are click targets here and also members of
    // mSomeViews below, as the same view objects.
    view = Utils.findRequiredView(source, R.id.text_view_category, "method 'onClick'");
    categoryView = view;
    view.setOnClickListener(new DemandReleaseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.text_view_sub_category, "method 'onClick'");
    subCategoryView = view;
    view.setOnClickListener(new DemandReleaseSubCategoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.text_view_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DemandReleaseAddressClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_demand_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DemandReleaseSubmitClickListener(this, target));
    // The argument order sets the indices the activity reads, from 0 for project name to 10 for
    // other info. Every lookup is required, so a missing id fails here rather than leaving a null
    // that listFilteringNull would drop, which would shift later indices.
    target.mSomeViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.text_view_project_name, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_view_category, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_view_sub_category, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_view_width, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_view_height, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_view_problem_desc, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_view_contacts, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_view_contacts_mode, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_view_building_number, "field 'mSomeViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_view_other_info, "field 'mSomeViews'", TextView.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    DemandReleaseActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectNameView = null;
    target.mDescView = null;
    target.mWidthView = null;
    target.mHeightView = null;
    target.mServiceTypeGroup = null;
    target.mSomeViews = null;

    // Each listener was built with this binding and the activity, so it is detached from its view
    // before the reference is dropped.
    categoryView.setOnClickListener(null);
    categoryView = null;
    subCategoryView.setOnClickListener(null);
    subCategoryView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
