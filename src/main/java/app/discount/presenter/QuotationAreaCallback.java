/*
 * Subscriber for submitting a quotation area. A successful response confirms and asks the view to
 * show a share message for the company info's quotation area id. An unsuccessful response shows
 * the server's message, and a failure shows quotation_area_failed.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;
import app.core.Dismissible;
import com.module.discount.data.SimpleResponse;
import com.module.discount.R;

public class QuotationAreaCallback extends BaseSubscriber<SimpleResponse> {

    private final QuotationSubmitPresenter presenter;

    public QuotationAreaCallback(QuotationSubmitPresenter presenter, Dismissible dismiss) {
        super(dismiss);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse simpleResponse) {
        if (simpleResponse.isSuccessful()) {
            presenter.view.showToast(R.string.quotation_area_success);

            // The area id is read from the presenter when the reply arrives.
            presenter.view.showShareMessage(presenter.getCompanyInfo().getQuotationAreaId());
        } else {
            presenter.view.showToast(simpleResponse.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.view.showError(t, R.string.quotation_area_failed);
    }
}
