/*
 * Binds SettingActivity's fields from a root view and gives each of the nine clickable entries its
 * own listener object. Every clicked view is kept in a field so unbind can remove its listener.
 * Five activity fields are filled: the cache size text, the line view and three of the clickable
 * views (logout button, phone binding row, agreement text). The other six clickable views are held
 * only here. unbind nulls the five fields, detaches all nine listeners and throws if called twice.
 */
package com.module.discount.ui.activities;

import app.listeners.SettingClickListener;
import app.listeners.SettingPhoneBindingClickListener;
import app.listeners.SettingAgreementClickListener;
import app.listeners.SettingProfileClickListener;
import app.listeners.SettingPasswordClickListener;
import app.listeners.SettingClearCacheClickListener;
import app.listeners.SettingAboutClickListener;
import app.listeners.SettingFeedbackClickListener;
import app.listeners.SettingBankCardClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View logoutBtnView;

  public View phoneBindingView;

  public View agreementTextView;

  public View profileView;

  public View passwordView;

  public View clearCacheView;

  public View aboutView;

  public View feedbackView;

  public View bankCardView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is the lookup root, so the layout must already be on the window for
    // the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if its id is absent or its view has
    // another type, so the layout must contain every id used below.
    target.mCacheSizeText = Utils.findRequiredViewAsType(source, R.id.cache_size_text, "field 'mCacheSizeText'", AppCompatTextView.class);
    // The logout button is looked up once and shared between mLogoutBtn and logoutBtnView.
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'mLogoutBtn' and method 'onClick'");
    target.mLogoutBtn = Utils.castView(view, R.id.logout_btn, "field 'mLogoutBtn'", AppCompatButton.class);
    logoutBtnView = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.phone_binding_view, "field 'mPhoneBindingView' and method 'onClick'");
    // mPhoneBindingView is a plain View, so no cast is needed; the same reference is kept for
    // unbind.
    target.mPhoneBindingView = view;
    phoneBindingView = view;
    view.setOnClickListener(new SettingPhoneBindingClickListener(this, target));
    // line_view gets no listener; in the activity it is only hidden, by showAddressEmpty.
    target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
    // The agreement text is both an activity field and a click source; its listener is set here,
    // while the activity attaches the span on the first click.
    view = Utils.findRequiredView(source, R.id.agreement_text, "field 'mAgreementText' and method 'onClick'");
    target.mAgreementText = Utils.castView(view, R.id.agreement_text, "field 'mAgreementText'", AppCompatTextView.class);
    agreementTextView = view;
    view.setOnClickListener(new SettingAgreementClickListener(this, target));
    // The remaining entries have no activity field, and each gets a separate listener instance
    // built with this binding and the activity.
    view = Utils.findRequiredView(source, R.id.profile_view, "method 'onClick'");
    profileView = view;
    view.setOnClickListener(new SettingProfileClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.password_view, "method 'onClick'");
    passwordView = view;
    view.setOnClickListener(new SettingPasswordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.clear_cache_view, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new SettingClearCacheClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.about_view, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new SettingAboutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.feedback_view, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new SettingFeedbackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bank_card_view, "method 'onClick'");
    bankCardView = view;
    view.setOnClickListener(new SettingBankCardClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here instead of failing on the view
    // fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCacheSizeText = null;
    target.mLogoutBtn = null;
    target.mPhoneBindingView = null;
    target.mLineView = null;
    target.mAgreementText = null;

    // Each view given a listener in the constructor has it removed here, nine in all.
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    phoneBindingView.setOnClickListener(null);
    phoneBindingView = null;
    agreementTextView.setOnClickListener(null);
    agreementTextView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
  }
}
