/*
 * Binds the LoginActivity's tab layout, pager, simple-login panel, agreement checkbox and
 * agreement text, and attaches a separate click listener to each of the three buttons; unbind
 * clears those fields and listeners. The three view fields exist only so unbind can reach the
 * buttons again.
 */
package com.module.discount.ui.activities;

import app.listeners.LoginClickListener;
import app.listeners.LoginButtonClickListener;
import app.listeners.LoginHideSimpleClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.module.discount.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    public View view2131296447;

    public View view2131296388;

    public View view2131296387;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Defaults the lookup root to the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
        target.mSimpleLoginView = Utils.findRequiredView(source, R.id.simple_login, "field 'mSimpleLoginView'");
        target.mAgreementChecker = Utils.findRequiredViewAsType(source, R.id.agreement_checker, "field 'mAgreementChecker'", AppCompatCheckBox.class);
        target.mAgreementText = Utils.findRequiredViewAsType(source, R.id.agreement_text, "field 'mAgreementText'", AppCompatTextView.class);
        // The buttons are fetched as plain views with no activity field; a missing id throws, and
        // the quoted text only appears in that error.
        view = Utils.findRequiredView(source, R.id.btn_login_simple, "method 'onClick'");
        view2131296447 = view;

        // Each button gets its own listener object, built with this binding and the activity.
        view.setOnClickListener(new LoginClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        view2131296388 = view;

        view.setOnClickListener(new LoginButtonClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btn_hide_simple_login, "method 'onClick'");
        view2131296387 = view;

        view.setOnClickListener(new LoginHideSimpleClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mSimpleLoginView = null;
        target.mAgreementChecker = null;
        target.mAgreementText = null;

        // Listeners are detached before the stored views are dropped, so no listener built from
        // this binding stays on the buttons.
        view2131296447.setOnClickListener(null);
        view2131296447 = null;
        view2131296388.setOnClickListener(null);
        view2131296388 = null;
        view2131296387.setOnClickListener(null);
        view2131296387 = null;
    }
}
