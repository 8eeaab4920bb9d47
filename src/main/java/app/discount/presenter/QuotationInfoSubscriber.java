/*
 * Subscriber for QuotationInfoPresenter's submit. A successful response shows a fixed toast and
 * passes the returned QuotationInfo to showQuotation. An unsuccessful one shows the server
 * message, and a failure goes to showError with a fixed fallback id.
 */
package app.discount.presenter;

import app.core.Dismissible;

import subscriber.BaseSubscriber;

import com.module.discount.data.Response;
import com.module.discount.data.bean.QuotationInfo;

public class QuotationInfoSubscriber extends BaseSubscriber<Response<QuotationInfo>> {
    public final QuotationInfoPresenter presenter;

    public QuotationInfoSubscriber(QuotationInfoPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<QuotationInfo> response) {
        if (response.isSuccessful()) {
            presenter.view.showToast(2131755647);
            presenter.view.showQuotation(response.getResult());
        } else {
            presenter.view.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, 2131755646);
    }
}
