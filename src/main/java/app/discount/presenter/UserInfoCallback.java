/*
 * Handles a user-info load for CouponPresenter: success shows a message resource and opens the
 * share sheet without reading the returned User, and failure goes to showError with a fallback
 * resource.
 */
package app.discount.presenter;

import app.core.Dismissible;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.User;

public class UserInfoCallback extends BaseSubscriber<User> {
    public final CouponPresenter presenter;

    public UserInfoCallback(CouponPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(User user) {
        presenter.view.showToast(2131755577);
        presenter.view.showShareSheet();
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, 2131755576);
    }
}
