/*
 * Reports a failed share through PersonalPresenter's view: a false result shows the share title as
 * a toast, an error shows it as the fallback message, and true shows nothing.
 */
package app.discount.presenter;

import app.contract.CreditApplyContract;
import subscriber.BaseSubscriber;

import com.module.discount.R;

/**
 * Handles the result of the share call made in PersonalPresenter.onAgree.
 */
public class StatusCheckSubscriber extends BaseSubscriber<Boolean> {

    public final PersonalPresenter presenter;

    public StatusCheckSubscriber(PersonalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Boolean success) {
        if (!success) {
            presenter.view.showToast(R.string.prompt_share_title);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e, R.string.prompt_share_title);
    }
}
