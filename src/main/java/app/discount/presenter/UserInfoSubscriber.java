/*
 * Subscriber for WechatAuthPresenter's code-based login. On success it shows a fixed toast, may
 * show a reservation message for the user's distributor id, and finishes the view. On failure it
 * shows the error.
 */
package app.discount.presenter;

import app.core.Dismissible;

import com.module.discount.data.bean.User;

import subscriber.BaseSubscriber;

public class UserInfoSubscriber extends BaseSubscriber<User> {
    public final WechatAuthPresenter owner;

    public UserInfoSubscriber(WechatAuthPresenter owner, Dismissible dismissible) {
        super(dismissible);
        this.owner = owner;
    }

    @Override
    public void onSuccess(User user) {
        owner.view.showToast(2131755577);
        // finish runs after this whether or not the flag is set.
        if (user.isJumpLbsPraise()) {
            owner.view.showReservationMessage(user.getLbsDistributorId());
        }
        owner.view.finish();
    }

    @Override
    public void onFailure(Throwable e) {
        owner.view.showError(e, 2131755576);
    }
}
