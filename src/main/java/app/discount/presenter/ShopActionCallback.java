/*
 * Reports a store submission result through ShopManagerPresenter's view. A successful response
 * shows the fixed success toast, and a rejected response shows the server's message. A thrown
 * error is shown together with the generic store-submit error text.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;

public class ShopActionCallback extends BaseSubscriber<SimpleResponse> {
    public final ShopManagerPresenter shopPresenter;

    public ShopActionCallback(ShopManagerPresenter shopPresenter, Dismissible view) {
        super(view);
        this.shopPresenter = shopPresenter;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            shopPresenter.getView().showToast(R.string.success_store_submit);
        } else {
            shopPresenter.getView().showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        shopPresenter.getView().showError(e, R.string.error_store_submit);
    }
}
