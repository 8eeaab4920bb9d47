/*
 * Merchant home screen that shows the withdrawable and total amounts plus four order counters, and
 * sends taps on entry buttons and counters to other screens or to presenter calls. Pull-to-refresh
 * reaches the presenter through onRefresh, and the presenter answers through showShopOrderPandect,
 * stopRefreshing and the other view callbacks. initViews renders a default ShopOrderPandect so the
 * counters have text before any data arrives, and onPostCreateDone aligns the two amount texts
 * once layout is done. The options menu adds one item that opens the withdrawal records.
 */
package com.module.discount.ui.activities;

import app.contract.ShopOrderPandectContract;

import app.discount.presenter.ShopManagerPresenter;

import app.util.StringUtils;

import app.common.BadgeManager;
import app.common.UserManager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.Shop;
import com.module.discount.data.bean.ShopOrderPandect;
import com.module.universal.base.MBaseActivity;

/**
 * 商户管理（中心）首页
 */
public class ShopManagerActivity extends MBaseActivity<ShopOrderPandectContract.ShopOrderPandectPresenter>
        implements ShopOrderPandectContract.ShopOrderPandectView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRefreshLayout)
    public SwipeRefreshLayout mRefreshLayout;
    // 可提现金额
    @BindView(R.id.mWithdrawAmountText)
    public AppCompatTextView mWithdrawAmountText;
    @BindView(R.id.mAmountLabel)
    public View mWithdrawAmountLabel;
    // 总金额
    @BindView(R.id.mTotalAmountText)
    public AppCompatTextView mTotalAmountText;
    // 提现
    @BindView(R.id.mWithdrawBtn)
    public AppCompatButton mWithdrawBtn;
    @BindView(R.id.mOrderTodayText)
    public AppCompatTextView mOrderToadyText;
    // 待付款
    @BindView(R.id.mOrderPendingPaymentText)
    public AppCompatTextView mOrderPendingPaymentText;
    // 待发货
    @BindView(R.id.mOrderPendingShipText)
    public AppCompatTextView mOrderPendingShipText;
    // 已完成(待评价)
    @BindView(R.id.mOrderCompletedText)
    public AppCompatTextView mOrderCompletedText;

    @OnClick({R.id.mWithdrawBtn, R.id.mShopInfoBtn, R.id.mShowSingleShopBtn, R.id.mProductsBtn, R.id.mProductEditorBtn,
            R.id.mBtnAllOrders, R.id.mBtnStockAddresses, R.id.mTradeBtn,
            R.id.mFullReductionBtn,
            R.id.mOrderTodayText, R.id.mOrderPendingPaymentText,
            R.id.mOrderPendingShipText, R.id.mOrderCompletedText})
    public void onClick(View v) {
        // Every id in the @OnClick list has its own case here.
        switch (v.getId()) {
            // The withdraw and trade buttons open no screen themselves; they pass control to
            // presenter calls.
            case R.id.mWithdrawBtn:
                presenter.onShopOrderPandectFailed();
                break;
            // 查看商品管理
            case R.id.mProductsBtn:
                startActivity(new Intent(this, ProductManagerActivity.class));
                break;
            case R.id.mProductEditorBtn:
                startActivity(new Intent(this, ProductEditActivity.class));
                break;
            case R.id.mShowSingleShopBtn:
                // Opens the single-shop page for the shop id held by UserManager.
                SingleShopActivity.start(this, UserManager.getInstance().getShopId());
                break;
            case R.id.mShopInfoBtn:
                startActivity(new Intent(this, ShopDetailActivity.class));
                break;
            case R.id.mBtnAllOrders:
                // The first argument selects the order list: -1 for all orders, 10 for today, 1
                // for pending payment, 2 for pending shipment and 11 for completed. Every call
                // passes 11 as the second argument.
                ShopOrdersActivity.startWithStatus(this, -1, 11);
                break;
            case R.id.mBtnStockAddresses:
                StockAddressesActivity.start(this, false);
                break;
            case R.id.mTradeBtn:
                presenter.onShopOrderPandectError(null);
                break;
            case R.id.mFullReductionBtn:
                startActivity(new Intent(this, FullReductionActivity.class));
                break;
            case R.id.mOrderTodayText:
                ShopOrdersActivity.startWithStatus(this, 10, 11);
                break;
            case R.id.mOrderPendingPaymentText:
                ShopOrdersActivity.startWithStatus(this, 1, 11);
                break;
            case R.id.mOrderPendingShipText:
                ShopOrdersActivity.startWithStatus(this, 2, 11);
                break;
            case R.id.mOrderCompletedText:
                ShopOrdersActivity.startWithStatus(this, 11, 11);
                break;
        }
    }

    @Override
    public void onPostCreateDone() {
        // Posting to the decor view delays the measurement until after layout, when getWidth
        // returns real sizes instead of 0.
        getWindow().getDecorView().post(() -> {
            // 对齐布局
            int paddingEnd = mWithdrawAmountLabel.getWidth() - mWithdrawBtn.getWidth() + mWithdrawAmountText.getPaddingStart();
            mWithdrawAmountText
                    .setPaddingRelative(mWithdrawAmountText.getPaddingStart(), 0, paddingEnd, 0);
            mTotalAmountText.setPaddingRelative(mWithdrawAmountText.getPaddingStart(),
                    0, paddingEnd, 0);
        });
    }

    @Override
    public void initData() {
        // Registers this activity as the refresh listener, so a pull-down calls onRefresh.
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        showShopOrderPandect(new ShopOrderPandect()); // 显示默认的信息
        // The pending shop-order badge is attached to the all-orders button.
        View badge = findViewById(R.id.mBtnAllOrders);
        BadgeManager.getInstance().bindShopPendingBadge(badge);
    }

    @Override
    public ShopOrderPandectContract.ShopOrderPandectPresenter createPresenter() {
        return new ShopManagerPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_activity_shop_manager;
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        // Only the item whose title matches shop_hint2 does anything, but every item is reported
        // as handled.
        if (TextUtils.equals(item.getTitle(), getString(R.string.shop_hint2))) {
            // 提现记录
            WithdrawRecordsActivity.start(this, 11);
        }
        return true;
    }

    @Override
    public void stopRefreshing() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showShopOrderPandect(ShopOrderPandect data) {
        // A missing Shop leaves the two amount texts as they were, while the four counters are
        // always rewritten.
        Shop shop = data.getShop();
        if (shop != null) {
            mWithdrawAmountText.setText(StringUtils.formatAmount(shop.getWithdrawAmountString()));
            mTotalAmountText.setText(StringUtils.formatAmount(shop.getShopMoney()));
        }
        mOrderToadyText.setText(getString(R.string.today_order, data.getOrderToday()));
        mOrderPendingPaymentText.setText(getString(R.string.pending_payment_order, data.getOrderPendingPayment()));
        mOrderPendingShipText.setText(getString(R.string.pending_ship_order, data.getOrderPendingShip()));
        // The completed counter is filled from the pending-comment count.
        mOrderCompletedText.setText(getString(R.string.completed_order, data.getOrderPendingComment()));
    }

    @Override
    public void showShopOrderPandectEmpty() {
        // Shows the spinner; stopRefreshing hides it again.
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showShopOrderPandectRetry() {
        startActivity(new Intent(this, WithdrawOrdersActivity.class));
    }

    @Override
    public void showShopOrderPandectLoading() {
        UserLocationsActivity.startForChoice(this, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.add(R.string.shop_hint2);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Returns the base class's result, so the base class decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onRefresh() {
        // The spinner keeps turning until the presenter calls stopRefreshing.
        presenter.onShopOrderPandectLoaded();
    }
}
