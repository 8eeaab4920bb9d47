/*
 * Shows an agreement page in a WebView inside a titled dialog, and notifies the listener only when
 * the agree button is pressed. showAgreement sets the url and title on the instance, and onCreate
 * restores them from saved state after recreation. Then initData applies the title and web
 * clients, and loadData loads the url. The listener is not saved, so a recreated dialog has none
 * and agreeing notifies no one.
 */
package com.module.discount.ui.fragments.dialog;

import listener.AgreementWebChromeClient;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.universal.base.BaseDialog;

/**
 * 授信协议
 */
public class CreditAgreementDialog extends BaseDialog {
	public interface AgreementListener {
		void onAgreed();
	}

	@BindView(R.id.agreement_web)
	public WebView mWebView;

	@BindView(R.id.progress_bar)
	public ProgressBar progressBar;

	@BindView(R.id.dialog_title)
	public AppCompatTextView mDialogTitle;

	public String mUrl;
	public String mTitle;

	public AgreementListener mListener;

	/**
	 * title and url are kept in fields, and saved with the instance state.
	 */
	public static void showAgreement(String title, String url,
					AppCompatActivity activity, AgreementListener listener) {
		CreditAgreementDialog dialog = new CreditAgreementDialog();
		dialog.mListener = listener;
		dialog.mUrl = url;
		dialog.mTitle = title;
		dialog.show(activity.getSupportFragmentManager(), "creditAgreement");
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On first creation there is no saved state, so the values set by showAgreement stay in
		// place.
		if (savedInstanceState != null) {
			mUrl = savedInstanceState.getString("url");
			mTitle = savedInstanceState.getString("title");
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("url", mUrl);
		outState.putString("title", mTitle);
	}

	@Override
	public void initData() {
		// Setting a plain WebViewClient makes links open inside this WebView instead of being
		// handed to another app.
		mWebView.setWebViewClient(new WebViewClient());
		mDialogTitle.setText(mTitle);
		// The chrome client is built with the dialog itself.
		mWebView.setWebChromeClient(new AgreementWebChromeClient(this));
	}

	@Override
	public void loadData() {
		// A null url loads nothing, and the WebView stays blank.
		if (mUrl != null) {
			mWebView.loadUrl(mUrl);
		}
	}

	@OnClick({R.id.agreement_cancel, R.id.dialog_agree})
	public void onClick(View view) {
		// Both buttons close the dialog first; only the agree button then notifies the listener.
		dismissAllowingStateLoss();
		switch (view.getId()) {
			case R.id.dialog_agree:
				if (mListener != null)
					mListener.onAgreed();
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.credit_agreement_layout;
	}
}
