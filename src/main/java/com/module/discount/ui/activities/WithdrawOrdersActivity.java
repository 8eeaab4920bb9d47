/*
 * Lists the user's shop orders with checkboxes so that a set of them can be withdrawn. Each check
 * goes to presenter.setOrderChecked. ShopOrderSelectPresenter answers through showOrder,
 * setAllChecked and setWithdrawEnabled. The withdraw button calls withdrawCheckedOrders, and the
 * presenter then calls startWithdraw with the ids and amount. That opens WithdrawActivity and
 * closes this screen. The indicator, divider and bottom bar are shown or hidden as the list
 * reports visibility changes.
 */
package com.module.discount.ui.activities;

import app.contract.ShopOrderContract;

import app.discount.presenter.ShopOrderSelectPresenter;

import app.core.ErrorCallback;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.ShopOrder;
import com.module.discount.ui.adapters.WithdrawOrdersAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;

import java.util.List;

public class WithdrawOrdersActivity extends MBaseActivity<ShopOrderContract.ShopOrderPresenter>
        implements ShopOrderContract.ShopOrderView, FinalRefreshRecyclerView.OnRefreshListener {
    @BindView(R.id.final_refresh_recycler_view) public FinalRefreshRecyclerView mOrderList;
    @BindView(R.id.line_withdraw_profile) public View mLineView;
    @BindView(R.id.view_withdraw_indicator) public View mIndicatorView;
    @BindView(R.id.view_withdraw_bottom_bar) public View mBottomBar;
    @BindView(R.id.button_withdraw_orders) public AppCompatButton mWithdrawBtn;
    @BindView(R.id.button_login_checker) public AppCompatCheckBox mChecker;

    public WithdrawOrdersAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_orders;
    }

    @Override
    public void initViews() {
        // 初始化视图
        adapter = new WithdrawOrdersAdapter(this);
        // The adapter must exist before initData attaches its event listener.
        mOrderList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // 设置刷新监听器
        mOrderList.setOnRefreshListener(this);
        // 添加事件监听器
        adapter.setOnEventListener((order, checked) -> {
            // Checking one order is reported to the presenter rather than handled in the adapter.
            presenter.setOrderChecked(order, checked);
        });
        mOrderList.setOnVisibilityChangeListener(visible -> {
            // Value 2 hides the indicator, divider and bottom bar together, and 0 shows them. Any
            // other value leaves them unchanged.
            if (visible == 2) {
                mIndicatorView.setVisibility(View.GONE);
                mLineView.setVisibility(View.GONE);
                mBottomBar.setVisibility(View.GONE);
            } else if (visible == 0) {
                mIndicatorView.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.VISIBLE);
                mBottomBar.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public ShopOrderContract.ShopOrderPresenter createPresenter() {
        return new ShopOrderSelectPresenter();
    }

    @Override
    public ErrorCallback getStateView() {
        return mOrderList;
    }

    @Override
    public void showOrders(List<ShopOrder> list) {
        adapter.setItems(list);
    }

    @Override
    public void showOrder(ShopOrder order) {
        // Passes the order's own checked flag so the adapter can redraw that single row.
        adapter.updateItem(order, order.isChecked());
    }

    @Override
    public void startWithdraw(String ids, String amount) {
        WithdrawActivity.startWithOrdersAndAmount(this, ids, amount);
        // Finishing means Back from WithdrawActivity does not return to this list.
        finish();
    }

    @Override
    public void stopRefreshing() {
        mOrderList.setRefreshing(false);
    }

    @Override
    public void setAllChecked(boolean checked) {
        // Only sets the select-all box. Calling setChecked from code does not run the box's click
        // handler.
        mChecker.setChecked(checked);
    }

    @Override
    public void setWithdrawEnabled(boolean enabled) {
        mWithdrawBtn.setEnabled(enabled);
    }

    @OnClick({R.id.button_withdraw_orders, R.id.button_login_checker})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_withdraw_orders:
                presenter.withdrawCheckedOrders();
                break;
            case R.id.button_login_checker:
                // The box has already toggled by the time the click arrives, so isChecked gives
                // the new state.
                presenter.checkAllOrders(mChecker.isChecked());
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes false to the presenter.
        presenter.setRefreshing(false);
    }
}
