/*
 * Binds CitySearchActivity's view fields by id and attaches click listeners to the location row,
 * the location button and the clear button. Each listener gets both this binding and the activity.
 * Each clickable view is also held in a binding field, so unbind can still detach it after the
 * activity's fields are nulled.
 */
package com.module.discount.ui.activities;

import app.listeners.ClearButtonClickListener;
import app.listeners.LocationButtonClickListener;
import app.listeners.LocationViewClickListener;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.RichRecyclerView;

public class CitySearchActivity_ViewBinding implements Unbinder {
  public CitySearchActivity target;

  /**
   * These three fields mirror the clickable views, because unbind clears the activity's copies
   * first.
   */
  public View viewLocation;
  public View viewLocationBtn;
  public View viewClear;

  @UiThread
  public CitySearchActivity_ViewBinding(CitySearchActivity target) {
    // The decor view is used as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySearchActivity_ViewBinding(final CitySearchActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the onClick method that depend on this view, for
    // Butter Knife's missing-view error.
    view = Utils.findRequiredView(source, R.id.view_location, "field 'mLocationView' and method 'onClick'");
    // The row is stored as a plain View, so no cast is needed.
    target.mLocationView = view;
    viewLocation = view;
    view.setOnClickListener(new LocationViewClickListener(this, target));
    target.mLocationText = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'mLocationText'", AppCompatTextView.class);
    target.mLocationProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mLocationProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'mLocationBtn' and method 'onClick'");
    // castView checks the type with the same description for its error, after findRequiredView has
    // already checked that the view exists.
    target.mLocationBtn = Utils.castView(view, R.id.btn_location, "field 'mLocationBtn'", AppCompatImageButton.class);
    viewLocationBtn = view;
    view.setOnClickListener(new LocationButtonClickListener(this, target));
    target.mCitiesList = Utils.findRequiredViewAsType(source, R.id.list_cities, "field 'mCitiesList'", RichRecyclerView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearchEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_text_clear, "field 'mBtnClear' and method 'onClick'");
    target.mBtnClear = Utils.castView(view, R.id.btn_text_clear, "field 'mBtnClear'", AppCompatImageButton.class);
    viewClear = view;
    view.setOnClickListener(new ClearButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySearchActivity target = this.target;
    // Guards against a double unbind, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationView = null;
    target.mLocationText = null;
    target.mLocationProgress = null;
    target.mLocationBtn = null;
    target.mCitiesList = null;
    target.mSearchEdit = null;
    target.mBtnClear = null;

    // Listeners are detached from the retained views, so none keeps the binding or the activity
    // alive.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewLocationBtn.setOnClickListener(null);
    viewLocationBtn = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
