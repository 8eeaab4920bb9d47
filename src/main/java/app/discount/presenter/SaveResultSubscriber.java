/*
 * Handles a successful save for WithdrawPresenter by starting the presenter's countDownTimer
 * through start2 and then showing a fixed toast. A failure shows a fixed error message and leaves
 * the timer alone; the string result is not used.
 */
package app.discount.presenter;

import app.contract.ProfileContract;
import app.core.Dismissible;

import subscriber.BaseSubscriber;

public class SaveResultSubscriber extends BaseSubscriber<String> {
    public final WithdrawPresenter presenter;

    public SaveResultSubscriber(WithdrawPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String data) {
        presenter.countDownTimer.start2();
        presenter.view.showToast(2131755547);
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, 2131755546);
    }
}
