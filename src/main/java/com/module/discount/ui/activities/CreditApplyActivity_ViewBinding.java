/*
 * Binds CreditApplyActivity's form views by id and attaches click listeners to the guarantor text
 * and the apply button. It keeps both clickable views so unbind can remove their listeners. unbind
 * then clears every bound field and may run only once.
 */
package com.module.discount.ui.activities;

import app.listeners.CreditApplyClickListener;
import app.listeners.CreditApplyButtonClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class CreditApplyActivity_ViewBinding implements Unbinder {
  public CreditApplyActivity target;

  /**
   * Kept only so unbind can remove the listener attached to it.
   */
  public View bondsmanView;

  public View applyView;

  @UiThread
  public CreditApplyActivity_ViewBinding(CreditApplyActivity target) {
    // Without an explicit root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditApplyActivity_ViewBinding(CreditApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mNameLabel = Utils.findRequiredViewAsType(source, R.id.nameLabel, "field 'mNameLabel'", AppCompatTextView.class);
    target.mAgreementChecker = Utils.findRequiredViewAsType(source, R.id.agreementChecker, "field 'mAgreementChecker'", AppCompatCheckBox.class);
    target.mAgreementText = Utils.findRequiredViewAsType(source, R.id.agreementText, "field 'mAgreementText'", AppCompatTextView.class);
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'mNameEdit'", AppCompatEditText.class);
    target.mIdentifyEdit = Utils.findRequiredViewAsType(source, R.id.identifyEdit, "field 'mIdentifyEdit'", AppCompatEditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'mPhoneEdit'", AppCompatEditText.class);
    target.mCompanyEdit = Utils.findRequiredViewAsType(source, R.id.companyEdit, "field 'mCompanyEdit'", AppCompatEditText.class);
    // findRequiredView throws if the id is absent; castView then checks the type before the field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.bondsmanText, "field 'mBondsmanText' and method 'onClick'");
    target.mBondsmanText = Utils.castView(view, R.id.bondsmanText, "field 'mBondsmanText'", AppCompatTextView.class);
    bondsmanView = view;
    // The listener is built from this binding and the activity.
    view.setOnClickListener(new CreditApplyClickListener(this, target));
    // The apply button is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.applyBtn, "method 'onClick'");
    applyView = view;
    view.setOnClickListener(new CreditApplyButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditApplyActivity target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameLabel = null;
    target.mAgreementChecker = null;
    target.mAgreementText = null;
    target.mNameEdit = null;
    target.mIdentifyEdit = null;
    target.mPhoneEdit = null;
    target.mCompanyEdit = null;
    target.mBondsmanText = null;

    // Listeners are removed before the saved view references are dropped, so the views no longer
    // reach the listeners.
    bondsmanView.setOnClickListener(null);
    bondsmanView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
