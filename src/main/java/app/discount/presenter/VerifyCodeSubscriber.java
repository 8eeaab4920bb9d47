/*
 * Handles the verification-token request started by VerifyCodePresenter.loadRecharge. On success
 * it starts the presenter's countdown with start2 and shows a code-sent toast. A thrown error goes
 * to showError with a send-failed fallback.
 */
package app.discount.presenter;

import app.contract.RechargeContract;
import app.core.Dismissible;
import subscriber.BaseSubscriber;

import com.module.discount.R;

public class VerifyCodeSubscriber extends BaseSubscriber<String> {

    public final VerifyCodePresenter presenter;

    public VerifyCodeSubscriber(VerifyCodePresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String verifyToken) {
        // The countdown starts only after the server accepts the request, so a failed send leaves
        // the timer idle.
        VerifyCodePresenter.getTimer(presenter).start2();
        presenter.view
                .showToast(R.string.promotion_verify_code_sent);
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view
                .showError(e, R.string.promotion_verify_code_send_failed);
    }
}
