/*
 * Looks up scan_view for QRCodeScanActivity and stores it as mZXingView, using the decor view when
 * no root is given. unbind clears that field.
 */
package com.module.discount.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.module.discount.R;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
  public QRCodeScanActivity target;

  @UiThread
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if scan_view is missing or is not a ZXingView.
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mZXingView'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeScanActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
  }
}
