/*
 * Profile screen backed by an AddAccountPresenter. A tap on the profile row, wired up by
 * ProfileActivity_ViewBinding, opens a dialog built from the portrait layout.
 */
package com.module.discount.ui.activities;

import app.contract.UserInfoContract;

import app.discount.presenter.AddAccountPresenter;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.User;
import com.module.universal.base.MBaseActivity;
import com.module.universal.dialog.AlertDialog;

public class ProfileActivity
    extends MBaseActivity<UserInfoContract.UserInfoPresenter>
    implements UserInfoContract.UserInfoView {

    @OnClick(R.id.view_profile)
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.view_profile:
                // The builder is given the support fragment manager. The dialog's view exists only
                // once it is created, so the radio group is looked up inside the view-created
                // callback.
                new AlertDialog.Builder(getSupportFragmentManager())
                    .setLayout(R.layout.discount_dialog_layout_portrait)
                    .setOnViewCreatedListener((dialog, v1) -> {
                        RadioGroup radioGroup = v1.findViewById(R.id.rg_button);
                        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                            // Any change of the checked button closes the dialog.
                            dialog.dismissAllowingStateLoss();
                        });
                    }).show();
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.discount_activity_profile;
    }

    @Override
    public void showUser(User user) {

    }

    @Override
    public void showRegion(String province, String city) {

    }

    @Override
    public void showNickname(String name) {

    }

    @Override
    public String getInputNickname() {
        return null;
    }

    @Override
    public UserInfoContract.UserInfoPresenter createPresenter() {
        return new AddAccountPresenter();
    }
}
