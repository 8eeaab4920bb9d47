/*
 * Takes the shop order overview for ShopManagerPresenter, copies its shop into the presenter's
 * shop field and shows the overview. Errors go to the view's showError.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.ShopOrderPandect;

public class ShopPandectCallback extends BaseSubscriber<ShopOrderPandect> {
    public final ShopManagerPresenter shopPresenter;

    public ShopPandectCallback(ShopManagerPresenter shopPresenter, ToastView view) {
        super(view);
        this.shopPresenter = shopPresenter;
    }

    @Override
    public void onSuccess(ShopOrderPandect pandect) {
        // The shop is stored before the view is updated, so it is already set while the overview
        // is shown.
        shopPresenter.shop = pandect.getShop();
        shopPresenter.getView().showShopOrderPandect(pandect);
    }

    @Override
    public void onFailure(Throwable e) {
        shopPresenter.getView().showError(e);
    }
}
