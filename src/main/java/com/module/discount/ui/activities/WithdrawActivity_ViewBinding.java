/*
 * Binds the withdrawal screen's views to WithdrawActivity and attaches listeners to three buttons.
 * The code button is both a field and a click target, so it is found once and then cast. The
 * withdraw-all and bank-card buttons are only click targets, so this binding keeps them itself.
 * Each listener is built from this binding and the activity. unbind nulls all eight activity
 * fields and detaches the three listeners. After the first call it throws.
 */
package com.module.discount.ui.activities;

import app.listeners.WithdrawClickListener;
import app.listeners.WithdrawAllClickListener;
import app.listeners.WithdrawBankCardClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.VerificationCodeView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  public WithdrawActivity target;

  /**
   * Held here so unbind can remove the code button's listener.
   */
  public View mBtnCodeView;

  /**
   * The withdraw-all button, kept only to detach its listener.
   */
  public View mUpperLimitButton;

  /**
   * The bank-card button, kept only to detach its listener.
   */
  public View mBankCardButton;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches the whole window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.frame_layout_dynamic, "field 'mContentView'", DynamicFrameLayout.class);
    target.mMoneyEdit = Utils.findRequiredViewAsType(source, R.id.text_input_edit_money, "field 'mMoneyEdit'", AppCompatEditText.class);
    target.mMoneyUpperLimitText = Utils.findRequiredViewAsType(source, R.id.text_withdraw_money_upper_limit, "field 'mMoneyUpperLimitText'", AppCompatTextView.class);
    View view;
    // Found once as a plain View so that the same instance can be both stored as mBtnCode and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_code, "field 'mBtnCode' and method 'onClick'");
    // castView fails if the view is not an AppCompatButton.
    target.mBtnCode = Utils.castView(view, R.id.btn_withdraw_code, "field 'mBtnCode'", AppCompatButton.class);
    mBtnCodeView = view;
    view.setOnClickListener(new WithdrawClickListener(this, target));
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.text_input_edit_phone, "field 'mPhoneEdit'", AppCompatEditText.class);
    target.mVerificationView = Utils.findRequiredViewAsType(source, R.id.verification_code_login_auth, "field 'mVerificationView'", VerificationCodeView.class);
    // The summary and divider are bound as plain Views, because showAmountLimit only changes their
    // visibility.
    target.mSummaryView = Utils.findRequiredView(source, R.id.layout_profile_withdraw_summary, "field 'mSummaryView'");
    target.mLineView = Utils.findRequiredView(source, R.id.line_withdraw_profile, "field 'mLineView'");
    view = Utils.findRequiredView(source, R.id.btn_withdraw_all, "method 'onClick'");
    mUpperLimitButton = view;
    // Each button gets its own listener class, not one shared listener.
    view.setOnClickListener(new WithdrawAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_my_bank_card, "method 'onClick'");
    mBankCardButton = view;
    view.setOnClickListener(new WithdrawBankCardClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // The guard makes a repeated unbind throw instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mMoneyEdit = null;
    target.mMoneyUpperLimitText = null;
    target.mBtnCode = null;
    target.mPhoneEdit = null;
    target.mVerificationView = null;
    target.mSummaryView = null;
    target.mLineView = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the activity.
    mBtnCodeView.setOnClickListener(null);
    mBtnCodeView = null;
    mUpperLimitButton.setOnClickListener(null);
    mUpperLimitButton = null;
    mBankCardButton.setOnClickListener(null);
    mBankCardButton = null;
  }
}
