/*
 * Shows one list of orders in a refreshable recycler and turns each row action into a dialog, a
 * new screen or a presenter call. An OrderPresenter pushes data in through showOrders,
 * showPayResult, showPaySelection and showPayInfo, and the fragment calls back with setPaying,
 * submitPay, confirmReceipt and cancelOrder. initData must run before onViewReady and before any
 * presenter callback, because it creates the adapter that they all use. Payment can loop: the
 * voucher dialog from showPaySelection can reopen the payment-method chooser for the same order
 * number and account.
 */
package com.module.discount.ui.fragments;

import app.common.OrderDialogs;
import app.contract.PayContract;
import app.core.ErrorCallback;
import app.discount.presenter.OrderPresenter;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.AccountInfo;
import com.module.discount.data.bean.OrderWrapper;
import com.module.discount.data.bean.PayInfo;
import com.module.discount.ui.activities.CommentActivity;
import com.module.discount.ui.activities.CreditRepaymentActivity;
import com.module.discount.ui.activities.OrderDetailActivity;
import com.module.discount.ui.activities.PaymentCompleteActivity;
import com.module.discount.ui.adapters.OrdersAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseFragment;
import com.module.universal.dialog.AlertDialog;

import java.util.List;

public class OrdersFragment
		extends MBaseFragment<PayContract.PayPresenter>
		implements PayContract.PayView,
		FinalRefreshRecyclerView.OnRefreshListener,
		OrdersAdapter.OrderActionListener {

	/**
	 * Argument key under which newInstance stores the status int in the fragment's Bundle.
	 */
	public static final String STATUS_ARG_KEY = "ARG_STATUS";

	@BindView(R.id.rv_orders) public FinalRefreshRecyclerView mOrderList;

	public OrdersAdapter adapter;

	/**
	 * Puts the status in the arguments Bundle rather than a field, since Android keeps fragment
	 * arguments when it re-creates the fragment.
	 */
	public static OrdersFragment newInstance(int status) {
		Bundle args = new Bundle();
		args.putInt(STATUS_ARG_KEY, status);

		OrdersFragment fragment = new OrdersFragment();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void initData() {
		// Creates the adapter and keeps it in the field that onViewReady and the presenter
		// callbacks dereference.
		mOrderList.setAdapter(adapter = new OrdersAdapter(getContext()));
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_list_orders;
	}

	@Override
	public void showOrders(List<OrderWrapper> orders) {
		// Replaces the whole list with what the presenter sent rather than appending to it.
		adapter.replaceAll(orders);
	}

	@Override
	public void stopRefreshing() {
		mOrderList.setRefreshing(false);
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh calls setPaying with false, while the error action set in onViewReady
		// calls it with true; the two entry points differ only in that flag.
		presenter.setPaying(false);
	}

	@Override
	public void onViewReady() {
		mOrderList.setOnRefreshListener(this);
		mOrderList.setErrorAction(action -> presenter.setPaying(true));

		// Registers this fragment as the row action listener, so row taps arrive in onOrderAction.
		adapter.setOnEventListener(this);
	}

	@Override
	public PayContract.PayPresenter createPresenter() {
		return new OrderPresenter();
	}

	@Override
	public void onOrderAction(final String action, OrderWrapper order) {
		// Action strings not listed here leave the switch with no effect.
		switch (action) {
			case "ORDER_ACTION_PAYMENT":
				choosePaymentMethod(order.getShopOrderNo(), order.getShopPayment());
				break;
			case "ORDER_ACTION_DETAIL":
				OrderDetailActivity.start(getContext(), order.getShopOrderNo());
				break;
			case "ORDER_ACTION_CANCEL":
				showCancelDialog(order.getShopOrderNo());
				break;
			case "ORDER_ACTION_CONFIRM":
				showConfirmDialog(order.getShopOrderNo());
				break;
			case "ORDER_ACTION_COMMENT":
				startActivity(new Intent(getContext(), CommentActivity.class));
				break;
			case "ORDER_ACTION_UPLOAD_PAY_VOUCHER":
				// Submits payment type 3 directly instead of opening the method chooser.
				presenter.submitPay(3, order.getShopOrderNo(), order.getShopPayment());
				break;
			case "ORDER_ACTION_REPAYMENT":
				// Builds the PayInfo from type 2, the repayment number and the credit amount used,
				// not from the shop order number.
				CreditRepaymentActivity.start(getContext(),
						PayInfo.obtain(2,
								order.getRepaymentNo(), order.getUseCreditQuotaMoney()));
				break;
		}
	}

	@Override
	public ErrorCallback getStateView() {
		// The list widget doubles as the error callback, which pairs with the error action
		// registered on it in onViewReady.
		return mOrderList;
	}

	@Override
	public void showPayResult(OrderWrapper order, int mode) {
		// Hands only the changed order and the mode to the adapter instead of reloading the list.
		adapter.updateItem(order, mode);
	}

	@Override
	public void showPaySelection(int mode, String num, String account, AccountInfo info) {
		// The dialog's callback reopens choosePaymentMethod with the same number and account, so
		// the user can go back to picking a method.
		OrderDialogs.showPaymentVoucherDialogFromFragment(this,
				PayInfo.obtain(mode, num, account),
				info,
				v -> choosePaymentMethod(num, account));
	}

	@Override
	public void showPayInfo(PayInfo info) {
		PaymentCompleteActivity.start(getContext(), info);
	}

	/**
	 * The number and account pass unchanged into submitPay. Integer.parseInt throws
	 * NumberFormatException if the checked option's tag is not a decimal string. For example, a
	 * tag of "2" submits type 2.
	 */
	private void choosePaymentMethod(final String num, String account) {
		// the tag of the checked option holds the payment type
		OrderDialogs.showChildRadioDialog(this,
				(group, checkedId) -> presenter.submitPay(
						Integer.parseInt((String) group.findViewById(checkedId).getTag()),
						num, account));
	}

	private void showConfirmDialog(final String num) {
		// The negative button gets no listener, so only the positive button reaches
		// presenter.confirmReceipt for this order number.
		new AlertDialog.Builder(getChildFragmentManager())
				.setTitleRes(R.string.title_confirm_order_completed)
				.setMessageRes(R.string.msg_confirm_order_completed)
				.setNegativeButtonRes(2131755088, (AlertDialog.OnButtonClickListener) null)
				.setPositiveButtonRes(R.string.button_ok, (dialog, v, which) -> presenter.confirmReceipt(num))
				.show();
	}

	private void showCancelDialog(final String num) {
		// As in showConfirmDialog, only the positive button calls the presenter, here cancelOrder.
		new AlertDialog.Builder(getChildFragmentManager())
				.setTitleRes(R.string.title_cancel_order)
				.setMessageRes(R.string.msg_cancel_order)
				.setNegativeButtonRes(2131755088, (AlertDialog.OnButtonClickListener) null)
				.setPositiveButtonRes(R.string.button_ok, (dialog, v, which) -> presenter.cancelOrder(num))
				.show();
	}
}
