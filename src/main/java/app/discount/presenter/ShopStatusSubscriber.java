/*
 * Records the fetched shop's check status in PersonalPresenter and then picks the view update from
 * it; a failure whose message is exactly redirect records -1 and shows no shop.
 */
package app.discount.presenter;

import app.contract.CreditApplyContract;
import app.core.Dismissible;
import subscriber.BaseSubscriber;

import com.module.discount.R;
import com.module.discount.data.bean.Shop;

/**
 * Handles the shop status fetched by PersonalPresenter.onReject.
 */
public class ShopStatusSubscriber extends BaseSubscriber<Shop> {

    public final PersonalPresenter presenter;

    public ShopStatusSubscriber(PersonalPresenter presenter, Dismissible dismissible) {
        super(dismissible);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Shop shop) {
        int checkStatus = shop.getCheckStatus();
        PersonalPresenter.updateShopStatus(presenter, checkStatus);
        // Status 2 clears the error text and shows the failure state, 1 only shows a toast, and
        // any other value shows the shop.
        if (checkStatus == 2) {
            // The String cast selects the showError overload that takes text.
            presenter.view.showError((String) null);
            presenter.view.showFailure();
        } else if (checkStatus == 1) {
            presenter.view.showToast(R.string.apply_agree);
        } else {
            presenter.view.showShop(shop);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        if ("redirect".equals(e.getMessage())) {
            PersonalPresenter.updateShopStatus(presenter, -1);
            presenter.view.showShop(null);
        } else {
            presenter.view.showError(e, R.string.api_exception_internal_error);
        }
    }
}
