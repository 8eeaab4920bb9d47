package app.discount.presenter;

import app.net.ApiSubscriber;
import app.view.ToastView;
import com.module.discount.data.bean.WithdrawRecord;
import java.util.List;

public class WithdrawRecordListObserver extends ApiSubscriber<List<WithdrawRecord>> {

  /**
   * Fills OrderListPresenter's view with withdraw records.
   */
  public final OrderListPresenter presenter;
  public WithdrawRecordListObserver(OrderListPresenter presenter, ToastView toastView) {
    super(toastView);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(List<WithdrawRecord> records) {
    // An empty list hides the loading view. Otherwise content is shown before the records.
    if (!records.isEmpty()) {
      presenter.getView().getLoadingView().showContent();
      presenter.getView().showRecords(records);
    }
    else presenter.getView().getLoadingView().hide();
  }

  @Override
  public void onError(Throwable e) {
    presenter.getView().showError(presenter.getView().getLoadingView(), e);
  }
}
