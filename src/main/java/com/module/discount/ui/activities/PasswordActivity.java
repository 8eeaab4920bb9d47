/*
 * Lets the user change their password through four edit fields: the phone number, the original
 * password, the new password and its confirmation. A ChangePasswordPresenter is attached to the
 * screen, and it can read those fields through the ShopInfoView getters. getShopId returns the
 * phone, getShopAddress the original password, getShopPhone the new password and getShopName the
 * confirmation. The submit button only calls presenter.loadShopInfo(). A later call to
 * showShopInfo closes the screen.
 */
package com.module.discount.ui.activities;

import app.contract.ShopInfoContract;

import app.discount.presenter.ChangePasswordPresenter;

import app.util.StringUtils;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.universal.base.MBaseActivity;

import app.common.UserManager;

/**
 * <strong>修改密码</strong>
 *
 */
public class PasswordActivity extends MBaseActivity<ShopInfoContract.ShopInfoPresenter>
        implements ShopInfoContract.ShopInfoView {

    @BindView(R.id.etMobile)
    public AppCompatEditText mPhoneEdit;
    @BindView(R.id.etOriginalPass)
    public AppCompatEditText mOriginalPassEdit;
    @BindView(R.id.etNewPass)
    public AppCompatEditText mNewPassEdit;
    @BindView(R.id.etConfirmPass)
    public AppCompatEditText mConfirmPassEdit;

    @Override
    public void initViews() {
        // Fills in the phone from the stored user. When no phone is stored, the field is enabled
        // so the user can type one instead.
        String mobile = UserManager.getInstance().getPhone();
        if (!StringUtils.isEmpty(mobile)) {
            mPhoneEdit.setText(mobile);
        } else {
            mPhoneEdit.setEnabled(true);
        }

        CharSequence s;
        TextView passText = findViewById(R.id.tvModifyPassTip);
        // Each tip label's text goes through StringUtils.justify with the argument 4 before
        // display, and the same call is repeated for all three labels.
        s = StringUtils.justify(getString(R.string.tip_modify_password), 4);
        passText.setText(s);

        TextView originalText = findViewById(R.id.tvOriginalPassTip);
        s = StringUtils.justify(getString(R.string.tip_original_password), 4);
        originalText.setText(s);

        TextView newText = findViewById(R.id.tvNewPassTip);
        s = StringUtils.justify(getString(R.string.tip_new_password), 4);
        newText.setText(s);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    public ShopInfoContract.ShopInfoPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    @OnClick(R.id.btnSubmit)
    public void onClick(View view) {
        // The click carries no data itself. The entered values are available only through the
        // getters below.
        presenter.loadShopInfo();
    }

    @Override
    public String getShopId() {
        CharSequence s = mPhoneEdit.getText();
        // Returns null when the editable text is null, and otherwise the current text, which may
        // be empty.
        return s == null ? null : s.toString();
    }

    @Override
    public String getShopName() {
        CharSequence s = mConfirmPassEdit.getText();
        return s == null ? null : s.toString();
    }

    @Override
    public String getShopPhone() {
        CharSequence s = mNewPassEdit.getText();
        return s == null ? null : s.toString();
    }

    @Override
    public void showShopInfo() {
        // When the presenter calls showShopInfo, the activity simply finishes and returns to the
        // previous screen.
        finish();
    }

    @Override
    public String getShopAddress() {
        CharSequence s = mOriginalPassEdit.getText();
        return s == null ? null : s.toString();
    }
}
