/*
 * Receives the boolean outcome of BusinessCardPresenter.shareCardImage and reports problems
 * through that presenter's view: false shows a toast, an error shows the error with the same
 * string, and true produces no feedback.
 */
package app.discount.presenter;

import com.module.discount.R;
import mvp.Observer;

public class BusinessCardCheckObserver implements Observer<Boolean> {

  public final BusinessCardPresenter presenter;

  public BusinessCardCheckObserver(BusinessCardPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onNext(Boolean saved) {
    if (!saved) presenter.getView().showToast(R.string.error_shared);
  }

  @Override
  public void onError(Throwable e) {
    presenter.getView().showError(e, R.string.error_shared);
  }
}
