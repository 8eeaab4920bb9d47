/*
 * Handles the reply to cancelling an order for OrderSearchPresenter. A response marked successful
 * shows a fixed toast, lets a view that implements CustomerServiceView react through
 * onServiceOpen, and posts the TAG_ORDER_CANCELED event. An unsuccessful response shows the
 * server's own message instead.
 */
package app.discount.presenter;

import app.contract.CustomerServiceContract;
import app.core.Dismissible;

import subscriber.BaseSubscriber;

import com.module.discount.data.SimpleResponse;

import app.event.EventTracker;

public class OrderCancelSubscriber extends BaseSubscriber<SimpleResponse> {
    public final OrderSearchPresenter presenter;

    public OrderCancelSubscriber(OrderSearchPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            presenter.view.showToast(2131755583);
            // The cast is guarded because the presenter's view need not implement
            // CustomerServiceView.
            if (presenter.view instanceof CustomerServiceContract.CustomerServiceView) {
                ((CustomerServiceContract.CustomerServiceView) presenter.view).onServiceOpen();
            }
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
