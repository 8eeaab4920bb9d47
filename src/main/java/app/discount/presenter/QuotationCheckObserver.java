/*
 * Reports the Boolean result of QuotationPresenter.previewQuotation: true passes silently, false
 * shows a fixed toast, and an error shows the same message id through showError.
 */
package app.discount.presenter;

import app.contract.QuotationGenerateContract;

import mvp.Observer;

public class QuotationCheckObserver implements Observer<Boolean> {
    public final QuotationPresenter presenter;

    public QuotationCheckObserver(QuotationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Boolean data) {
        if (!data) {
            presenter.view.showToast(2131755642);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e, 2131755642);
    }
}
