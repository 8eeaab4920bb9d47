/*
 * Reports a Boolean result for HomePresenter. A true result makes no view call here, and a false
 * one shows a failure toast. A thrown error goes to showError with the same string as its
 * fallback, and the Dismissible is handed to BaseSubscriber.
 */
package app.discount.presenter;

import app.contract.ShopHomeContract;
import app.core.Dismissible;
import subscriber.BaseSubscriber;

import com.module.discount.R;

public class ResultSubscriber extends BaseSubscriber<Boolean> {

    public final HomePresenter owner;

    public ResultSubscriber(HomePresenter owner, Dismissible dismissible) {
        super(dismissible);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Boolean success) {
        if (!success) {
            owner.view
                    .showToast(R.string.home_toast_log_active_failed);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        owner.view
                .showError(e, R.string.home_toast_log_active_failed);
    }
}
