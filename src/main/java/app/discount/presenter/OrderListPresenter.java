/*
 * Loads the withdraw record list into a WithdrawRecordView and chooses the repository behind it
 * from the starting intent. createModel reads INTENT_FROM_WHERE from the view's intent, so the
 * view must be available when the model is created. onStart shows the loading state and requests
 * the records, and WithdrawRecordListObserver then shows content, empty or error.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;
import app.contract.WithdrawRecordContract.WithdrawRecordPresenter;
import app.contract.WithdrawRecordContract.WithdrawRecordView;
import app.discount.api.WithdrawRecordRepository;
import app.discount.api.ShopWithdrawRecordRepository;
import contract.WithdrawContract;
import mvp.BaseMvpPresenter;

public class OrderListPresenter extends BaseMvpPresenter<WithdrawContract, WithdrawRecordView>
      implements WithdrawRecordPresenter {

  @Override public void onStart() {
    loadRecords(true);
  }

  @NonNull @Override public WithdrawContract createModel() {
    // A missing INTENT_FROM_WHERE defaults to 11 and picks ShopWithdrawRecordRepository. Any other
    // value picks WithdrawRecordRepository.
    int fromWhere = view.getIntent().getIntExtra("INTENT_FROM_WHERE", 11);
    if (fromWhere == 11) return new ShopWithdrawRecordRepository();
    else return new WithdrawRecordRepository();
  }

  @Override public void loadRecords(boolean showLoading) {
    if (showLoading) view.getStateView().showLoading();
    model.getWithdrawRecords(new WithdrawRecordListObserver(this, view));
  }
}
