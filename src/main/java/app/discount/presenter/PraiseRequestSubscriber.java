/*
 * Handles the response to PraisePresenter.praise. On success it shows a toast and calls
 * loadPraiseInfo(false), which refreshes the info without the loading screen. An unsuccessful
 * response shows the server message, a thrown error goes to showError with a fallback string, and
 * the Dismissible is handed to BaseSubscriber.
 */
package app.discount.presenter;

import app.core.Dismissible;
import app.praise.PraiseContract;
import subscriber.BaseSubscriber;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;

public class PraiseRequestSubscriber extends BaseSubscriber<SimpleResponse> {

    public final PraisePresenter presenter;

    public PraiseRequestSubscriber(PraisePresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            presenter.view
                    .showToast(R.string.promotion_praise_success);
            presenter.loadPraiseInfo(false);
        } else {
            presenter.view.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view
                .showError(e, R.string.promotion_praise_failed);
    }
}
