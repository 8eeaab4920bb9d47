/*
 * Handles the reply to confirming receipt of an order for OrderSearchPresenter. A successful
 * response shows a fixed toast and posts TAG_ORDER_RECEIVE_CONFIRMED, which OrderDetailPresenter
 * answers by reloading. An unsuccessful one shows the server's message, and a failure shows a
 * fixed error message.
 */
package app.discount.presenter;

import app.core.Dismissible;

import subscriber.BaseSubscriber;

import com.module.discount.data.SimpleResponse;

import app.event.EventTracker;

public class OrderReceiveSubscriber extends BaseSubscriber<SimpleResponse> {
    public final OrderSearchPresenter presenter;

    public OrderReceiveSubscriber(OrderSearchPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            presenter.view.showToast(2131755585);
            // Broadcast after the toast, so the screens that show the order (the lists and the
            // detail) reload it.
            EventTracker.post("TAG_ORDER_RECEIVE_CONFIRMED");
        } else {
            presenter.view.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, 2131755584);
    }
}
