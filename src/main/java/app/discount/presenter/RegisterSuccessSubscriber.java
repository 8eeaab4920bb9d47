/*
 * Handles RegisterPresenter's register reply: success confirms by toast and moves the view to the
 * login page, and failure shows the error with a register-failed fallback.
 */
package app.discount.presenter;

import app.contract.AccountContract;
import app.core.Dismissible;
import subscriber.BaseSubscriber;

import com.module.discount.R;
import com.module.discount.data.bean.User;

public class RegisterSuccessSubscriber extends BaseSubscriber<User> {

    public final RegisterPresenter presenter;

    public RegisterSuccessSubscriber(RegisterPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(User data) {
        presenter.view.showToast(R.string.register_done);
        presenter.view.showLoginPage();
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, R.string.register_failed);
    }
}
