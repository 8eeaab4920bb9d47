/*
 * Reports the outcome of a feedback submission from FeedbackPresenter. An accepted reply shows a
 * toast and closes the screen, while a refused reply or a failed request shows a message and
 * leaves the screen open.
 */
package app.discount.presenter;

import com.module.discount.data.SimpleResponse;

import app.core.Dismissible;

import subscriber.BaseSubscriber;

public class FeedbackObserver extends BaseSubscriber<SimpleResponse> {

    public final FeedbackPresenter presenter;

    public FeedbackObserver(FeedbackPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            presenter.getView().showToast(2131755613);
            presenter.getView().finish();
        } else {
            presenter.getView().showToast(2131755612);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        t.printStackTrace();
        // Uses the same message id as a refused reply, so both kinds of failure look alike to the
        // user.
        presenter.getView().showError(t, 2131755612);
    }
}
