/*
 * Form for publishing or editing a company location, acting as the view for a presenter that owns
 * the location object. The locate button disables itself and starts locating. The presenter
 * re-enables it through hideLocating, requestPermission or showMessage, and showMessage also
 * carries the address text. Submitting copies the four text fields into the presenter's location
 * and asks the presenter to continue. The presenter may then open the claim screen through
 * showAddress or fill the form through showLocation, and after a save it calls showMessageRes,
 * which shows a toast and closes the screen.
 */
package com.module.discount.ui.activities;

import app.contract.LbsSelectContract;

import app.discount.presenter.LocationPickPresenter;

import app.util.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.module.discount.R;
import com.module.discount.data.bean.LbsInfo;
import com.module.universal.base.MBaseActivity;
import com.module.universal.widget.TitleBar;

/**
 * 发布 / 编辑公司位置. Opened without extras it publishes a new location; "INTENT_LBS_INFO" edits
 * one, and "INTENT_LBS_CHOICE" returns the saved location as "TAG_LOCATION_RESULT".
 */
public class LocationReleaseActivity extends MBaseActivity<LbsSelectContract.LbsSelectPresenter>
        implements LbsSelectContract.LbsSelectView {

    public TitleBar mTitleBar;
    public AppCompatTextView mNameLabel;
    public AppCompatEditText mNameEdit;
    public AppCompatEditText mBusinessEdit;
    public AppCompatTextView mContactText;
    public AppCompatEditText mContactEdit;
    public AppCompatEditText mPhoneEdit;
    public AppCompatTextView mAddressText;
    public AppCompatImageButton mBtnLocation;

    /**
     * 编辑已有的位置
     */
    public static void start(Context context, LbsInfo info, boolean choice) {
        Intent intent = new Intent(context, LocationReleaseActivity.class);
        // The info travels as an intent extra, so LbsInfo must be Parcelable or Serializable for
        // this putExtra to compile.
        intent.putExtra("INTENT_LBS_INFO", info);
        // Neither extra is read in this class itself.
        intent.putExtra("INTENT_LBS_CHOICE", choice);
        context.startActivity(intent);
    }

    /**
     * 发布新的位置; with choice the saved location is posted back and the screen closes.
     */
    public static void startForChoice(Activity activity, boolean choice) {
        Intent intent = new Intent(activity, LocationReleaseActivity.class);
        intent.putExtra("INTENT_LBS_CHOICE", choice);
        // Started with startActivity, not for a result, so nothing comes back through
        // onActivityResult.
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_release;
    }

    @Override
    public LbsSelectContract.LbsSelectPresenter createPresenter() {
        return new LocationPickPresenter();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.button_location) {
            // Disabled until a result, a failure or a save ends the locating.
            mBtnLocation.setEnabled(false);
            presenter.startLocate();
        } else {
            // 提交: the form goes into the presenter's info, which keeps the located address.
            LbsInfo info = presenter.getLocation();
            // Only these four inputs are copied; the address shown in mAddressText is not read
            // back from the view.
            info.setCompanyName(StringUtils.getText(mNameEdit));
            info.setMainBusiness(StringUtils.getText(mBusinessEdit));
            info.setContacts(StringUtils.getText(mContactEdit));
            info.setContactPhone(StringUtils.getText(mPhoneEdit));
            // false: the server first looks for similar locations that could be claimed.
            presenter.setLocating(false);
        }
    }

    /**
     * Called when similar locations already exist: offer to claim one of them.
     */
    @Override
    public void showAddress(String name, String phone) {
        LocationClaimActivity.start(this, name, phone);
    }

    @Override
    public void showLocation(LbsInfo info) {
        // Overwrites all four inputs and the address label with the given location's values.
        mNameEdit.setText(info.getCompanyName());
        mBusinessEdit.setText(info.getMainBusiness());
        mContactEdit.setText(info.getContacts());
        mPhoneEdit.setText(info.getContactPhone());
        mAddressText.setText(info.getAddress());
    }

    /**
     * Locating failed or was refused; the button asks for the permission again.
     */
    @Override
    public void requestPermission() {
        mBtnLocation.setEnabled(true);
    }

    @Override
    public void hideLocating() {
        // Re-enables the locate button that onClick disabled.
        mBtnLocation.setEnabled(true);
    }

    /**
     * Only called once the location has been saved: tell the user and close.
     */
    @Override
    public void showMessageRes(int stringRes) {
        showToast(stringRes);
        finish();
    }

    /**
     * The presenter reports the located or picked address here.
     */
    @Override
    public void showMessage(String text) {
        mBtnLocation.setEnabled(true);
        // Also ends the wait for locating, so the button can be used again.
        mAddressText.setText(text);
    }
}
