package app.discount.presenter;

import app.core.Dismissible;

import subscriber.BaseSubscriber;

import com.module.discount.data.SimpleResponse;

import app.event.EventTracker;

/**
 * Handles cancelling a crowdfunding order for OrderListPresenter2.
 */
public class OrderCancelSubscriber2 extends BaseSubscriber<SimpleResponse> {
    public final OrderListPresenter2 presenter;

    public OrderCancelSubscriber2(OrderListPresenter2 presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            presenter.view.showToast(2131755583);
            // This event makes OrderListPresenter2 reload its orders. Nothing is posted when the
            // server rejects the cancel.
            EventTracker.post("TAG_ORDER_CANCELED");
        } else {
            presenter.view.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, 2131755582);
    }
}
