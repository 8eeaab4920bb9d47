/*
 * Reports the outcome of a quotation delete request to the view of UserQuotationListPresenter. The
 * loading dialog is passed on to BaseSubscriber.
 */
package app.discount.presenter;

import app.core.Dismissible;
import subscriber.BaseSubscriber;
import com.module.discount.R;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.QuotationInfo;

/**
 * Handles the response to UserQuotationListPresenter deleting a quotation. It keeps that quotation for
 * the success path.
 */
public class QuotationSubmitObserver extends BaseSubscriber<SimpleResponse> {

  public final UserQuotationListPresenter presenter;
  public final QuotationInfo quotation;

  public QuotationSubmitObserver(UserQuotationListPresenter presenter, Dismissible dismissible, QuotationInfo quotation) {
    super(dismissible);
    this.presenter = presenter;
    this.quotation = quotation;
  }

  @Override
  public void onSuccess(SimpleResponse response) {
    // A response that is not successful keeps the quotation in the list and toasts the response's
    // message. Only a successful response removes the quotation and shows the confirmation toast.
    if (response.isSuccessful()) {
      presenter.getView().removeQuotation(quotation);
      presenter.getView().showToast(R.string.info_quotation_delete);
    }
    else presenter.getView().showToast(response.getMessage());
  }

  @Override
  public void onFailure(Throwable e) {
    presenter.getView().showError(e, R.string.error_quotation_delete);
  }
}
