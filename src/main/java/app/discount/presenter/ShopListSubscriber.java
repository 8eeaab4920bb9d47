/*
 * Passes the loaded shop list straight to the home view. Unlike the other callbacks it overrides
 * onNext, calls the base onNext first, and is built without a view.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.Shop;

import java.util.List;

public class ShopListSubscriber extends BaseSubscriber<List<Shop>> {
    public final HomePresenter homePresenter;

    public ShopListSubscriber(HomePresenter homePresenter) {
        this.homePresenter = homePresenter;
    }

    @Override
    public void onNext(List<Shop> shops) {
        super.onNext(shops);
        this.homePresenter.getView().showShops(shops);
    }
}
