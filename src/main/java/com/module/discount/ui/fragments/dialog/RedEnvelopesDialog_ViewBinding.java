/*
 * Binds a RedEnvelopesDialog to its layout. The constructor finds the amount text view and the
 * close and upload buttons under the given source view, stores the text view on the dialog, keeps
 * both buttons and gives each a click listener that holds this binding and the dialog. unbind
 * reverses all of that exactly once.
 */
package com.module.discount.ui.fragments.dialog;

import binding.RedEnvelopesCloseListener;
import binding.RedEnvelopesUploadListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class RedEnvelopesDialog_ViewBinding implements Unbinder {
  public RedEnvelopesDialog target;

  public View closeView;

  public View uploadView;

  @UiThread
  public RedEnvelopesDialog_ViewBinding(RedEnvelopesDialog target, View source) {
    this.target = target;

    View view;
    target.mAmountText = Utils.findRequiredViewAsType(source, R.id.id_amount, "field 'mAmountText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_closed, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new RedEnvelopesCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onClick'");
    uploadView = view;
    view.setOnClickListener(new RedEnvelopesUploadListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of touching the
    // already-nulled button fields.
    this.target = null;

    target.mAmountText = null;

    closeView.setOnClickListener(null);
    closeView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
