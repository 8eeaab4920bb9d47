/*
 * Login screen with two tabbed login fragments, a simple login panel and an agreement checkbox
 * whose label holds a span. Both login buttons go through onClick, which calls
 * presenter.onReservationLoaded only while the checkbox is ticked and shows a toast otherwise. The
 * view callback showReservationMessage opens PraiseActivity with the given code. A register entry
 * in the options menu opens RegisterActivity, and mPendingApply is exposed to outside code through
 * static accessors.
 */
package com.module.discount.ui.activities;

import app.contract.ReservationContract;

import app.discount.presenter.WechatAuthPresenter;

import app.listeners.LoginAgreementSpan;
import app.listeners.LoginHideAnimListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.module.discount.R;
import com.module.discount.ui.fragments.CodeLoginFragment;
import com.module.discount.ui.fragments.PasswordLoginFragment;
import com.module.universal.base.MBaseActivity;

import toast.ToastUtils;

public class LoginActivity extends MBaseActivity<ReservationContract.ReservationPresenter> implements ReservationContract.ReservationView {
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;

    @BindView(R.id.pager)
    public ViewPager mViewPager;

    @BindView(R.id.simple_login)
    public View mSimpleLoginView;

    @BindView(R.id.agreement_checker)
    public AppCompatCheckBox mAgreementChecker;

    @BindView(R.id.agreement_text)
    public AppCompatTextView mAgreementText;

    /**
     * No instance method here reads or writes this; only getPendingApply and setPendingApply touch
     * it.
     */
    public CreditApplyActivity.AgreementCallback mPendingApply;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        // With autoRefresh true, the TabLayout follows adapter changes, so the tabs fill in when
        // the adapter is set on the next line.
        mTabLayout.setupWithViewPager(mViewPager, true);
        mViewPager.setAdapter(new LoginPagerAdapter(this, getSupportFragmentManager()));

        // LinkMovementMethod routes taps in the text to its spans, and the transparent highlight
        // hides the pressed-link background.
        mAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementText.setHighlightColor(Color.TRANSPARENT);

        final SpannableString spannableString = new SpannableString(mAgreementText.getText());
        // Characters from index 7 to the end carry the span while the first seven stay plain, so
        // the label must be at least seven characters long or setSpan throws.
        spannableString.setSpan(new LoginAgreementSpan(this), 7, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAgreementText.setText(spannableString);
    }

    @Override
    public void showReservationMessage(final String reservationCode) {
        PraiseActivity.start(this, reservationCode);
    }

    @OnClick(value={R.id.btn_login_simple, R.id.btn_login, R.id.btn_hide_simple_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_hide_simple_login:
                hideSimpleLogin();
                break;

            case R.id.btn_login_simple:
            case R.id.btn_login:
                // Both login buttons share this check; with the box unticked, the
                // reservation_cancel toast is shown and the presenter is not called.
                if (mAgreementChecker.isChecked()) {
                    presenter.onReservationLoaded();
                } else {
                    ToastUtils.showToast(getContext(), R.string.reservation_cancel);
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item has no id, so handleMenuItem recognises it by comparing its title text.
        menu.add(R.string.credit_entry_register).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        if (item.getTitle().equals(getString(R.string.credit_entry_register))) {
            startActivity(new Intent(this, RegisterActivity.class));
            return true;
        }

        return super.handleMenuItem(item);
    }

    private void hideSimpleLogin() {
        // Fades the panel out while sliding it down by its own height, e.g. 240 pixels for a
        // 240-pixel panel.
        mSimpleLoginView.animate().alpha(0f).translationY(mSimpleLoginView.getHeight()).setListener(new LoginHideAnimListener(this)).start();
    }

    @Override
    public ReservationContract.ReservationPresenter createPresenter() {
        return new WechatAuthPresenter();
    }

    /**
     * Both fragments are built once in the constructor and returned as they are, so getItem covers
     * exactly positions 0 and 1, matching getCount.
     */
    private static class LoginPagerAdapter extends FragmentPagerAdapter {
        public final Context context;
        public final Fragment[] fragments;

        public LoginPagerAdapter(final Context context, final FragmentManager fragmentManager) {
            super(fragmentManager);
            this.context = context;

            fragments = new Fragment[2];
            fragments[0] = CodeLoginFragment.newInstance();
            fragments[1] = PasswordLoginFragment.newInstance();
        }

        @NonNull
        @Override
        public Fragment getItem(final int position) {
            return fragments[position];
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(final int position) {
            // Position 0 is the verification-code tab; any other position gets the password title.
            return context.getString(position == 0 ? R.string.tip_verification_code_login : R.string.tip_password_login);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    public static CreditApplyActivity.AgreementCallback getPendingApply(LoginActivity activity) {
        return activity.mPendingApply;
    }

    /**
     * Stores the callback and returns it, so the call can be used as an expression.
     */
    public static CreditApplyActivity.AgreementCallback setPendingApply(LoginActivity activity, CreditApplyActivity.AgreementCallback creditApplyHelper) {
        activity.mPendingApply = creditApplyHelper;
        return creditApplyHelper;
    }
}
