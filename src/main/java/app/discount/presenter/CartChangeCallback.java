/*
 * Handles a simple server reply for CartPresenterSimple. A success shows a toast and posts the
 * TAG_CART_CHANGED event, an unsuccessful reply shows the server's message, and an exception shows
 * a fixed failure toast.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;

import app.event.EventTracker;

public class CartChangeCallback extends BaseSubscriber<SimpleResponse> {

    public final CartPresenterSimple presenter;

    public CartChangeCallback(CartPresenterSimple presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            presenter.getView().showToast(R.string.product_change_succeed);
            // The event is posted only on a successful reply, so listeners never see it for a
            // rejected change.
            EventTracker.post("TAG_CART_CHANGED");
        } else {
            presenter.getView().showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.getView().showError(t, R.string.product_change_failed);
    }
}
