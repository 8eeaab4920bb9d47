/*
 * Reports a credit application submission for CreditApplyPresenter. A successful response shows a
 * confirmation resource and switches the view to its empty credit-apply state. An unsuccessful
 * response shows the server's message, and a thrown failure goes to showError with a fallback
 * resource.
 */
package app.discount.presenter;

import app.core.Dismissible;

import subscriber.BaseSubscriber;

import com.module.discount.data.SimpleResponse;

public class CreditApplySubmitCallback extends BaseSubscriber<SimpleResponse> {
    public final CreditApplyPresenter presenter;

    public CreditApplySubmitCallback(CreditApplyPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse simpleResponse) {
        if (simpleResponse.isSuccessful()) {
            presenter.view.showToast(2131755553);
            presenter.view.showCreditApplyEmpty();
        } else {
            presenter.view.showToast(simpleResponse.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, 2131755552);
    }
}
