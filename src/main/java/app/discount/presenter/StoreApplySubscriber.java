/*
 * Handles ShopInfoPresenter's store apply reply: success shows a toast, puts the view in its shop
 * loading state and posts TAG_STORE_APPLY_SUCCEED through EventTracker, and failure shows the
 * error with an apply-failed fallback.
 */
package app.discount.presenter;

import app.event.EventTracker;
import app.contract.ShopContract;
import app.core.Dismissible;
import subscriber.BaseSubscriber;

import com.module.discount.R;

public class StoreApplySubscriber extends BaseSubscriber<String> {

    public final ShopInfoPresenter presenter;

    public StoreApplySubscriber(ShopInfoPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String data) {
        presenter.view.showToast(R.string.prompt_store_apply_succeed);
        presenter.view.showShopLoading();
        // Posts 1, the same value ShopStatusSubscriber handles as check status 1, so
        // PersonalPresenter updates its title.
        EventTracker.post("TAG_STORE_APPLY_SUCCEED", 1);
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(e, R.string.prompt_store_apply_failed);
    }
}
