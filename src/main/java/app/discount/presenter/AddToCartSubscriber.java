/*
 * Reports the outcome of the request that VerifyCodePresenter.submitRecharge sends through
 * changePassword. A successful response shows a toast, closes the screen, stores the submitted key
 * through UserManager.setPhone and posts "TAG_CART_CHANGED". An unsuccessful response shows the
 * server message, and a thrown error goes to showError with a fallback string.
 */
package app.discount.presenter;

import app.common.UserManager;
import app.contract.RechargeContract;
import app.core.Dismissible;
import app.event.EventTracker;
import subscriber.BaseSubscriber;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;

public class AddToCartSubscriber extends BaseSubscriber<SimpleResponse> {

    public final VerifyCodePresenter verifyPresenter;
    /**
     * The text that submitRecharge read from view.getInputAmount.
     */
    public final String key;

    public AddToCartSubscriber(VerifyCodePresenter verifyPresenter, Dismissible dismissible, String key) {
        super(dismissible);
        this.verifyPresenter = verifyPresenter;
        this.key = key;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            verifyPresenter.view
                    .showToast(R.string.promotion_payment_confirmed);
            verifyPresenter.view.finish();
            // Stored only on success, so a rejected request leaves the saved phone unchanged.
            UserManager.getInstance().setPhone(key);
            EventTracker.post("TAG_CART_CHANGED");
        } else {
            verifyPresenter.view
                    .showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        verifyPresenter.view
                .showError(e, R.string.promotion_payment_confimed_failed);
    }
}
