/*
 * Handles the voucher upload response for VoucherPresenter and dismisses the loading handle passed
 * to the base class. Failures show the error with a fallback message.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;

import app.event.EventTracker;

public class VoucherSubmitSubscriber extends BaseSubscriber<SimpleResponse> {
    private final VoucherPresenter presenter;

    public VoucherSubmitSubscriber(VoucherPresenter presenter, Dismissible loading) {
        super(loading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        // On success the screen shows a toast and finishes, then posts the tag for the pay type
        // with the order number as its value. An unsuccessful response shows the response's own
        // message and leaves the screen open.
        if (response.isSuccessful()) {
            presenter.view.showToast(R.string.order_voucher_success_message);
            presenter.view.finish();
            EventTracker.post(presenter.getTypeTag(presenter.payType), presenter.orderNo);
        } else {
            presenter.view.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, R.string.order_voucher_failure_message);
    }
}
