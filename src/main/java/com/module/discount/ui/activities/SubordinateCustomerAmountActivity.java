/*
 * Shows one user's monthly order amounts in a refreshable list. The presenter fills the list
 * through showMonthlyOrderAmounts and ends the refresh spinner through stopRefreshing. The user id
 * travels in the intent extra set by start. Pull-to-refresh calls the presenter with false, and
 * the error view's retry calls it with true.
 */
package com.module.discount.ui.activities;

import app.contract.MonthlyAmountContract;

import app.discount.presenter.UserDetailPresenter;

import app.core.ErrorCallback;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.MonthlyOrderAmount;
import com.module.discount.ui.adapters.SubordinateCustomerAmountAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;

import java.util.List;

/**
 * 用户每个月的交易额列表
 */
public class SubordinateCustomerAmountActivity extends MBaseActivity<MonthlyAmountContract.MonthlyAmountPresenter> implements MonthlyAmountContract.MonthlyAmountView, FinalRefreshRecyclerView.OnRefreshListener {
    public static final String INTENT_USER_ID_KEY = "INTENT_USER_ID";

    @BindView(R.id.recycler_view) public FinalRefreshRecyclerView mAmountList;

    public SubordinateCustomerAmountAdapter adapter;

    public static void start(Context context, String userId) {
        context.startActivity(new Intent(context, SubordinateCustomerAmountActivity.class).putExtra(INTENT_USER_ID_KEY, userId));
    }

    @Override
    public MonthlyAmountContract.MonthlyAmountPresenter createPresenter() {
        return new UserDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subordinate_user_detail;
    }

    @Override
    public void initData() {
        mAmountList.setOnRefreshListener(this);
        mAmountList.setErrorAction(callback -> presenter.setMonthlyAmountEnabled(true));
    }

    @Override
    public void initViews() {
        // The adapter is created here and kept in a field so showMonthlyOrderAmounts can reach it
        // later.
        mAmountList.setAdapter(adapter = new SubordinateCustomerAmountAdapter(this));
    }

    @Override
    public ErrorCallback getStateView() {
        // The list itself is returned as the ErrorCallback, so the widget that holds the rows also
        // takes the error calls.
        return mAmountList;
    }

    @Override
    public void stopRefreshing() {
        mAmountList.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.setMonthlyAmountEnabled(false);
    }

    @Override
    public void showMonthlyOrderAmounts(List<MonthlyOrderAmount> amounts) {
        // Replaces the rows as a whole rather than appending to them.
        adapter.replaceAll(amounts);
    }
}
