/*
 * Shows a red-envelope amount with pull-to-refresh, updated by a presenter. A refresh gesture
 * calls presenter.loadCode(), and the result comes back through showCode(), which renders the
 * value as the amount. stopRefreshing() and hideLoading() both end the spinner.
 */
package com.module.discount.ui.activities;

import app.contract.ShareCodeContract;

import app.discount.presenter.ShopPresenter;

import app.util.StringUtils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.module.discount.R;
import com.module.universal.base.MBaseActivity;

/**
 * 红包
 */
public class RedEnvelopesActivity extends MBaseActivity<ShareCodeContract.ShareCodePresenter> implements
        ShareCodeContract.ShareCodeView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.coupon_refresh_layout)
    public SwipeRefreshLayout mRefreshLayout; // 刷新(界面)
    @BindView(R.id.coupon_dash_value_text)
    public AppCompatTextView mAmountText; // 金额(界面)

    /**
     * 设置金额
     *
     * @param amount 金额数量
     */
    private void setAmountText(String amount) {
        // 首字符缩小显示
        String originAmount = StringUtils.formatAmount(amount);
        SpannableString spannableString = new SpannableString(originAmount);
        // Shrinks only the character at index 0 to 55% size; the formatted string must have at
        // least one character for this span.
        spannableString.setSpan(new RelativeSizeSpan(0.55F), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAmountText.setText(spannableString);
    }

    @Override
    public int getLayoutId() {
        return R.layout.discount_activity_red_envelopes;
    }

    @Override
    public ShareCodeContract.ShareCodePresenter createPresenter() {
        return new ShopPresenter();
    }

    @Override
    public void initData() {
        // The listener is registered in initData; pulling calls onRefresh.
        this.mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimaryLight);
        // Shows an initial amount of "0.0" before any data arrives.
        setAmountText("0.0");
    }

    @Override
    public void stopRefreshing() {
        this.mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideLoading() {
        // Same effect as stopRefreshing: the spinner stops whichever path ends the load.
        this.mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showCode(String code) {
        // The received code is formatted and shown as the amount.
        setAmountText(code);
    }

    @Override
    public void onRefresh() {
        this.presenter.loadCode();
    }
}
