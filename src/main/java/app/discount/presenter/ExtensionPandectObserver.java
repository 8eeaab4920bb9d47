/*
 * Receives the order overview for ExtensionPresenter and shows it. It also stores the overview's
 * percentage in the presenter, where loadCustomers later checks it.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;
import com.module.discount.data.bean.ExtensionOrderPandect;

public class ExtensionPandectObserver extends BaseSubscriber<ExtensionOrderPandect> {

  public final ExtensionPresenter presenter;

  public ExtensionPandectObserver(ExtensionPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onNext(ExtensionOrderPandect pandect) {
    presenter.percentage = pandect.getPercentage();
    presenter.getView().showOrderPandect(pandect);
  }

  @Override
  public void onError(Throwable e) {
    // Failures are only printed, and the view is not updated.
    e.printStackTrace();
  }
}
