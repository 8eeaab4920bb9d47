/*
 * Binds QuotationGenerateActivity's annotated fields and its two click targets to views under a
 * source view, and clears them in unbind(). The constructor assigns sixteen view fields by id. It
 * then sets a listener object on the save button and another on the preview button, and keeps both
 * button views. unbind() nulls each of those sixteen fields, drops the two listeners, and throws
 * if called a second time.
 */
package com.module.discount.ui.activities;

import app.listeners.QuotationGenerateClickListener;
import app.listeners.QuotationGeneratePreviewClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.FixedScrollView;
import com.module.discount.ui.widget.LatticeView;
import com.module.discount.ui.widget.RichRecyclerView;
import com.module.universal.widget.TitleBar;

public class QuotationGenerateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() sets it to null, which marks this binding as used up.
   */
  public QuotationGenerateActivity target;

  /**
   * Kept only so unbind() can clear the save button's listener.
   */
  public View saveButtonView;

  /**
   * Kept only so unbind() can clear the preview button's listener.
   */
  public View previewButtonView;

  @UiThread
  public QuotationGenerateActivity_ViewBinding(QuotationGenerateActivity target) {
    // With no explicit root, the ids are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationGenerateActivity_ViewBinding(final QuotationGenerateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted
    // description names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.quotation_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.quotation_error_layout, "field 'mContentView'", DynamicFrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.quotation_scroll_view, "field 'mScrollView'", FixedScrollView.class);
    // Plain View fields use findRequiredView with no cast, because any view type is accepted.
    target.mCompanyNameView = Utils.findRequiredView(source, R.id.quotation_company_name_view, "field 'mCompanyNameView'");
    target.mProjectCover = Utils.findRequiredViewAsType(source, R.id.quotation_project_cover_image, "field 'mProjectCover'", AppCompatImageView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.quotation_project_name_text, "field 'mProjectName'", AppCompatTextView.class);
    target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.quotation_logo_image, "field 'mLogoImage'", AppCompatImageView.class);
    target.mCompanyNameText = Utils.findRequiredViewAsType(source, R.id.quotation_logo_text, "field 'mCompanyNameText'", AppCompatTextView.class);
    target.mCompanyIntroText = Utils.findRequiredViewAsType(source, R.id.quotation_desc_text, "field 'mCompanyIntroText'", AppCompatTextView.class);
    target.mCompanyInfoSpace = Utils.findRequiredView(source, R.id.quotation_company_info_space_view, "field 'mCompanyInfoSpace'");
    target.mSketchView = Utils.findRequiredViewAsType(source, R.id.quotation_drawing_view, "field 'mSketchView'", LatticeView.class);
    // Both activities bind the same quotation_row_layout id, each within its own layout.
    target.mFormLayout = Utils.findRequiredViewAsType(source, R.id.quotation_row_layout, "field 'mFormLayout'", LinearLayoutCompat.class);
    target.mCompanyCaseLabelView = Utils.findRequiredView(source, R.id.quotation_company_case_label_view, "field 'mCompanyCaseLabelView'");
    target.mCompanyCaseGrid = Utils.findRequiredViewAsType(source, R.id.quotation_company_case_grid, "field 'mCompanyCaseGrid'", RichRecyclerView.class);
    target.mContractNameText = Utils.findRequiredViewAsType(source, R.id.quotation_contact_name_text, "field 'mContractNameText'", AppCompatTextView.class);
    target.mContractPhoneText = Utils.findRequiredViewAsType(source, R.id.quotation_contact_phone_text, "field 'mContractPhoneText'", AppCompatTextView.class);
    // Neither button is stored in an activity field; each is found only to attach its listener.
    view = Utils.findRequiredView(source, R.id.method_quotation_save_btn, "method 'onClick'");
    saveButtonView = view;
    // The listener is given both this binding and the activity.
    view.setOnClickListener(new QuotationGenerateClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.method_quotation_preview_btn, "method 'onClick'");
    previewButtonView = view;
    view.setOnClickListener(new QuotationGeneratePreviewClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationGenerateActivity target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer references views after unbinding.
    target.mTitleBar = null;
    target.mContentView = null;
    target.mScrollView = null;
    target.mCompanyNameView = null;
    target.mProjectCover = null;
    target.mProjectName = null;
    target.mLogoImage = null;
    target.mCompanyNameText = null;
    target.mCompanyIntroText = null;
    target.mCompanyInfoSpace = null;
    target.mSketchView = null;
    target.mFormLayout = null;
    target.mCompanyCaseLabelView = null;
    target.mCompanyCaseGrid = null;
    target.mContractNameText = null;
    target.mContractPhoneText = null;

    // Listeners are removed before the stored button views are dropped.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    previewButtonView.setOnClickListener(null);
    previewButtonView = null;
  }
}
