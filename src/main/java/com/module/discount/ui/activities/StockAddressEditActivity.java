/*
 * Screen for editing a stock address, driven by the presenter from createPresenter through the
 * view callbacks. Those callbacks fill the name, region and detail fields, swap the location
 * button with a progress bar, and close the screen. start passes an address and a choice flag in
 * the intent, while startForChoice passes only the flag. On save the presenter takes over, and
 * showStockAddressLoading writes the typed name and detail text onto the StockAddress the
 * presenter returns.
 */
package com.module.discount.ui.activities;

import app.contract.StockAddressContract;

import app.discount.presenter.StockAddressEditPresenter;

import app.util.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.StockAddress;
import com.module.universal.base.MBaseActivity;
import com.module.universal.widget.TitleBar;

/**
 * 编辑仓库地址界面
 */
public class StockAddressEditActivity extends MBaseActivity<StockAddressContract.StockAddressPresenter> implements StockAddressContract.StockAddressView {
    /**
     * Extra key for the StockAddress passed by start; startForChoice leaves it unset.
     */
    public static final String INTENT_ADDRESS_KEY = "INTENT_ADDRESS";

    @BindView(R.id.nav_title_bar) public TitleBar mTitleBar;
    @BindView(R.id.stock_address_name) public AppCompatEditText mNameEdit;
    @BindView(R.id.choose_address) public AppCompatTextView mRegionEdit;
    @BindView(R.id.detail_address) public AppCompatEditText mAddressDetailEdit;
    @BindView(R.id.btn_location) public AppCompatImageButton mBtnLocation;
    @BindView(R.id.location_progress) public ProgressBar mLocationProgress;

    public static void start(Context context, StockAddress address, boolean isChoiceEnabled) {
        Intent intent = new Intent(context, StockAddressEditActivity.class);
        intent.putExtra(INTENT_ADDRESS_KEY, address);
        // Same key string as StockAddressesActivity.INTENT_CHOICE_ADDRESS_KEY, written here as a
        // literal.
        intent.putExtra("INTENT_CHOICE_ADDRESS", isChoiceEnabled);
        context.startActivity(intent);
    }

    public static void startForChoice(Context context, boolean isChoiceEnabled) {
        Intent intent = new Intent(context, StockAddressEditActivity.class);
        intent.putExtra("INTENT_CHOICE_ADDRESS", isChoiceEnabled);
        context.startActivity(intent);
    }

    /**
     * One handler serves two views. The location button opens LocationSelectActivity without
     * asking for a result, and save hands control to the presenter.
     */
    @OnClick({R.id.btn_location, R.id.save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_location:
                startActivity(new Intent(this, LocationSelectActivity.class));
                break;
            case R.id.save:
                presenter.onStockAddressLoaded();
                break;
        }
    }

    @Override
    public StockAddressContract.StockAddressPresenter createPresenter() {
        return new StockAddressEditPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_address_edit;
    }

    @Override
    public void showStockAddressLoading() {
        // Sets the name and detail text on the StockAddress returned by the presenter; the region
        // text is not written back here.
        StockAddress address = presenter.getStockAddress();
        address.setStockName(StringUtils.getText(mNameEdit));
        address.setStockAddress(StringUtils.getText(mAddressDetailEdit));
    }

    @Override
    public void showStockAddressError(int stringRes) {
        // Errors are shown by replacing the title bar text with the given string resource.
        mTitleBar.setTitle(stringRes);
    }

    @Override
    public void hideStockAddress() {
        finish();
    }

    @Override
    public void showStockAddress(StockAddress address) {
        mNameEdit.setText(address.getStockName());
        // The region line is built from province, city and district through the address_format
        // string resource.
        mRegionEdit.setText(getString(R.string.address_format, address.getProvince(), address.getCity(), address.getDistrict()));
        mAddressDetailEdit.setText(address.getStockAddress());
        // Places the cursor after the last character of the name.
        mNameEdit.setSelection(mNameEdit.length());
    }

    @Override
    public void showStockAddressEmpty() {
        // Hides the location button and shows the spinner in its place; showStockAddressRetry and
        // showStockAddressName switch them back.
        mBtnLocation.setVisibility(View.GONE);
        mLocationProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStockAddressRetry() {
        mBtnLocation.setVisibility(View.VISIBLE);
        mLocationProgress.setVisibility(View.GONE);
    }

    @Override
    public void showStockAddressName(String name) {
        mBtnLocation.setVisibility(View.VISIBLE);
        mLocationProgress.setVisibility(View.GONE);
        mRegionEdit.setText(name);
    }
}
