/*
 * Lists the customers under a parent user in a refreshable recycler view that the presenter fills
 * through showExtensionCustomers. Tapping a row opens SubordinateCustomerAmountActivity for that
 * customer's id, so this screen leads to the monthly amounts screen. The parent id travels as an
 * intent extra. Pull-to-refresh calls the presenter with false, and error retry calls it with
 * true.
 */
package com.module.discount.ui.activities;

import app.contract.SubordinateExtensionContract;

import app.discount.presenter.ExtensionListPresenter;

import app.core.ErrorCallback;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.ExtensionCustomer;
import com.module.discount.ui.adapters.SubordinateExtensionCustomersAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;

import java.util.List;

/**
 * 用户扩展的下级客户
 */
public class SubordinateExtensionActivity extends MBaseActivity<SubordinateExtensionContract.ExtensionCustomerPresenter> implements SubordinateExtensionContract.ExtensionCustomerView, FinalRefreshRecyclerView.OnRefreshListener {
    public static final String INTENT_PARENT_ID_KEY = "INTENT_PARENT_ID";

    @BindView(R.id.recycler_view) public FinalRefreshRecyclerView mCustomerList;

    public SubordinateExtensionCustomersAdapter adapter;

    public static void start(Context context, String parentId) {
        context.startActivity(new Intent(context, SubordinateExtensionActivity.class).putExtra(INTENT_PARENT_ID_KEY, parentId));
    }

    @Override
    public SubordinateExtensionContract.ExtensionCustomerPresenter createPresenter() {
        return new ExtensionListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subordinate_extension;
    }

    @Override
    public void initData() {
        mCustomerList.setOnRefreshListener(this);
        mCustomerList.setErrorAction(callback -> presenter.setExtensionCustomerEnabled(true));
    }

    @Override
    public void initViews() {
        mCustomerList.setAdapter(adapter = new SubordinateExtensionCustomersAdapter(this));

        // The click listener is attached right after the adapter is made, so it does not depend on
        // initData having run. The tapped item's getId value becomes the user id extra of the
        // amounts screen.
        adapter.setOnItemClickListener((holder, position) -> SubordinateCustomerAmountActivity.start(this, adapter.getItem(position).getId()));
    }

    @Override
    public ErrorCallback getStateView() {
        // Returns the list as the ErrorCallback, so error states go to the same widget as the
        // rows.
        return mCustomerList;
    }

    @Override
    public void stopRefreshing() {
        mCustomerList.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.setExtensionCustomerEnabled(false);
    }

    @Override
    public void showExtensionCustomers(List<ExtensionCustomer> customers) {
        adapter.replaceAll(customers);
    }
}
