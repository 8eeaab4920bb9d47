/*
 * Handles the string returned by CouponPresenter.copyLink without reading its content. Success
 * starts the presenter's countdown and shows a copied toast, while failure shows a fixed error
 * toast.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.Dismissible;

import com.module.discount.R;

public class SearchCallback extends BaseSubscriber<String> {
    public final CouponPresenter presenter;

    public SearchCallback(CouponPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String content) {
        presenter.countDownTimer.start2();
        presenter.getView().showToast(R.string.link_copy_success);
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.getView().showError(t, R.string.link_copy_failed);
    }
}
