/*
 * Lists crowd-funding orders from a CrowdFundingOrdersPresenter and turns each row action into a
 * payment, voucher upload, cancel confirmation or bank-card screen. For a payment, onOrderAction
 * calls requestPayment, which shows a radio dialog. The chosen radio's tag becomes the pay type,
 * and the presenter receives it through onCrowdFundingPay. The presenter then answers with
 * showPaySelection, a voucher dialog whose button reopens the radio dialog, or with showPayInfo,
 * the completion screen.
 */
package com.module.discount.ui.fragments;

import app.contract.CrowdFundingOrderContract;

import app.discount.presenter.CrowdFundingOrdersPresenter;

import app.core.ErrorCallback;

import app.common.OrderDialogs;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.AccountInfo;
import com.module.discount.data.bean.CrowdFundingOrder;
import com.module.discount.data.bean.PayInfo;
import com.module.discount.ui.activities.BankCardsActivity;
import com.module.discount.ui.activities.PaymentCompleteActivity;
import com.module.discount.ui.adapters.CrowdFundingOrdersAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseFragment;
import com.module.universal.dialog.AlertDialog;

import java.util.List;

public class CrowdFundingOrdersFragment extends MBaseFragment<CrowdFundingOrderContract.CrowdFundingOrderPresenter>
        implements CrowdFundingOrderContract.CrowdFundingOrderView, FinalRefreshRecyclerView.OnRefreshListener,
        CrowdFundingOrdersAdapter.OnOrderActionListener {
    @BindView(R.id.orderList)
    public FinalRefreshRecyclerView mOrderList;

    public CrowdFundingOrdersAdapter adapter;

    public CrowdFundingOrdersFragment() {
    }

    public static CrowdFundingOrdersFragment newInstance() {
        Bundle args = new Bundle();

        CrowdFundingOrdersFragment fragment = new CrowdFundingOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_crowd_funding_orders;
    }

    @Override
    public CrowdFundingOrderContract.CrowdFundingOrderPresenter createPresenter() {
        return new CrowdFundingOrdersPresenter();
    }

    @Override
    public void initData() {
        mOrderList.setAdapter(adapter = new CrowdFundingOrdersAdapter(getContext()));
    }

    @Override
    public void onViewReady() {
        mOrderList.setOnRefreshListener(this);
        // Error retry and pull-to-refresh both call setCrowdFundingEnabled; they differ only in
        // the boolean, true here and false in onRefresh.
        mOrderList.setErrorAction(v -> presenter.setCrowdFundingEnabled(true));
        adapter.setOnEventListener(this);
    }

    @Override
    public void onRefresh() {
        presenter.setCrowdFundingEnabled(false);
    }

    @Override
    public void showCrowdFundingOrders(List<CrowdFundingOrder> orders) {
        adapter.replaceAll(orders);
    }

    @Override
    public ErrorCallback getStateView() {
        return mOrderList;
    }

    @Override
    public void stopRefreshing() {
        mOrderList.setRefreshing(false);
    }

    @Override
    public void showPayInfo(PayInfo obj) {
        // requireContext throws if the fragment is no longer attached when the presenter reports
        // payment info.
        PaymentCompleteActivity.start(requireContext(), obj);
    }

    @Override
    public void showPaySelection(int type, String orderNo, String money, AccountInfo accountInfo) {
        // The voucher dialog gets a PayInfo built from the same type, order number and money, and
        // its button calls requestPayment again with those same values.
        PayInfo payInfo = PayInfo.obtain(type, orderNo, money);
        OrderDialogs.showPaymentVoucherDialogFromFragment(this, payInfo, accountInfo, view -> requestPayment(type, orderNo, money));
    }

    @Override
    public void onOrderAction(String action, CrowdFundingOrder order) {
        // Unknown action strings fall through the switch and do nothing. The deposit case pays
        // with type 3 and the deposit order fields, and the tail case uses type 4 and the tail
        // fields.
        switch (action) {
            case "ORDER_ACTION_DEPOSIT_PAYMENT": // 支付定金
                requestPayment(3, order.getDepositOrderNo(), order.getDepositMoneyString());
                break;

            case "ORDER_ACTION_TAIL_PAYMENT": // 支付尾款
                requestPayment(4, order.getTailOrderNo(), order.getTailMoneyString());
                break;

            case "ORDER_ACTION_UPLOAD_PAY_VOUCHER": // 上传支付凭证
                // Uploading a voucher skips the radio dialog and calls the presenter directly,
                // with 3 as both type and pay type, on the deposit order.
                presenter.onCrowdFundingPay(3, 3, order.getDepositOrderNo(), order.getDepositMoneyString());
                break;


            case "ORDER_ACTION_CANCEL": // 取消订单
                // Cancelling works on the deposit order number, and only after the user confirms.
                showConfirmDialog(order.getDepositOrderNo());
                break;

            case "ORDER_ACTION_BANK_BINDING": // 绑定银行卡
                // The value 13 is passed unchanged to BankCardsActivity.
                BankCardsActivity.start(requireContext(), 13);
                break;
        }
    }

    private void requestPayment(int type, String orderNo, String money) {
        OrderDialogs.showRadioChoiceDialogFromFragment(this, (group, checkedId) -> {
            View checkedRadio = group.findViewById(checkedId);

            // Every radio in the dialog must carry a String tag holding an integer; any other tag
            // makes the cast or Integer.parseInt throw.
            int payType = Integer.parseInt((String) checkedRadio.getTag());

            presenter.onCrowdFundingPay(type, payType, orderNo, money);
        });
    }

    private void showConfirmDialog(final String id) {
        // The dialog uses the child fragment manager, so it is tied to this fragment. Only the
        // positive button calls presenter.onCrowdFundingFailed with the deposit order number,
        // while the negative button has no listener.
        new AlertDialog.Builder(getChildFragmentManager())
                .setTitleRes(R.string.alert)
                .setMessageRes(R.string.message_order_cancel)
                .setNegativeButtonRes(R.string.cancel, null)
                .setPositiveButtonRes(R.string.ok, (dialog, view, which) -> presenter.onCrowdFundingFailed(id))
                .show();
    }
}
