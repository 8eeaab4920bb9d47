/*
 * Handles the user returned by CouponPresenter.shareMoments. On success it shows a toast and opens
 * the share sheet without using the returned user; on failure it shows a fixed error toast, and
 * the loading indicator goes to the base subscriber.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.bean.User;

public class ProfileSubmitCallback extends BaseSubscriber<User> {
    public final CouponPresenter presenter;

    public ProfileSubmitCallback(CouponPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(User user) {
        presenter.getView().showToast(R.string.profile_update_success);
        presenter.getView().showShareSheet();
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.getView().showError(t, R.string.profile_update_failure);
    }
}
