/*
 * Lists stock addresses in a refreshable recycler view whose rows the presenter pushes in through
 * showStockAddressList, addStockAddress and removeStockAddress. A boolean held by the presenter,
 * read through isStockAddressListEnabled, decides what a row tap does. When it is true the screen
 * closes and posts the tapped address on EventTracker; otherwise the tap opens the editor. The
 * adapter is created in initViews and used in initData, so initViews must run first.
 */
package com.module.discount.ui.activities;

import app.contract.StockAddressListContract;

import app.discount.presenter.StockAddressListPresenter;

import app.core.ErrorCallback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.StockAddress;
import com.module.discount.ui.adapters.StockAddressesAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;

import java.util.List;

import app.event.EventTracker;

/**
 * 仓库地址列表界面
 */
public class StockAddressesActivity extends MBaseActivity<StockAddressListContract.StockAddressListPresenter> implements StockAddressListContract.StockAddressListView, FinalRefreshRecyclerView.OnRefreshListener {
    /**
     * Same key string that StockAddressEditActivity writes as a literal.
     */
    public static final String INTENT_CHOICE_ADDRESS_KEY = "INTENT_CHOICE_ADDRESS";

    @BindView(R.id.recycler_view) public FinalRefreshRecyclerView mStockAddressList;

    public StockAddressesAdapter adapter;

    public static void start(Context context, boolean isChoiceEnabled) {
        Intent intent = new Intent(context, StockAddressesActivity.class);
        intent.putExtra(INTENT_CHOICE_ADDRESS_KEY, isChoiceEnabled);
        context.startActivity(intent);
    }

    @Override
    public StockAddressListContract.StockAddressListPresenter createPresenter() {
        return new StockAddressListPresenter();
    }

    @Override
    public void initData() {
        mStockAddressList.setOnRefreshListener(this);
        // Retry after an error calls the presenter with true, while pull-to-refresh in onRefresh
        // passes false.
        mStockAddressList.setErrorAction(callback -> presenter.setStockAddressListEnabled(true));

        adapter.setOnItemClickListener((holder, position) -> {
            StockAddress address = adapter.getItem(position);
            if (presenter.isStockAddressListEnabled()) {
                // Closes this screen, then sends the chosen address under the
                // TAG_STOCK_ADDRESS_RESULT tag.
                finish();
                EventTracker.post("TAG_STOCK_ADDRESS_RESULT", address);
            } else {
                // Outside choice mode, a tap opens the editor with choice turned off.
                StockAddressEditActivity.start(this, address, false);
            }
        });
        // The adapter's own event also opens the editor, but passes the current flag through.
        adapter.setOnEventListener(address -> StockAddressEditActivity.start(this, address, presenter.isStockAddressListEnabled()));
    }

    @Override
    public void initViews() {
        mStockAddressList.setAdapter(adapter = new StockAddressesAdapter(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_address_list;
    }

    @Override
    public ErrorCallback getStateView() {
        return mStockAddressList;
    }

    @Override
    public void onRefresh() {
        presenter.setStockAddressListEnabled(false);
    }

    @Override
    public void stopRefreshing() {
        mStockAddressList.setRefreshing(false);
    }

    @Override
    public void showStockAddressList(List<StockAddress> addresses) {
        adapter.replaceAll(addresses);
    }

    @Override
    public void addStockAddress(StockAddress address) {
        // New addresses go to position 0, the top of the list.
        adapter.addItem(0, address);
    }

    @Override
    public void removeStockAddress(StockAddress address) {
        adapter.updateItem(address);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.stock_address_add).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        // The menu item has no id, so it is matched by its title text; any other item still
        // returns true.
        if (TextUtils.equals(item.getTitle(), getString(R.string.stock_address_add))) {
            StockAddressEditActivity.startForChoice(StockAddressesActivity.this, presenter.isStockAddressListEnabled());
        }
        return true;
    }
}
