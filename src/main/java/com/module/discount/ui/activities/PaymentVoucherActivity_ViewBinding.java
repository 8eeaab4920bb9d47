/*
 * Binds PaymentVoucherActivity's voucher image and upload button, and sets a click listener on
 * each. unbind clears both, and may run only once. The image view is both a field and a click
 * target, so it is looked up once and then cast.
 */
package com.module.discount.ui.activities;

import listeners.VoucherImageClickListener;
import listeners.VoucherUploadClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class PaymentVoucherActivity_ViewBinding implements Unbinder {
  public PaymentVoucherActivity target;

  public View uploadView;

  public View voucherView;

  @UiThread
  public PaymentVoucherActivity_ViewBinding(PaymentVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentVoucherActivity_ViewBinding(final PaymentVoucherActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first without a type, so the same instance can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.ivVoucher, "field 'mVoucherImage' and method 'onClick'");
    target.mVoucherImage = Utils.castView(view, R.id.ivVoucher, "field 'mVoucherImage'", AppCompatImageView.class);
    voucherView = view;
    view.setOnClickListener(new VoucherImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnUpload, "method 'onClick'");
    uploadView = view;
    view.setOnClickListener(new VoucherUploadClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentVoucherActivity target = this.target;
    // Throws on a second call, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoucherImage = null;

    // Both listeners are detached before the references are dropped.
    voucherView.setOnClickListener(null);
    voucherView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
