/*
 * Handles the response to a ship confirmation for ShopOrderPresenter. A successful response shows
 * a toast, switches the view to its empty order detail and posts "TAG_ORDER_SHIP_CONFIRMED". An
 * unsuccessful one shows the server message, and a thrown error goes to showError with a fallback
 * string.
 */
package app.discount.presenter;

import app.core.Dismissible;
import app.event.EventTracker;
import subscriber.BaseSubscriber;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;

import app.contract.ShopOrderDetailContract;

public class ShipConfirmSubscriber extends BaseSubscriber<SimpleResponse> {

    public final ShopOrderPresenter presenter;

    public ShipConfirmSubscriber(ShopOrderPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            presenter.view
                    .showToast(R.string.my_order_detail_ship_confirm_success);
            // The detail screen is emptied here rather than reloaded with the new order state.
            presenter.view.showOrderDetailEmpty();
            EventTracker.post("TAG_ORDER_SHIP_CONFIRMED");
        } else {
            presenter.view
                    .showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view
                .showError(e, R.string.my_order_detail_ship_confirm_failed);
    }
}
