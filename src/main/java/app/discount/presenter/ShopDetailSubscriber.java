/*
 * Receives the shop load started by ShopDetailPresenter. It implements Observer directly rather
 * than extending BaseSubscriber, so both outcomes are handled here. A delivered shop is stored and
 * shown; an error goes to the view's showError together with the state view.
 */
package app.discount.presenter;

import app.contract.ShopDetailContract;

import com.module.discount.data.bean.Shop;

import mvp.Observer;

public class ShopDetailSubscriber implements Observer<Shop> {

    public final ShopDetailPresenter presenter;

    public ShopDetailSubscriber(ShopDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Shop shop) {
        // The shop is stored before the view updates, so getShopInfo already returns it when it is
        // shown.
        ShopDetailPresenter.setShop(presenter, shop);
        presenter.view.getStateView().showContent();
        presenter.view.showShopInfo(shop);
    }

    /**
     * The loading indicator is handed to showError here rather than dismissed.
     */
    @Override
    public void onError(Throwable e) {
        presenter.view.showError(
                presenter.view.getStateView(), e);
    }
}
