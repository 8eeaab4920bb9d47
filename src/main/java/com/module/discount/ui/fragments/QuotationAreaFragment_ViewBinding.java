/*
 * Connects QuotationAreaFragment's clickable views and its list of form fields to an inflated
 * layout. Each of five views gets its own listener class, built with this binding and the
 * fragment. The binding keeps each view so it can detach the listener later. Eight TextViews are
 * gathered into mSomeViews in the fixed order the fragment's indices rely on. unbind clears the
 * list and the listeners and may run only once.
 */
package com.module.discount.ui.fragments;

import app.discount.listeners.QuotationAreaCategoryClickListener;
import app.discount.listeners.QuotationAreaCategoryItemClickListener;
import app.discount.listeners.QuotationAreaControlSystemClickListener;
import app.discount.listeners.QuotationAreaPowerSupplyClickListener;
import app.discount.listeners.QuotationAreaGetQuotationClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class QuotationAreaFragment_ViewBinding implements Unbinder {
  public QuotationAreaFragment target;

  /**
   * The five view fields exist only so unbind can remove each click listener.
   */
  public View categoryView;

  public View categoryItemView;

  public View controlSystemView;

  public View powerSupplyView;

  public View getQuotationView;

  @UiThread
  public QuotationAreaFragment_ViewBinding(final QuotationAreaFragment target, View source) {
    this.target = target;

    View view;
    // The category, sub-category, control system and power supply views are both click targets
    // here and members of mSomeViews, so one object serves both roles.
    view = Utils.findRequiredView(source, R.id.category, "method 'onClick'");
    categoryView = view;
    view.setOnClickListener(new QuotationAreaCategoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.category_item, "method 'onClick'");
    categoryItemView = view;
    view.setOnClickListener(new QuotationAreaCategoryItemClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.control_system, "method 'onClick'");
    controlSystemView = view;
    view.setOnClickListener(new QuotationAreaControlSystemClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.power_supply, "method 'onClick'");
    powerSupplyView = view;
    view.setOnClickListener(new QuotationAreaPowerSupplyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.get_quotation, "method 'onClick'");
    getQuotationView = view;
    view.setOnClickListener(new QuotationAreaGetQuotationClickListener(this, target));
    // listFilteringNull skips null entries. Each lookup is a required one that throws rather than
    // returning null, so all eight views are present and indices 0 to 7 keep their meaning.
    target.mSomeViews = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.display_width, "field 'mSomeViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.display_height, "field 'mSomeViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.category, "field 'mSomeViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.category_item, "field 'mSomeViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.control_system, "field 'mSomeViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.power_supply, "field 'mSomeViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.bezel_width, "field 'mSomeViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.other, "field 'mSomeViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationAreaFragment target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's reference to the list is dropped. The TextViews themselves are
    // untouched.
    target.mSomeViews = null;

    // Each listener is removed before its field is nulled, which releases the binding and fragment
    // references the listeners hold.
    categoryView.setOnClickListener(null);
    categoryView = null;
    categoryItemView.setOnClickListener(null);
    categoryItemView = null;
    controlSystemView.setOnClickListener(null);
    controlSystemView = null;
    powerSupplyView.setOnClickListener(null);
    powerSupplyView = null;
    getQuotationView.setOnClickListener(null);
    getQuotationView = null;
  }
}
