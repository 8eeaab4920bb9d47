/*
 * Shows a phone-number field, a second text field and a countdown button, and sends taps on the
 * button and the submit view to a CouponPresenter. The presenter calls back through the
 * ShareExtendedView methods. It reads the two fields through getShareUrl and getShareTitle, and
 * the agreement checkbox through isShareable. It drives the button label through setShareCount and
 * closes the host activity through showShareSheet. The generated binding class fills the view
 * fields and routes clicks into onClick.
 */
package com.module.discount.ui.fragments;

import app.contract.ShareContract;

import app.discount.presenter.CouponPresenter;

import app.util.StringUtils;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.module.discount.R;
import com.module.universal.base.MBaseFragment;

public class CodeLoginFragment extends MBaseFragment<ShareContract.SharePresenter> implements ShareContract.ShareExtendedView {

    @BindView(R.id.phone_number)
    public TextInputLayout mPhoneInput;
    @BindView(R.id.password)
    public TextInputLayout mCodeInput;
    @BindView(R.id.button_password)
    public AppCompatButton mCodeBtn;

    public CodeLoginFragment() {
    }

    /**
     * The arguments bundle is empty, but it is still attached so the framework can recreate the
     * fragment through the no-argument constructor.
     */
    public static CodeLoginFragment newInstance() {

        Bundle args = new Bundle();

        CodeLoginFragment fragment = new CodeLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_code_login;
    }

    @Override
    public ShareContract.SharePresenter createPresenter() {
        return new CouponPresenter();
    }

    /**
     * A tap on button_password calls presenter.copyLink and a tap on action_submit calls
     * presenter.shareMoments; any other id does nothing.
     */
    @OnClick({R.id.button_password, R.id.action_submit})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.button_password) {
            presenter.copyLink();
        } else if (i == R.id.action_submit) {
            presenter.shareMoments();
        }
    }

    @Override
    public boolean isShareable() {
        // The checkbox is looked up in the host activity's layout, not in this fragment's view, so
        // the fragment must be attached to an activity whose layout contains agreement_checker.
        AppCompatCheckBox sharable = getActivity().findViewById(R.id.agreement_checker);
        return sharable.isChecked();
    }

    @Override
    public void setShareCount(int count) {
        // A positive count disables the button and shows the formatted count; for example, 42
        // gives captcha_count filled with 42. A count of 0 re-enables the button with the default
        // label, and a negative count leaves it disabled with the default label.
        mCodeBtn.setEnabled(count == 0);
        if (count > 0) {
            mCodeBtn.setText(getString(R.string.captcha_count, count));
        } else {
            mCodeBtn.setText(R.string.common_captcha_button);
        }
    }

    @Override
    public String getShareUrl() {

        // Returns the phone field's text, read through StringUtils.getText from the layout's inner
        // EditText.
        return StringUtils.getText(mPhoneInput.getEditText());
    }

    @Override
    public String getShareTitle() {

        return StringUtils.getText(mCodeInput.getEditText());
    }

    @Override
    public void showShareSheet() {
        // Finishing is skipped when the fragment is no longer attached to an activity.
        if (getActivity() != null)
            getActivity().finish();
    }
}
