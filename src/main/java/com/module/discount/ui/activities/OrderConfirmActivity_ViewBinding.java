/*
 * Connects OrderConfirmActivity's view fields and click handling to its inflated layout. The
 * constructor resolves each bound view from the source tree; each lookup fails with an exception
 * if the id is missing or the view has the wrong type. It then attaches click listeners to the
 * confirm button and the address-change view. unbind() reverses this by nulling the activity's
 * view fields and detaching both listeners, and it may be called only once.
 */
package com.module.discount.ui.activities;

import app.listeners.OrderConfirmButtonClickListener;
import app.listeners.OrderConfirmAddressChangeClickListener;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.RichRecyclerView;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  public OrderConfirmActivity target;

  /**
   * Kept so that unbind can remove the listener attached in the constructor.
   */
  public View confirmButtonView;

  public View addressChangeView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Searches the window's decor view, so any view in the activity's window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
    this.target = target;

    // Reused for the two click targets below.
    View view;
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mContentView'", DynamicFrameLayout.class);
    target.mProductList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'mProductList'", RichRecyclerView.class);
    target.mAddressView = Utils.findRequiredView(source, R.id.address_view, "field 'mAddressView'");
    target.mAddressNameText = Utils.findRequiredViewAsType(source, R.id.address_name_text, "field 'mAddressNameText'", AppCompatTextView.class);
    target.mAddressPhoneText = Utils.findRequiredViewAsType(source, R.id.address_phone_text, "field 'mAddressPhoneText'", AppCompatTextView.class);
    target.mAddressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'mAddressText'", AppCompatTextView.class);
    target.mAccountInfoView = Utils.findRequiredView(source, R.id.account_info_view, "field 'mAccountInfoView'");
    target.mAccountInfoText = Utils.findRequiredViewAsType(source, R.id.account_info_text, "field 'mAccountInfoText'", AppCompatTextView.class);
    target.mRealAmountText = Utils.findRequiredViewAsType(source, R.id.real_amount_text, "field 'mRealAmountText'", AppCompatTextView.class);
    target.mAmountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'mAmountText'", AppCompatTextView.class);
    target.mRedEnvelopesSwitchView = Utils.findRequiredView(source, R.id.red_envelopes_switch_view, "field 'mRedEnvelopesSwitchView'");
    target.mUseRedEnvelopesAmountText = Utils.findRequiredViewAsType(source, R.id.use_red_envelopes_amount_text, "field 'mUseRedEnvelopesAmountText'", AppCompatTextView.class);
    target.mRedEnvelopesAmountText = Utils.findRequiredViewAsType(source, R.id.red_envelopes_amount_text, "field 'mRedEnvelopesAmountText'", AppCompatTextView.class);
    target.mRedEnvelopesSwitch = Utils.findRequiredViewAsType(source, R.id.red_envelopes_switch, "field 'mRedEnvelopesSwitch'", SwitchCompat.class);
    target.mRedEnvelopesAmountView = Utils.findRequiredView(source, R.id.red_envelopes_amount_view, "field 'mRedEnvelopesAmountView'");
    target.mUseCreditAmountText = Utils.findRequiredViewAsType(source, R.id.use_credit_amount_text, "field 'mUseCreditAmountText'", AppCompatTextView.class);
    target.mCreditAmountText = Utils.findRequiredViewAsType(source, R.id.credit_amount_text, "field 'mCreditAmountText'", AppCompatTextView.class);
    target.mFullReductionText = Utils.findRequiredViewAsType(source, R.id.full_reduction_text, "field 'mFullReductionText'", AppCompatTextView.class);
    target.mDepositAmountText = Utils.findRequiredViewAsType(source, R.id.deposit_amount_text, "field 'mDepositAmountText'", AppCompatTextView.class);
    target.mCreditAmountSwitch = Utils.findRequiredViewAsType(source, R.id.credit_amount_switch, "field 'mCreditAmountSwitch'", SwitchCompat.class);
    target.mCreditSwitchView = Utils.findRequiredView(source, R.id.credit_switch_view, "field 'mCreditSwitchView'");
    target.mCreditAmountView = Utils.findRequiredView(source, R.id.credit_amount_view, "field 'mCreditAmountView'");
    target.mFullReductionView = Utils.findRequiredView(source, R.id.full_reduction_view, "field 'mFullReductionView'");
    target.mDepositAmountView = Utils.findRequiredView(source, R.id.deposit_amount_view, "field 'mDepositAmountView'");
    target.mPaymentMethodGroup = Utils.findRequiredViewAsType(source, R.id.payment_method_group, "field 'mPaymentMethodGroup'", RadioGroup.class);
    // The description string names the handler in the error raised if this view is missing.
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onClick'");
    confirmButtonView = view;
    // The listener receives both this binding and the activity.
    view.setOnClickListener(new OrderConfirmButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.address_change_view, "method 'onClick'");
    addressChangeView = view;
    view.setOnClickListener(new OrderConfirmAddressChangeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer refers to the activity.
    this.target = null;

    target.mContentView = null;
    target.mProductList = null;
    target.mAddressView = null;
    target.mAddressNameText = null;
    target.mAddressPhoneText = null;
    target.mAddressText = null;
    target.mAccountInfoView = null;
    target.mAccountInfoText = null;
    target.mRealAmountText = null;
    target.mAmountText = null;
    target.mRedEnvelopesSwitchView = null;
    target.mUseRedEnvelopesAmountText = null;
    target.mRedEnvelopesAmountText = null;
    target.mRedEnvelopesSwitch = null;
    target.mRedEnvelopesAmountView = null;
    target.mUseCreditAmountText = null;
    target.mCreditAmountText = null;
    target.mFullReductionText = null;
    target.mDepositAmountText = null;
    target.mCreditAmountSwitch = null;
    target.mCreditSwitchView = null;
    target.mCreditAmountView = null;
    target.mFullReductionView = null;
    target.mDepositAmountView = null;
    target.mPaymentMethodGroup = null;

    // Removing the listeners means the views no longer reference them, and through them this
    // binding and the activity.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    addressChangeView.setOnClickListener(null);
    addressChangeView = null;
  }
}
