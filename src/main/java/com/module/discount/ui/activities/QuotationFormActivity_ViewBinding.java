/*
 * Binds QuotationFormActivity's annotated fields and click targets to views found under a source
 * view, and undoes this in unbind(). The constructor looks up each view by id, assigns it to the
 * activity's field, and installs one listener object on each of the three buttons. unbind() clears
 * the activity's fields and those listeners, and may run only once.
 */
package com.module.discount.ui.activities;

import app.listeners.QuotationFormClickListener;
import app.listeners.QuotationFormAddClickListener;
import app.listeners.QuotationFormRemoveClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.universal.widget.TitleBar;

public class QuotationFormActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() detects this state and throws.
   */
  public QuotationFormActivity target;

  /**
   * Kept so unbind() can remove the click listener that was set on this button.
   */
  public View generateButtonView;

  public View addButtonView;

  public View removeButtonView;

  @UiThread
  public QuotationFormActivity_ViewBinding(QuotationFormActivity target) {
    // Uses the window's decor view as the root when searching for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationFormActivity_ViewBinding(final QuotationFormActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or has the wrong type; the quoted text
    // names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.quotation_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mFormLayout = Utils.findRequiredViewAsType(source, R.id.quotation_row_layout, "field 'mFormLayout'", LinearLayoutCompat.class);
    target.mWidthText = Utils.findRequiredViewAsType(source, R.id.quotation_width_text, "field 'mWidthText'", AppCompatTextView.class);
    target.mHeightText = Utils.findRequiredViewAsType(source, R.id.quotation_height_text, "field 'mHeightText'", AppCompatTextView.class);
    target.mWidthNumberText = Utils.findRequiredViewAsType(source, R.id.quotation_width_number, "field 'mWidthNumberText'", AppCompatTextView.class);
    target.mHeightNumberText = Utils.findRequiredViewAsType(source, R.id.quotation_height_number, "field 'mHeightNumberText'", AppCompatTextView.class);
    // The generate button is both a bound field and a click target, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.quotation_btn_1, "field 'mGenerateBtn' and method 'onClick'");
    target.mGenerateBtn = Utils.castView(view, R.id.quotation_btn_1, "field 'mGenerateBtn'", AppCompatButton.class);
    generateButtonView = view;
    // Every listener receives both this binding and the activity.
    view.setOnClickListener(new QuotationFormClickListener(this,target));
    // The add and remove buttons are click targets only and have no activity field.
    view = Utils.findRequiredView(source, R.id.quotation_btn_add, "method 'onClick'");
    addButtonView = view;
    view.setOnClickListener(new QuotationFormAddClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.quotation_btn_remove, "method 'onClick'");
    removeButtonView = view;
    view.setOnClickListener(new QuotationFormRemoveClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationFormActivity target = this.target;
    // Guards against a double unbind; state is cleared only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mFormLayout = null;
    target.mWidthText = null;
    target.mHeightText = null;
    target.mWidthNumberText = null;
    target.mHeightNumberText = null;
    target.mGenerateBtn = null;

    // Removes the listeners so the views no longer hold the listener objects after unbinding.
    generateButtonView.setOnClickListener(null);
    generateButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    removeButtonView.setOnClickListener(null);
    removeButtonView = null;
  }
}
