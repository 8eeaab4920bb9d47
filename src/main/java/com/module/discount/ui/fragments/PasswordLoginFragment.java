/*
 * Reads the phone and password inputs of a login layout and returns them through the ShareView
 * methods that a CouponPresenter calls. Tapping the reset button calls presenter.shareWechat. When
 * the presenter calls showShareSheet, the hosting activity is finished if one is attached.
 */
package com.module.discount.ui.fragments;

import app.contract.ShareContract;
import app.discount.presenter.CouponPresenter;
import app.util.StringUtils;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.module.discount.R;
import com.module.universal.base.MBaseFragment;

public class PasswordLoginFragment
		extends MBaseFragment<ShareContract.SharePresenter>
		implements ShareContract.ShareView {

	@BindView(R.id.displayName_InputLayout) public TextInputLayout mPhoneInput;
	@BindView(R.id.password_InputLayout) public TextInputLayout mPassInput;

	/**
	 * Sets an empty arguments Bundle, so getArguments is non-null even though there are no
	 * parameters.
	 */
	public static PasswordLoginFragment newInstance() {
		Bundle args = new Bundle();

		PasswordLoginFragment fragment = new PasswordLoginFragment();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_quote4s_login_by_password;
	}

	@Override
	public ShareContract.SharePresenter createPresenter() {
		return new CouponPresenter();
	}

	@Override
	public boolean isShareable() {
		// Needs an attached activity whose layout has agreement_checker. Otherwise getActivity()
		// or findViewById returns null and this throws NullPointerException.
		return ((AppCompatCheckBox) getActivity().findViewById(R.id.agreement_checker)).isChecked();
	}

	@Override
	public String getShareUrl() {
		// Returns the text of the phone input through StringUtils.
		return StringUtils.getText(mPhoneInput.getEditText());
	}

	@Override
	public String getShareTitle() {
		// Returns the text of the password input.
		return StringUtils.getText(mPassInput.getEditText());
	}

	@Override
	public void showShareSheet() {
		// Checks for an attached activity first, so a call after detach does nothing instead of
		// throwing.
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	@OnClick({R.id.reset_button})
	public void onClick(View v) {
		// Only reset_button is bound to this method, so the default branch is only a guard.
		switch (v.getId()) {
			case R.id.reset_button:
				presenter.shareWechat();
				break;
			default:
				break;
		}
	}
}
