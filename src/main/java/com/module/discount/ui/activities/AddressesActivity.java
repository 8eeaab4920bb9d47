/*
 * Address list screen with two modes read from presenter.isSelectMode(). In select mode, tapping
 * an address posts it on the TAG_ADDRESS_RESULT event and closes the screen; otherwise tapping
 * opens the editor. Edit events, long-press delete confirmation, pull-to-refresh, the error retry
 * and the add menu item are all routed to the presenter or the editor. The presenter pushes
 * results back through showAddresses, showAddress, showDeleted and showEdit, each a single adapter
 * call.
 */
package com.module.discount.ui.activities;

import app.contract.AddressListContract;

import app.core.ErrorCallback;

import app.discount.presenter.AddressListPresenter;

import app.event.EventTracker;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.Address;
import com.module.discount.ui.adapters.AddressesAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;
import com.module.universal.dialog.AlertDialog;

import java.util.List;

public class AddressesActivity extends MBaseActivity<AddressListContract.AddressListPresenter>
    implements AddressListContract.AddressListView, FinalRefreshRecyclerView.OnRefreshListener {

  public AddressesAdapter adapter;

  @BindView(R.id.address_list) public FinalRefreshRecyclerView mAddressList;

  /**
   * Extra key for the select-mode flag; AddressEditActivity writes it too.
   */
  public static final String CHOICE_EXTRA_KEY = "INTENT_CHOICE_ADDRESS";

  public static void startWithChoice(Context context, boolean isSelectMode) {
    Intent intent = new Intent(context, AddressesActivity.class);
    intent.putExtra(CHOICE_EXTRA_KEY, isSelectMode);
    context.startActivity(intent);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_addresses;
  }

  @Override public void initViews() {
    // Keeps the adapter in a field that initData uses to attach listeners.
    mAddressList.setAdapter(adapter = new AddressesAdapter(this));
  }

  @Override
  public void initData() {
    mAddressList.setOnRefreshListener(this);
    adapter.setOnItemClickListener((holder, position) -> {
      Address address = adapter.getItem(position);
      if (presenter.isSelectMode()) {
        // The chosen address leaves through the event tracker rather than an activity result, so a
        // receiver must be listening under this tag.
        EventTracker.post("TAG_ADDRESS_RESULT", address);
        finish();
      } else {
        // Outside select mode, the editor is opened with select mode off.
        AddressEditActivity.startWithAddress(this, address, false);
      }
    });
    adapter.setOnEventListener(address -> {
      // Unlike a row tap, the edit event passes the current select mode through to the editor.
      AddressEditActivity.startWithAddress(this, address, presenter.isSelectMode());
    });
    adapter.setOnItemLongClickListener((holder, position) -> {
      new AlertDialog.Builder(getSupportFragmentManager()).setTitleRes(R.string.address_delete_title)
          .setMessageRes(R.string.address_delete_message)
          .setPositiveButtonRes(R.string.action_ok, (dialog, view, which) -> presenter.onSelect(adapter.getItem(position)))
          .setNegativeButtonRes(R.string.action_cancel, null)
          .show();
      // Returning true consumes the long press.
      return true;
    });
    // The error retry calls setManaging(true), while pull-to-refresh calls setManaging(false).
    mAddressList.setErrorAction(v -> presenter.setManaging(true));
  }

  @Override public AddressListContract.AddressListPresenter createPresenter() {
    return new AddressListPresenter();
  }

  @Override public ErrorCallback getStateView() {
    return mAddressList;
  }

  @Override public void stopRefreshing() {
    mAddressList.setRefreshing(false);
  }

  @Override public void showAddresses(List<Address> target) {
    adapter.replaceAll(target);
  }

  @Override public void showAddress(Address target) {
    adapter.addAddress(target);
  }

  @Override public void showDeleted(Address target) {
    adapter.removeItem(target);
  }

  @Override public void showEdit(Address target) {
    adapter.updateAddress(target);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(R.string.action_add).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean handleMenuItem(MenuItem menuItem) {
    // Items are matched by title, so this branch runs only while the add item's title equals the
    // action_add string.
    if (TextUtils.equals(menuItem.getTitle(), getString(R.string.action_add))) {
      AddressEditActivity.startWithChoice(this, presenter.isSelectMode());
    }
    // Every item is reported as handled, including items other than add.
    return true;
  }

  @Override public void onRefresh() {
    presenter.setManaging(false);
  }
}
