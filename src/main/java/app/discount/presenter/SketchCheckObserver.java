/*
 * Reports the Boolean result of SketchCropPresenter's share call: false shows a fixed toast, an
 * error shows the same message id through showError, and true passes silently.
 */
package app.discount.presenter;

import app.contract.DesignSketchContract;

import mvp.Observer;

public class SketchCheckObserver implements Observer<Boolean> {
    public final SketchCropPresenter presenter;

    public SketchCheckObserver(SketchCropPresenter presenter) {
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
