/*
 * Feeds a loaded Shop to ShopProductsPresenter's view by showing content and then the shop, or
 * passes an error to showError with the state view.
 */
package app.discount.presenter;

import com.module.discount.data.bean.Shop;

import mvp.Observer;

public class ShopCallback implements Observer<Shop> {
    public final ShopProductsPresenter presenter;

    public ShopCallback(ShopProductsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Shop shop) {
        presenter.view.getStateView().showContent();
        presenter.view.showProductShop(shop);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(presenter.view.getStateView(), e);
    }
}
