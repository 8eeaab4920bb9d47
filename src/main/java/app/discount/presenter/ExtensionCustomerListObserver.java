/*
 * Receives the extension customer list for ExtensionPresenter and drives the view's state view.
 * toastView is handed to BaseSubscriber.
 */
package app.discount.presenter;

import app.discount.exception.ApiException;
import subscriber.BaseSubscriber;
import app.view.ToastView;
import com.module.discount.data.bean.ExtensionCustomer;
import java.util.List;

public class ExtensionCustomerListObserver extends BaseSubscriber<List<ExtensionCustomer>> {

  public final ExtensionPresenter presenter;

  public ExtensionCustomerListObserver(ExtensionPresenter presenter, ToastView toastView) {
    super(toastView);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(List<ExtensionCustomer> extensionCustomers) {
    if (!extensionCustomers.isEmpty()) {
      presenter.getView().getStateView().showContent();
      presenter.getView().showCustomers(extensionCustomers);
    }
    else presenter.getView().getStateView().showEmpty();
  }

  @Override
  public void onFailure(Throwable e) {
    // An ApiException is treated like an empty result and shows the empty state. Any other failure
    // goes to the view's showError without the state view.
    if (e instanceof ApiException) presenter.getView().getStateView().showEmpty();
    else presenter.getView().showError(e);
  }
}
