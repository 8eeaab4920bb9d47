/*
 * Binds the order detail screen's views into the activity's fields, wires three long-press
 * listeners and one click listener, and undoes both in unbind. The one-argument constructor
 * searches the activity's decor view, and the two-argument one searches any root it is given. Each
 * view that gets a listener is also kept in a field of this binder, so unbind can still detach the
 * listener after the activity's fields are nulled. A binder can be unbound only once: unbind nulls
 * the target first and throws on a second call.
 */
package com.module.discount.ui.activities;

import app.listeners.AddressLongClickListener;
import app.listeners.ConfirmClickListener;
import app.listeners.ContactPhoneLongClickListener;
import app.listeners.ReceiverLongClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.RichRecyclerView;

public class ShopOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value here is what marks the bindings as
   * already cleared.
   */
  public ShopOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the receiver text's long-press listener. The next three fields
   * do the same for the phone text, the address text and the confirm button.
   */
  public View receiverView;

  public View contactPhoneView;

  public View addressView;

  public View confirmView;

  @UiThread
  public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id bound below must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderDetailActivity_ViewBinding(final ShopOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener. The view is found once,
    // cast into the activity field, kept in the matching binder field, and then given its
    // listener.
    View view;
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", DynamicFrameLayout.class);
    target.mStateText = Utils.findRequiredViewAsType(source, R.id.text_order_state, "field 'mStateText'", AppCompatTextView.class);
    target.mProductList = Utils.findRequiredViewAsType(source, R.id.list_products, "field 'mProductList'", RichRecyclerView.class);
    target.mOrderNoText = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'mOrderNoText'", AppCompatTextView.class);
    target.mCreateDateText = Utils.findRequiredViewAsType(source, R.id.text_create_date, "field 'mCreateDateText'", AppCompatTextView.class);
    // The description names both the field and the handler, so if the view is missing, the
    // exception message points at both.
    view = Utils.findRequiredView(source, R.id.text_receiver, "field 'mReceiverText' and method 'onLongClick'");
    target.mReceiverText = Utils.castView(view, R.id.text_receiver, "field 'mReceiverText'", AppCompatTextView.class);
    receiverView = view;
    view.setOnLongClickListener(new ReceiverLongClickListener(this, target));
    target.mPayTimeText = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'mPayTimeText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.text_contact_phone, "field 'mContactPhoneText' and method 'onLongClick'");
    target.mContactPhoneText = Utils.castView(view, R.id.text_contact_phone, "field 'mContactPhoneText'", AppCompatTextView.class);
    contactPhoneView = view;
    view.setOnLongClickListener(new ContactPhoneLongClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.text_address, "field 'mAddressText' and method 'onLongClick'");
    target.mAddressText = Utils.castView(view, R.id.text_address, "field 'mAddressText'", AppCompatTextView.class);
    addressView = view;
    view.setOnLongClickListener(new AddressLongClickListener(this, target));
    target.mAmountText = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'mAmountText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", AppCompatButton.class);
    confirmView = view;
    // Only the confirm button gets a plain click listener. The receiver, phone and address texts
    // respond to long presses instead.
    view.setOnClickListener(new ConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderDetailActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, and the local copy is used for the rest of the method.
    this.target = null;

    target.mContentView = null;
    target.mStateText = null;
    target.mProductList = null;
    target.mOrderNoText = null;
    target.mCreateDateText = null;
    target.mReceiverText = null;
    target.mPayTimeText = null;
    target.mContactPhoneText = null;
    target.mAddressText = null;
    target.mAmountText = null;
    target.mBtnConfirm = null;

    // Listeners are detached through the views kept in this binder, because the matching activity
    // fields were nulled just above.
    receiverView.setOnLongClickListener(null);
    receiverView = null;
    contactPhoneView.setOnLongClickListener(null);
    contactPhoneView = null;
    addressView.setOnLongClickListener(null);
    addressView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
