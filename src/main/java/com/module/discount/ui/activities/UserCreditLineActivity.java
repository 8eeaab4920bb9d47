/*
 * Credit home screen. Pull-to-refresh asks the presenter to load credit info, and the presenter
 * answers through showCreditInfo, showCreditInfoEmpty and stopRefreshing. showCreditInfo counts
 * the amount text up from zero to the quota over 600 ms. Two text views open the credit orders
 * screen and the credit line screen.
 */
package com.module.discount.ui.activities;

import app.contract.CreditInfoContract;

import app.discount.presenter.CreditPresenter;

import app.util.NumberUtils;

import app.common.JsonUtils;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.CreditInfo;
import com.module.universal.base.MBaseActivity;

/**
 * 消费金首页
 */
public class UserCreditLineActivity extends MBaseActivity<CreditInfoContract.CreditInfoPresenter> implements CreditInfoContract.CreditInfoView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.user_credit_text) public AppCompatTextView mCreditAmountText;
    @BindView(R.id.refresh) public SwipeRefreshLayout mRefreshLayout;

    @OnClick({R.id.user_order_text, R.id.credit_profile_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_order_text: // 使用消费金支付的订单
                startActivity(new Intent(this, UserCreditOrdersActivity.class));
                break;
            case R.id.credit_profile_text: // 消费金额度界面
                startActivity(new Intent(this, SimpleCreditLineActivity.class));
                break;
        }
    }

    @Override
    public CreditInfoContract.CreditInfoPresenter createPresenter() {
        return new CreditPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_credit_line;
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
    }

    @Override
    public void onRefresh() {
        // A swipe starts a fresh load through the presenter, and the spinner stays until
        // stopRefreshing.
        presenter.onCreditInfoLoaded();
    }

    @Override
    public void stopRefreshing() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showCreditInfo(CreditInfo info) {
        // A zero quota returns early and leaves the existing text; only a nonzero quota animates.
        if (info.getCreditQuota().doubleValue() == 0.0) return;
        // Animates from 0 to the quota through JsonUtils.NUMBER_EVALUATOR. For a quota of 1500,
        // the text climbs through intermediate values and reaches the rounded quota after 600 ms.
        ValueAnimator animator = ValueAnimator.ofObject(JsonUtils.NUMBER_EVALUATOR, 0, info.getCreditQuota()).setDuration(600);
        animator.addUpdateListener(animation -> {
            // Each frame value is cast to double, so the evaluator must produce Double values.
            double value = (double) animation.getAnimatedValue();
            mCreditAmountText.setText(String.valueOf(NumberUtils.round2(value)));
        });
        animator.start();
    }

    @Override
    public void showCreditInfoEmpty() {
        // Empty info shows the refresh spinner instead of clearing the amount.
        mRefreshLayout.setRefreshing(true);
    }
}
