package app.discount.presenter;

import app.contract.AccountContract;
import app.core.Dismissible;
import subscriber.BaseSubscriber;

import com.module.discount.R;
import com.module.discount.data.bean.User;

/**
 * Handles the register request. Success shows a toast and then opens the login page. Failure shows
 * the error, with the register-failed text as fallback.
 */
public class RegisterSuccessSubscriber extends BaseSubscriber<User> {

    public final RegisterPresenter presenter;

    public RegisterSuccessSubscriber(RegisterPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(User data) {
        ((AccountContract.AccountView) RegisterPresenter.getRegisterView(presenter)).showToast(R.string.register_done);
        ((AccountContract.AccountView) RegisterPresenter.getRegisterDoneView(presenter)).showLoginPage();
    }

    @Override
    public void onFailure(Throwable e) {
        ((AccountContract.AccountView) RegisterPresenter.getRegisterErrorView(presenter)).showError(e, R.string.register_failed);
    }
}
