/*
 * Records a fetched shop's check status in PersonalPresenter through updateShopStatus, without
 * touching the view.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.Shop;

public class ShopCheckStatusSubscriber extends BaseSubscriber<Shop> {

    public final PersonalPresenter presenter;

    public ShopCheckStatusSubscriber(PersonalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Shop shop) {
        PersonalPresenter.updateShopStatus(presenter, shop.getCheckStatus());
    }
}
