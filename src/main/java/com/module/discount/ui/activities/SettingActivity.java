/*
 * Settings screen that shows the cache size, sends taps on its entries to other screens or
 * confirmation dialogs, and changes the logout button and phone binding row when its
 * AddressContract presenter calls back. onClick first reads login state from UserManager. Entries
 * that need a login open their screen only when logged in; otherwise they fall through to
 * launchLogin. Confirming the clear-cache dialog calls presenter.onAddressFailed, and confirming
 * the logout dialog calls presenter.onAddressSaved. The presenter reports back through onLogout,
 * onLogin, showAddressEmpty and showAddressError.
 */
package com.module.discount.ui.activities;

import app.contract.AddressContract;

import app.discount.presenter.AccountPresenter;

import app.listeners.SettingAgreementSpan;

import app.util.CacheUtils;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.universal.base.MBaseActivity;
import com.module.universal.dialog.AlertDialog;

import app.common.UserManager;

public class SettingActivity extends MBaseActivity<AddressContract.AddressPresenter> implements AddressContract.AddressView {

    @BindView(R.id.cache_size_text)
    public AppCompatTextView mCacheSizeText;
    @BindView(R.id.logout_btn)
    public AppCompatButton mLogoutBtn;
    @BindView(R.id.phone_binding_view)
    public View mPhoneBindingView;
    @BindView(R.id.line_view)
    public View mLineView;
    @BindView(R.id.agreement_text)
    public AppCompatTextView mAgreementText;

    public CreditApplyActivity.AgreementCallback creditApplyHelper;

    @Override
    public void onLogout() {
        // INVISIBLE, unlike GONE, keeps the button's space in the layout, so the rows around it do
        // not move when login state changes.
        mLogoutBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLogin() {
        mLogoutBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddressEmpty() {
        // The phone binding row and its divider are hidden together, so no lone divider line
        // remains.
        mPhoneBindingView.setVisibility(View.GONE);
        mLineView.setVisibility(View.GONE);
    }

    @Override
    public void initViews() {
        // The cache size is read once at setup; showAddressError later writes its message into
        // this same text view.
        mCacheSizeText.setText(CacheUtils.getCacheSize(this));
    }

    @Override
    public void showAddressError(String message) {
        mCacheSizeText.setText(message);
    }

    @OnClick({ R.id.profile_view, R.id.phone_binding_view, R.id.bank_card_view, R.id.password_view,
            R.id.clear_cache_view, R.id.feedback_view, R.id.about_view,
            R.id.logout_btn,R.id.agreement_text})
    public void onClick(View view) {
        // Login state is read once per tap, so a login that completes afterwards takes effect only
        // on the next tap.
        final boolean isLogin = UserManager.getInstance().isLoggedIn();
        // stays true only when a login-only entry was clicked while logged out
        boolean enable = true;
        // Worked cases: tapping profile while logged out leaves isLogin false, so enable stays
        // true and launchLogin runs; the same tap while logged in opens ProfileActivity and clears
        // enable. about_view, clear_cache_view, logout_btn and agreement_text clear enable in
        // every case, so they never open the login screen.
        switch (view.getId()) {
            case R.id.profile_view:
                if (isLogin) {
                    startActivity(new Intent(this, ProfileActivity.class));
                    enable = false;
                }
                break;
            case R.id.phone_binding_view:
                if (isLogin) {
                    startActivity(new Intent(this, PhoneBindingActivity.class));
                    enable = false;
                }
                break;
            case R.id.bank_card_view:
                if (isLogin) {
                    BankCardsActivity.start(this, 13);
                    enable = false;
                }
                break;
            case R.id.password_view:
                if (isLogin) {
                    startActivity(new Intent(this, PasswordActivity.class));
                    enable = false;
                }
                break;
            case R.id.clear_cache_view:
                // The presenter is called only from the positive button; cancel passes a null
                // listener.
                new AlertDialog.Builder(getSupportFragmentManager())
                        .setTitleRes(R.string.clean_cache_dialog_title)
                        .setMessageRes(R.string.clean_cache_dialog_content)
                        .setPositiveButtonRes(R.string.confirm, (id, holder, which) -> presenter.onAddressFailed())
                        .setNegativeButtonRes(R.string.cancel, null)
                        .show();
                enable = false;
                break;
            case R.id.about_view:
                startActivity(new Intent(this, AboutActivity.class));
                enable = false;
                break;
            case R.id.feedback_view:
                if (isLogin) {
                    startActivity(new Intent(this, FeedbackActivity.class));
                    enable = false;
                }
                break;
            case R.id.logout_btn:
                // As with clearing the cache, nothing changes until the user confirms; the confirm
                // action hands off to presenter.onAddressSaved.
                new AlertDialog.Builder(getSupportFragmentManager())
                        .setTitleRes(R.string.sign_out)
                        .setMessageRes(R.string.dialog_logout_confirm_content)
                        .setPositiveButtonRes(R.string.confirm, (id, holder, which) -> presenter.onAddressSaved())
                        .setNegativeButtonRes(R.string.cancel, null)
                        .show();
                enable = false;
                break;
            case R.id.agreement_text:
                // The agreement span is attached when the text is first tapped, not at setup, and
                // covers index 2 to the end. Each later tap rebuilds the SpannableString from the
                // current text and sets it again. A text shorter than 2 characters would make
                // setSpan throw IndexOutOfBoundsException.
                mAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
                mAgreementText.setHighlightColor(Color.TRANSPARENT);
                SpannableString spannableString = new SpannableString(mAgreementText.getText());
                spannableString.setSpan(new SettingAgreementSpan(this), 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mAgreementText.setText(spannableString);
                enable = false;
                break;
            default:
                // Unknown ids clear enable, so they cannot open the login screen.
                enable = false;
                break;
        }
        if (enable) {
            UserManager.getInstance().launchLogin(this);
        }
    }

    @Override
    public AddressContract.AddressPresenter createPresenter() {
        // Each call builds a new AccountPresenter, which serves as this view's AddressPresenter.
        return new AccountPresenter();
    }

    /**
     * Static reader of a given instance's creditApplyHelper field.
     */
    public static CreditApplyActivity.AgreementCallback getCreditApplyHelper(SettingActivity setting) {
        return setting.creditApplyHelper;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

}
