/*
 * Receives the server's answer to a crowdfunding order cancel request. A successful response shows
 * a fixed toast and posts TAG_ORDER_CANCELED. A response marked unsuccessful shows the server's
 * own message. A transport or parsing failure shows an error with a fixed fallback string. The
 * loading handle is given to the base class.
 */
package app.discount.presenter;

import app.core.Dismissible;

import subscriber.BaseSubscriber;

import com.module.discount.data.SimpleResponse;

import app.event.EventTracker;

/**
 * Handles cancelling a crowdfunding order for CrowdFundingOrdersPresenter.
 */
public class CrowdFundingOrderCancelSubscriber extends BaseSubscriber<SimpleResponse> {
    /**
     * Used only to reach its view for toasts and errors.
     */
    public final CrowdFundingOrdersPresenter presenter;

    public CrowdFundingOrderCancelSubscriber(CrowdFundingOrdersPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        // A response can arrive yet report failure. That case shows the server's message rather
        // than the success toast.
        if (response.isSuccessful()) {
            presenter.view.showToast(2131755583);
            // This event makes CrowdFundingOrdersPresenter reload its orders. Nothing is posted when the
            // server rejects the cancel.
            EventTracker.post("TAG_ORDER_CANCELED");
        } else {
            presenter.view.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // The exception is shown with a fixed string resource id, which serves as the fallback
        // text.
        presenter.view.showError(e, 2131755582);
    }
}
