/*
 * Receives withdraw records for OrderListPresenter and switches its view's state view to content,
 * empty or error. Records are passed to showRecords only when the list has at least one item, so
 * an empty result just shows the empty state.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;
import app.view.ToastView;
import com.module.discount.data.bean.WithdrawRecord;
import java.util.List;

public class WithdrawRecordListObserver extends BaseSubscriber<List<WithdrawRecord>> {

  public final OrderListPresenter presenter;
  public WithdrawRecordListObserver(OrderListPresenter presenter, ToastView toastView) {
    super(toastView);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(List<WithdrawRecord> records) {
    if (!records.isEmpty()) {
      presenter.getView().getStateView().showContent();
      presenter.getView().showRecords(records);
    }
    else presenter.getView().getStateView().showEmpty();
  }

  @Override
  public void onFailure(Throwable e) {
    presenter.getView().showError(presenter.getView().getStateView(), e);
  }
}
