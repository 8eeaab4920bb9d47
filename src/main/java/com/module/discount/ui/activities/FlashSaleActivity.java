/*
 * Lists flash-sale products under a countdown header, acting as the view side of a presenter. The
 * presenter pushes the status label, the hour, minute and second strings, and the product list
 * through the view callbacks. User actions go back to the presenter: pull-to-refresh and the error
 * page reload, and a product event asks to add that product. When the presenter answers with a
 * purchase limit, a number dialog picks the quantity and the order confirmation screen opens.
 */
package com.module.discount.ui.activities;

import app.contract.FlashSaleContract;

import app.discount.presenter.FlashSalePresenter;

import app.common.UserManager;
import app.core.ErrorCallback;

import android.view.View;
import android.widget.TextView;

import com.module.discount.R;
import com.module.discount.data.bean.FlashSaleProduct;
import com.module.discount.ui.adapters.FlashSaleAdapter;
import com.module.discount.ui.fragments.dialog.NumberSelectorDialog;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;

import java.util.List;

/**
 * 限时抢购: the sale's products and a countdown to its start or end.
 */
public class FlashSaleActivity extends MBaseActivity<FlashSaleContract.FlashSalePresenter>
        implements FlashSaleContract.FlashSaleView, FinalRefreshRecyclerView.OnRefreshListener {

    // Label before the countdown, by sale status (before start, ongoing, ended).
    private static final String[] STATUS_TEXTS = {"距开始", "距结束", "已结束"};

    /**
     * Assigned by FlashSaleActivity_ViewBinding, not looked up in this class.
     */
    public TextView mStatusText;
    public View mCountdownView;
    public TextView mHourText;
    public TextView mMinuteText;
    public TextView mSecondText;
    public FinalRefreshRecyclerView mProductList;

    public FlashSaleAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_flash_sale;
    }

    @Override
    public FlashSaleContract.FlashSalePresenter createPresenter() {
        return new FlashSalePresenter();
    }

    @Override
    public void initViews() {
        // The adapter is created here and kept in a field because initData registers its event
        // listener on it.
        mProductList.setAdapter(adapter = new FlashSaleAdapter(this));
    }

    @Override
    public void initData() {
        mProductList.setOnRefreshListener(this);
        // The error page retries with true, while pull-to-refresh passes false to the same
        // presenter call.
        mProductList.setErrorAction(v -> presenter.setRefreshing(true));
        adapter.setOnEventListener((v, product) -> presenter.addProduct(product));
    }

    @Override
    public void onRefresh() {
        presenter.setRefreshing(false);
    }

    @Override
    public void showStatus(int status) {
        // An unknown status keeps the previous label but still updates the countdown's visibility
        // below.
        if (status >= 0 && status < STATUS_TEXTS.length) {
            mStatusText.setText(STATUS_TEXTS[status]);
        }
        // After the end there is nothing left to count down.
        mCountdownView.setVisibility(status == FlashSaleContract.STATUS_ENDED ? View.GONE : View.VISIBLE);
    }

    /**
     * The countdown split into hours, minutes and seconds.
     */
    @Override
    public void showSaleInfo(String hours, String minutes, String seconds) {
        mHourText.setText(hours);
        mMinuteText.setText(minutes);
        mSecondText.setText(seconds);
    }

    @Override
    public void showProducts(List<FlashSaleProduct> products) {
        adapter.replaceAll(products);
    }

    /**
     * Asks how many to buy, from 1 to the product's purchase limit.
     */
    @Override
    public void showSearchResult(String productId, int max) {
        // The picked quantity goes straight to showHistory, which opens the order confirmation for
        // this product.
        NumberSelectorDialog.showNumberSelector(this, 1, max)
                .setOnNumberSelectedListener(q -> showHistory(productId, q));
    }

    @Override
    public void showHistory(String productId, int quantity) {
        // Passes the product id, the picked quantity and the constant 2 to the order confirmation
        // screen's own starter.
        OrderConfirmActivity.startWithExtras(getContext(), productId, quantity, 2);
    }

    @Override
    public void navigateToLogin() {
        UserManager.getInstance().launchLogin(this);
    }

    @Override
    public ErrorCallback getStateView() {
        // The list itself implements ErrorCallback, so the presenter's loading, empty and error
        // states are drawn inside it.
        return mProductList;
    }

    @Override
    public void stopRefreshing() {
        mProductList.setRefreshing(false);
    }
}
