/*
 * Turns the string result of SketchCropPresenter's gallery save into a toast. A string that
 * StringUtils.isNotEmpty accepts shows one fixed message, while an empty result or an error shows
 * another.
 */
package app.discount.presenter;

import app.contract.DesignSketchContract;
import app.util.StringUtils;

import mvp.Observer;

public class TextValidationObserver implements Observer<String> {
    public final SketchCropPresenter presenter;

    public TextValidationObserver(SketchCropPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(String data) {
        if (StringUtils.isNotEmpty(data)) {
            presenter.view.showToast(2131755632);
        } else {
            presenter.view.showToast(2131755631);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e, 2131755631);
    }
}
