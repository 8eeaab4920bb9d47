/*
 * Handles the reply to RegisterPresenter's code request: success starts the presenter's countdown
 * and confirms by toast, and failure shows the error with an invalid-mobile fallback.
 */
package app.discount.presenter;

import app.contract.AccountContract;
import app.core.Dismissible;
import subscriber.BaseSubscriber;

import com.module.discount.R;

public class CodeSentSubscriber extends BaseSubscriber<String> {

    public final RegisterPresenter presenter;

    public CodeSentSubscriber(RegisterPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String code) {
        // countDown exists only after RegisterPresenter.onCreate has run.
        RegisterPresenter.getCountDown(presenter).start2();
        presenter.view.showToast(R.string.prompt_send_sms);
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, R.string.prompt_mobile_invalid);
    }
}
