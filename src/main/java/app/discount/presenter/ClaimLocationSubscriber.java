/*
 * Receives the result of claiming a location for ClaimLocationPresenter, and on success marks the
 * claim, closes the view and posts TAG_CLAIM_LOCATION_SUCCEED.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.Dismissible;

import com.module.discount.data.SimpleResponse;

import app.event.EventTracker;

public class ClaimLocationSubscriber extends BaseSubscriber<SimpleResponse> {

    public final ClaimLocationPresenter presenter;

    public ClaimLocationSubscriber(ClaimLocationPresenter presenter, Dismissible dialog) {
        super(dialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            // Setting claimed makes any later cancel call on the presenter do nothing, so no
            // cancel event follows this success.
            presenter.claimed = true;
            presenter.view.showToast(2131755572);
            presenter.view.finish();
            EventTracker.post("TAG_CLAIM_LOCATION_SUCCEED");
        }
        else {
            // An unsuccessful reply leaves claimed false and the screen open, and shows the
            // server's message.
            presenter.view.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.view.showError(t, 2131755571);
    }
}
