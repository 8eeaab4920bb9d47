/*
 * Handles a BankCardEditPresenter request whose String reply is ignored. Success starts the
 * presenter's count through start2 and shows a toast, and failure shows an error with a fallback
 * id.
 */
package app.discount.presenter;

import app.core.Dismissible;

import subscriber.BaseSubscriber;

public class UpdateResultObserver extends BaseSubscriber<String> {

    public final BankCardEditPresenter presenter;

    public UpdateResultObserver(BankCardEditPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String unused) {
        presenter.count.start2();
        presenter.getView().showToast(2131755547);
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.getView().showError(t, 2131755546);
    }
}
