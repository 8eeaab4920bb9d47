/*
 * Lists the user's bank cards in a pull-to-refresh list, with a menu item that opens
 * BankBindingActivity to add one. The origin value from the presenter picks the mode. At 13,
 * tapping a card opens it in BankBindingActivity, and the add item shows only while the list is
 * empty. Otherwise, a long press asks before deleting the card. initData sets listeners on the
 * adapter that initViews creates, so initViews has to run first.
 */
package com.module.discount.ui.activities;

import app.contract.BankCardListContract;

import app.discount.presenter.BankCardListPresenter;

import app.core.ErrorCallback;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.module.discount.R;
import com.module.discount.data.bean.BankCard;
import com.module.discount.ui.adapters.BankCardsAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;
import com.module.universal.dialog.AlertDialog;

import java.util.List;

/**
 * 银行卡列表
 */
public class BankCardsActivity extends MBaseActivity<BankCardListContract.BankCardListPresenter>
    implements BankCardListContract.BankCardListView, FinalRefreshRecyclerView.OnRefreshListener {
  @BindView(R.id.final_refresh_recycler_view) public FinalRefreshRecyclerView mCardList;

  public BankCardsAdapter adapter;
  public MenuItem addMenuItem;
  /**
   * False until the presenter first reports, so for origin 13 the add item starts hidden.
   */
  private boolean cardsEmpty;

  public static void start(Context context, int from) {
    Intent intent = new Intent(context, BankCardsActivity.class).putExtra("INTENT_FROM_WHERE", from);
    context.startActivity(intent);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_bank_cards;
  }

  @Override public void initData() {
    mCardList.setOnRefreshListener(this);
    // Retrying after an error calls loadCards(true), while a pull-to-refresh calls
    // loadCards(false).
    mCardList.setErrorAction(v -> presenter.loadCards(true));
    if (presenter.getFromWhere() == 13) {
      adapter.setOnItemClickListener((holder, position) -> {
        // Reads the card at the holder's current layout position.
        BankCard card = adapter.getItem(holder.getLayoutPosition());
        BankBindingActivity.startWithCard(BankCardsActivity.this, card);
      });
    } else {
      adapter.setOnItemLongClickListener((holder, position) -> {
        // Deletion runs only from the positive button; the negative button is given no action.
        new AlertDialog.Builder(getSupportFragmentManager()).setTitleRes(2131755767)
            .setMessageRes(2131755768)
            .setPositiveButtonRes(2131755120, (dialog, v, which) -> {
              BankCard card = adapter.getItem(position);
              presenter.deleteCard(card);
            })
            .setNegativeButtonRes(2131755088, null)
            .show();

        return true;
      });
    }
  }

  @Override public void initViews() {
    adapter = new BankCardsAdapter(this);
    mCardList.setAdapter(adapter);
  }

  /**
   * The menu may not exist yet when the presenter reports; onCreateOptionsMenu then reads
   * cardsEmpty. The add item shows only while the list is empty.
   */
  @Override public void setEmptyVisible(boolean empty) {
    cardsEmpty = empty;
    if (addMenuItem != null) addMenuItem.setVisible(empty);
  }

  @Override public ErrorCallback getStateView() {
    return mCardList;
  }

  @Override public void stopRefreshing() {
    mCardList.setRefreshing(false);
  }

  /**
   * The add item has no id, so handleMenuItem finds it by comparing titles. For origin 13 it
   * shows only once the list has loaded empty.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    addMenuItem = menu.add(2131755077);
    addMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    // For example, origin 5 always shows the item, while origin 13 shows it only when cardsEmpty
    // is true.
    addMenuItem.setVisible(presenter.getFromWhere() != 13 || cardsEmpty);
    return true;
  }

  @Override
  public void onRefresh() {
    presenter.loadCards(false);
  }

  @Override
  public boolean handleMenuItem(MenuItem item) {
    // Matches against the same string resource used to add the item; any other item returns false.
    if (item.getTitle().equals(getString(2131755077))) {
      // Passes the current origin on, so the binding screen receives the same INTENT_FROM_WHERE
      // value.
      BankBindingActivity.startWithFrom(BankCardsActivity.this, presenter.getFromWhere());
      return true;
    }

    return false;
  }

  @Override public BankCardListContract.BankCardListPresenter createPresenter() {
    return new BankCardListPresenter();
  }

  @Override
  public void showCards(List<BankCard> items) {
    // Replaces the whole list with the loaded cards.
    adapter.replaceAll(items);
  }

  @Override
  public void showCard(BankCard card) {
    // Removes the given card from the adapter.
    adapter.removeItem(card);
  }
}
