/*
 * Edit screen for one shipping address, driven by an AddressEditPresenter whose getAddress object
 * is edited in place. Callers launch it through the static starters, which pass the address (left
 * out for a new one) and the select-mode flag as intent extras. The region picker writes province,
 * city and district straight into that Address. Name, phone, detail text and the default flag are
 * copied in from the form only in showSaveSuccess, and the submit button hands off to
 * presenter.saveAddress.
 */
package com.module.discount.ui.activities;

import app.contract.AddressEditContract;

import app.discount.presenter.AddressEditPresenter;

import app.util.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.Address;
import com.module.discount.ui.fragments.dialog.AddressSelectorDialog;
import com.module.universal.base.MBaseActivity;
import com.module.universal.widget.TitleBar;

import java.util.Locale;

public class AddressEditActivity extends MBaseActivity<AddressEditContract.AddressEditPresenter> implements AddressEditContract.AddressEditView {

  /**
   * Extra key for the Address passed by startWithAddress; startWithChoice leaves it out.
   */
  public static final String ADDRESS_EXTRA_KEY = "INTENT_ADDRESS";

  @BindView(R.id.titleBar) public TitleBar mTitleBar;
  @BindView(R.id.address_name_title) public TextView mNameText;
  @BindView(R.id.address_name) public AppCompatEditText mNameEdit;
  @BindView(R.id.address_phone) public AppCompatEditText mPhoneEdit;
  @BindView(R.id.address_area) public AppCompatTextView mRegionEdit;
  @BindView(R.id.address_details) public AppCompatEditText mAddressEdit;
  @BindView(R.id.address_default) public SwitchCompat mSwitch;
  @BindView(R.id.address_submit_button) public AppCompatButton mSubmitBtn;

  /**
   * Opens the editor on an existing address. The flag goes under AddressesActivity's
   * CHOICE_EXTRA_KEY, so both screens share one key for select mode.
   */
  public static void startWithAddress(Context context, Address target, boolean isSelectMode) {
    Intent intent = new Intent(context, AddressEditActivity.class);
    intent.putExtra(ADDRESS_EXTRA_KEY, target);
    intent.putExtra(AddressesActivity.CHOICE_EXTRA_KEY, isSelectMode);
    context.startActivity(intent);
  }

  /**
   * Opens the editor with no address extra; the list screen's add menu item uses this.
   */
  public static void startWithChoice(Context context, boolean isSelectMode) {
    Intent intent = new Intent(context, AddressEditActivity.class);
    intent.putExtra(AddressesActivity.CHOICE_EXTRA_KEY, isSelectMode);
    context.startActivity(intent);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_address_edit;
  }

  @Override public void initViews() {
    mNameEdit = findViewById(R.id.address_name);
    mPhoneEdit = findViewById(R.id.address_phone);
    mRegionEdit = findViewById(R.id.address_area);
    mAddressEdit = findViewById(R.id.address_details);
    mSwitch = findViewById(R.id.address_default);
    mNameText.setText(StringUtils.mask(getString(R.string.address_name_title), 0, 3, 4));
  }

  /**
   * Presenter messages appear as the title bar text.
   */
  @Override public void showMessageRes(int messageRes) {
    mTitleBar.setTitle(messageRes);
  }

  @Override
  public void showAddress(Address address) {
    mNameEdit.setText(address.getReceiverName());
    mPhoneEdit.setText(address.getReceiverPhone());
    // The parts are joined with two spaces, so province A, city B and district C show as "A  B
    // C". The region picker callback formats the same fields with the item_address_details string
    // instead.
    mRegionEdit.setText(String.format(Locale.getDefault(), "%s  %s  %s", address.getReceiverProvince(),
        address.getReceiverCity(), address.getReceiverDistrict()));
    mAddressEdit.setText(address.getReceiverAddress());
    mSwitch.setChecked(address.isDefault());
    // Moves the cursor to the end of the prefilled name so typing appends to it.
    mNameEdit.setSelection(mNameEdit.length());
  }

  @Override public void showSaveSuccess() {
    // Copies the text fields and the switch into the presenter's Address. The region is not read
    // from mRegionEdit, because the picker callback has already written it there.
    Address saved = presenter.getAddress();
    saved.setReceiverName(StringUtils.getText(mNameEdit));
    saved.setReceiverPhone(StringUtils.getText(mPhoneEdit));
    saved.setReceiverAddress(StringUtils.getText(mAddressEdit));
    saved.setDefault(mSwitch.isChecked());
  }

  /**
   * Ends the edit flow by finishing the activity.
   */
  @Override public void showLoading2() {
    finish();
  }

  @Override public AddressEditContract.AddressEditPresenter createPresenter() {
    return new AddressEditPresenter();
  }

  @OnClick({ R.id.address_area, R.id.address_submit_button }) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.address_area:
        // The callback updates the presenter's Address before the label, so the region that gets
        // saved matches the one shown.
        AddressSelectorDialog.openSelector(this, (province, city, district) -> {
          Address address = presenter.getAddress();
          address.setReceiverProvince(province);
          address.setReceiverCity(city);
          address.setReceiverDistrict(district);
          mRegionEdit.setText(getString(R.string.item_address_details, province, city, district));
        });
        break;
      case R.id.address_submit_button:
        // Hands the save to the presenter; form values reach its Address only through
        // showSaveSuccess.
        presenter.saveAddress();
        break;
    }
  }
}
