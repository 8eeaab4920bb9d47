/*
 * Handles the save result for ShopDetailPresenter. The returned string is shown as a toast and the
 * shop info fields are disabled. A thrown error goes to showError with a save-failed fallback.
 */
package app.discount.presenter;

import app.contract.ShopDetailContract;
import app.core.Dismissible;
import subscriber.BaseSubscriber;

import com.module.discount.R;

public class ShopSaveSubscriber extends BaseSubscriber<String> {

    public final ShopDetailPresenter presenter;

    public ShopSaveSubscriber(ShopDetailPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s) {
        // The server's string is shown as it is, with no local message.
        presenter.view.showToast(s);
        presenter.view.setShopInfoEnabled(false);
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view
                .showError(e, R.string.prompt_shop_info_save_failed);
    }
}
