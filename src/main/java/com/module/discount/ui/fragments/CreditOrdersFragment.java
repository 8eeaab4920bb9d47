/*
 * Shows a list of credit orders and their total amount, both from a CreditOrderPresenter. The
 * presenter calls showCreditOrders with the list and amount, calls showCreditOrderEmpty when there
 * are none, and shows errors through the container returned by getStateView. Tapping an order
 * opens its detail screen, and the error retry action asks the presenter to load again.
 */
package com.module.discount.ui.fragments;

import app.contract.CreditOrderContract;

import app.discount.presenter.CreditOrderPresenter;

import app.util.StringUtils;

import app.core.ErrorCallback;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.CreditOrder;
import com.module.discount.ui.activities.OrderDetailActivity;
import com.module.discount.ui.adapters.CreditOrdersAdapter;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.discount.ui.widget.RichRecyclerView;
import com.module.universal.base.MBaseFragment;

import java.util.List;

public class CreditOrdersFragment extends MBaseFragment<CreditOrderContract.CreditOrderPresenter> implements CreditOrderContract.CreditOrderView {
    @BindView(R.id.contentView)
    public DynamicFrameLayout mContentView;
    @BindView(R.id.orderList)
    public RichRecyclerView mOrderList;
    @BindView(R.id.amount)
    public AppCompatTextView mAmountText;
    @BindView(R.id.empty_tip)
    public AppCompatTextView mEmptyTipText;

    public CreditOrdersAdapter adapter;

    public CreditOrdersFragment() {
    }

    public static CreditOrdersFragment newInstance() {
        Bundle args = new Bundle();

        CreditOrdersFragment fragment = new CreditOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_credit_orders;
    }

    @Override
    public CreditOrderContract.CreditOrderPresenter createPresenter() {
        return new CreditOrderPresenter();
    }

    @Override
    public void initData() {
        // The adapter is created here and kept in a field because onViewReady and showCreditOrders
        // both use it.
        mOrderList.setAdapter(adapter = new CreditOrdersAdapter(getContext()));
    }

    @Override
    public void onViewReady() {
        adapter.setOnItemClickListener((vh, position) -> {
            CreditOrder order = adapter.getItem(position);
            // The detail screen is keyed by the order's repayment order number.
            OrderDetailActivity.start(getContext(), order.getRepaymentOrderNo());
        });

        // The retry action on the error state calls presenter.onCreditOrderLoaded to load again.
        mContentView.setErrorAction(v -> presenter.onCreditOrderLoaded());
    }

    @Override
    public void showCreditOrders(List<CreditOrder> orders, double amount) {
        // The amount is formatted through StringUtils.formatMoney, and the adapter's contents are
        // then replaced with the new list.
        mAmountText.setText(StringUtils.formatMoney(amount));
        adapter.replaceAll(orders);
    }

    @Override
    public ErrorCallback getStateView() {
        return mContentView;
    }

    @Override
    public void showCreditOrderEmpty() {
        // This only makes the empty tip visible.
        mEmptyTipText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
