/*
 * Shows the flash sale list and starts the presenter's countdown from the first product's start
 * and end times. An empty list shows the empty state and starts no countdown.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import app.contract.FlashSaleContract;

import com.module.discount.data.bean.FlashSaleProduct;

import java.util.List;

public class FlashSaleObserver extends BaseSubscriber<List<FlashSaleProduct>> {

  public final FlashSalePresenter presenter;

  public FlashSaleObserver(FlashSalePresenter presenter, ToastView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override public void onSuccess(List<FlashSaleProduct> list) {
    if (!list.isEmpty()) {
      // The countdown uses the first product alone; the times on later products are ignored.
      FlashSaleProduct product = list.get(0);
      FlashSalePresenter.startCountDownOf(presenter, product.getStartTime(), product.getEndTime());
      presenter.view
          .getStateView().showContent();
      presenter.view.showProducts(list);
    } else {
      presenter.view
          .getStateView().showEmpty();
    }
  }

  /**
   * Errors are shown against the state view, so the screen shows its error state.
   */
  @Override public void onFailure(Throwable e) {
    presenter.view.showError(
        presenter.view.getStateView(),
        e);
  }
}
