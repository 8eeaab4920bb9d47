package app.discount.presenter;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.Shop;

/**
 * Only updates the status title from the shop's check status.
 */
public class ShopCheckStatusSubscriber extends BaseSubscriber<Shop> {

    public final ShopPresenter2 presenter;

    public ShopCheckStatusSubscriber(ShopPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Shop shop) {
        ShopPresenter2.updateShopStatus(presenter, shop.getCheckStatus());
    }
}
