/*
 * Shows the total and the available credit amounts, counting each one up from zero over 600 ms
 * when the presenter delivers a CreditInfo. Pull-to-refresh asks the presenter to reload through
 * onCreditInfoLoaded. stopRefreshing turns the spinner off and showCreditInfoEmpty turns it on.
 */
package com.module.discount.ui.activities;

import app.contract.CreditInfoContract;

import app.discount.presenter.CreditPresenter;

import app.util.NumberUtils;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.CreditInfo;
import com.module.universal.base.MBaseActivity;

import app.common.JsonUtils;

/**
 * 显示信用额度界面
 */
public class SimpleCreditLineActivity extends MBaseActivity<CreditInfoContract.CreditInfoPresenter> implements CreditInfoContract.CreditInfoView, SwipeRefreshLayout.OnRefreshListener {

  @Override
  public int getLayoutId() {
    return R.layout.fragment_simple_credit_line;
  }

  @BindView(R.id.swipe_refresh_layout) public SwipeRefreshLayout mRefreshLayout;
  @BindView(R.id.text_credit_amount_all) public AppCompatTextView mCreditAmountText;
  @BindView(R.id.text_can_use_amount) public AppCompatTextView mCreditAmountAllText;

  @Override
  public void initViews() {
    mRefreshLayout.setColorSchemeResources(R.color.colorAccent);
  }

  @Override
  public void initData() {
    mRefreshLayout.setOnRefreshListener(this);
  }

  @Override
  public void showCreditInfo(CreditInfo creditInfo) {
    // 显示累计额度
    if (creditInfo.getSumCreditQuota().doubleValue() == 0) {
      return;
    }
    // Animates from 0 to the total through JsonUtils.NUMBER_EVALUATOR. Each frame casts the value
    // to Double, so the evaluator must produce Double values.
    ValueAnimator animator = ValueAnimator.ofObject(JsonUtils.NUMBER_EVALUATOR, 0, creditInfo.getSumCreditQuota()).setDuration(600);
    // The total is written to mCreditAmountAllText, which the binding ties to text_can_use_amount.
    animator.addUpdateListener(animation -> mCreditAmountAllText.setText(String.valueOf(NumberUtils.round2(((Double) animation
            .getAnimatedValue()).doubleValue()))));
    animator.start();
    // 显示可用额度
    if (creditInfo.getCreditQuota().doubleValue() == 0) {
      return;
    }
    // Runs the same animation for the available quota, writing it to mCreditAmountText, which is
    // bound to text_credit_amount_all. Both animators run at the same time.
    ValueAnimator creditAnimator = ValueAnimator.ofObject(JsonUtils.NUMBER_EVALUATOR, 0, creditInfo.getCreditQuota()).setDuration(600);
    creditAnimator.addUpdateListener(animation -> mCreditAmountText.setText(String.valueOf(NumberUtils.round2(((Double) animation
            .getAnimatedValue()).doubleValue()))));
    creditAnimator.start();
  }

  @Override
  public void stopRefreshing() {
    mRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showCreditInfoEmpty() {
    // 立即加载进度条
    mRefreshLayout.setRefreshing(true);
  }

  @Override
  public void onRefresh() {
    // Each pull-to-refresh triggers a fresh load through the presenter.
    presenter.onCreditInfoLoaded();
  }

  @Override
  public CreditInfoContract.CreditInfoPresenter createPresenter() {
    return new CreditPresenter();
  }
}
