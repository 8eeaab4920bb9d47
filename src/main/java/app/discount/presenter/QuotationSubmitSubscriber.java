/*
 * Reports the outcome of saving the quotation image for QuotationPresenter. Any success shows one
 * fixed toast, whatever string it carries, and a failure shows another fixed message through
 * showError.
 */
package app.discount.presenter;

import app.contract.QuotationGenerateContract;
import app.core.Dismissible;

import subscriber.BaseSubscriber;

public class QuotationSubmitSubscriber extends BaseSubscriber<String> {
    public final QuotationPresenter presenter;

    public QuotationSubmitSubscriber(QuotationPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String data) {
        presenter.view.showToast(2131755632);
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, 2131755631);
    }
}
