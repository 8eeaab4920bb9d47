/*
 * Connects PraiseFragment's view fields and click handler to an inflated layout, and later
 * releases them. The constructor looks up every view by id in source and assigns it to the
 * fragment's public fields. It then attaches a PraiseClickListener, built with this binding and
 * the fragment, to the select button. unbind nulls those fields and detaches the listener, and it
 * may run only once per binding.
 */
package com.module.discount.ui.fragments;

import app.discount.listeners.PraiseClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.DynamicFrameLayout;

public class PraiseFragment_ViewBinding implements Unbinder {
  public PraiseFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same button.
   */
  public View selectView;

  @UiThread
  public PraiseFragment_ViewBinding(final PraiseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error. A layout missing any of these ids therefore
    // fails at bind time, not later on first use.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.df_content, "field 'mContentView'", DynamicFrameLayout.class);
    target.mProvinceView = Utils.findRequiredViewAsType(source, R.id.praise_province, "field 'mProvinceView'", AppCompatTextView.class);
    target.mCompanyNameView = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyNameView'", AppCompatTextView.class);
    target.mCompanyAddressView = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'mCompanyAddressView'", AppCompatTextView.class);
    target.mCompanyPhoneView = Utils.findRequiredViewAsType(source, R.id.company_phone, "field 'mCompanyPhoneView'", AppCompatTextView.class);
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.praise_count, "field 'mCountView'", AppCompatTextView.class);
    target.mProvinceRankingView = Utils.findRequiredViewAsType(source, R.id.praise_ranking_province, "field 'mProvinceRankingView'", AppCompatTextView.class);
    target.mCountryRankingView = Utils.findRequiredViewAsType(source, R.id.praise_ranking_country, "field 'mCountryRankingView'", AppCompatTextView.class);
    // The description names the handler method so that a missing button_select reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.button_select, "method 'onClick'");
    selectView = view;
    view.setOnClickListener(new PraiseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PraiseFragment target = this.target;
    // A null target serves as the once-only guard, so a second unbind throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mProvinceView = null;
    target.mCompanyNameView = null;
    target.mCompanyAddressView = null;
    target.mCompanyPhoneView = null;
    target.mCountView = null;
    target.mProvinceRankingView = null;
    target.mCountryRankingView = null;

    // Detaching the listener drops the references PraiseClickListener holds to this binding and
    // the fragment.
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
