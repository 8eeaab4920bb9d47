/*
 * Binds the WebView, progress bar and title of CreditAgreementDialog, and attaches a separate
 * listener object to each of the cancel and agree buttons. Both button views are kept so that
 * unbind can detach the listeners. Unbind also nulls every bound field and target, so a second
 * unbind throws IllegalStateException.
 */
package com.module.discount.ui.fragments.dialog;

import listener.AgreementCancelClickListener;
import listener.AgreementAgreeClickListener;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.discount.R;

public class CreditAgreementDialog_ViewBinding implements Unbinder {
  public CreditAgreementDialog target;

  public View cancelView;

  public View agreeView;

  @UiThread
  public CreditAgreementDialog_ViewBinding(CreditAgreementDialog target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the view is missing or has another type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.agreement_web, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.agreement_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new AgreementCancelClickListener(this, target));
    // view is reused here; the cancel button is already held in cancelView.
    view = Utils.findRequiredView(source, R.id.dialog_agree, "method 'onClick'");
    agreeView = view;
    view.setOnClickListener(new AgreementAgreeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditAgreementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
    target.mDialogTitle = null;

    // Removing the listeners stops the buttons from holding objects that reference this binding
    // and the dialog after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
