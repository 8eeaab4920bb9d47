/*
 * Lists the user's bank cards in a dialog driven by a BankCardListPresenter. The presenter loads
 * data and reports back through showCards, stopRefreshing and the list's error/empty state. A tap
 * on a row closes the dialog and hands the chosen card to the listener. showCardSelector is the
 * entry point: it stores an integer "from where" value in the arguments and the listener in a
 * field.
 */
package com.module.discount.ui.fragments.dialog;

import app.contract.BankCardListContract;

import app.discount.presenter.BankCardListPresenter;

import app.core.ErrorCallback;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.BankCard;
import com.module.discount.ui.activities.BankBindingActivity;
import com.module.discount.ui.adapters.SimpleBankCardsAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseDialog;

import java.util.List;

/**
 * 银行卡选择
 */
public class BankCardSelectorDialog extends MBaseDialog<BankCardListContract.BankCardListPresenter> implements BankCardListContract.BankCardListSelectView {
	@BindView(R.id.refresh_recycler)
	public FinalRefreshRecyclerView mCardList;

	public BankCardSelectedListener mListener;
	public SimpleBankCardsAdapter mCardAdapter;

	public interface BankCardSelectedListener {
		void onCardSelected(BankCard card);
	}

	/**
	 * Returns the shown dialog so the caller can keep a reference to it. type is stored under
	 * "INTENT_FROM_WHERE".
	 */
	public static BankCardSelectorDialog showCardSelector(
			FragmentManager manager, int type, BankCardSelectedListener listener) {
		BankCardSelectorDialog dialog = new BankCardSelectorDialog();
		Bundle bundle = new Bundle();
		bundle.putInt("INTENT_FROM_WHERE", type);
		dialog.setArguments(bundle);
		dialog.mListener = listener;
		dialog.show(manager, "cards");
		return dialog;
	}

	@Override
	public void initData() {
		// The empty state's action opens card binding and passes the presenter's "from where"
		// value.
		mCardList.setEmptyAction(v -> BankBindingActivity
				.startWithFrom(getContext(), presenter.getFromWhere()));
		// Retrying from the error state calls loadCards(true) on the presenter.
		mCardList.setErrorAction(v -> presenter.loadCards(true));
		// mCardAdapter is assigned in initViews, so that method must have run before this one. The
		// dialog is dismissed before the listener check, so a tap closes it even when no listener
		// is set.
		mCardAdapter.setOnItemClickListener((holder, pos) -> {
			dismissAllowingStateLoss();
			if (mListener != null) {
				BankCard card = mCardAdapter.getItem(pos);
				mListener.onCardSelected(card);
			}
		});
	}

	@Override
	public void initViews() {
		// Pull-to-refresh is off, so reloads come only from the error action.
		mCardList.setRefreshEnabled(false);
		mCardList.setAdapter(mCardAdapter = new SimpleBankCardsAdapter(
				getContext()));
	}

	@Override
	public ErrorCallback getStateView() {
		// The list widget itself displays the error and empty states.
		return mCardList;
	}

	@Override
	public void stopRefreshing() {
		mCardList.setRefreshing(false);
	}

	@Override
	public void showCards(List<BankCard> bankCards) {
		// Replaces every row with the presenter's list.
		mCardAdapter.replaceAll(bankCards);
	}

	@Override
	public BankCardListContract.BankCardListPresenter createPresenter() {
		return new BankCardListPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_bank_cards_dialog;
	}
}
