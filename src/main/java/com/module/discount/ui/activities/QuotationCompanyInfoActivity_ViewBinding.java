/*
 * Wires the views of QuotationCompanyInfoActivity for ButterKnife. It fills mLogoImage, mCaseGrid
 * and the five-field mSomeViews list, and gives the logo, next-step and add-case views their own
 * click listener objects. Each clickable view is kept in a field so unbind can detach its listener
 * after clearing the activity's fields.
 */
package com.module.discount.ui.activities;

import app.listeners.QuotationCompanyInfoClickListener;
import app.listeners.QuotationCompanyInfoNextStepClickListener;
import app.listeners.QuotationCompanyInfoAddCaseClickListener;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class QuotationCompanyInfoActivity_ViewBinding implements Unbinder {
  public QuotationCompanyInfoActivity target;

  public View logoView;

  public View nextStepView;

  public View addCaseView;

  @UiThread
  public QuotationCompanyInfoActivity_ViewBinding(QuotationCompanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationCompanyInfoActivity_ViewBinding(QuotationCompanyInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The logo is both a bound field and a click target, so it is found once and then cast to
    // AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.image_logo, "field 'mLogoImage' and method 'onClick'");
    target.mLogoImage = Utils.castView(view, R.id.image_logo, "field 'mLogoImage'", AppCompatImageView.class);
    logoView = view;
    // Each listener object receives this binding and the activity.
    view.setOnClickListener(new QuotationCompanyInfoClickListener(this, target));
    target.mCaseGrid = Utils.findRequiredViewAsType(source, R.id.view_case_grid, "field 'mCaseGrid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_next_step, "method 'onClick'");
    nextStepView = view;
    view.setOnClickListener(new QuotationCompanyInfoNextStepClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.view_add_case, "method 'onClick'");
    addCaseView = view;
    view.setOnClickListener(new QuotationCompanyInfoAddCaseClickListener(this, target));
    // The five edit texts are listed in the same order as the activity's @BindViews, and the
    // activity depends on that order when it reads fields by index. findRequiredViewAsType throws
    // on a missing view, so listFilteringNull has no null to drop here and the list always holds
    // five entries.
    target.mSomeViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.edit_project_name, "field 'mSomeViews'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'mSomeViews'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edit_contacts_name, "field 'mSomeViews'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edit_contacts_means, "field 'mSomeViews'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edit_company_intro, "field 'mSomeViews'", EditText.class)
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationCompanyInfoActivity target = this.target;
    // A repeated unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoImage = null;
    target.mCaseGrid = null;
    target.mSomeViews = null;

    // Removing the listeners drops the views' references to the listener objects, which hold this
    // binding and the activity.
    logoView.setOnClickListener(null);
    logoView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    addCaseView.setOnClickListener(null);
    addCaseView = null;
  }
}
