/*
 * Reads and edits a user's shop through ShopApi. getShopInfo unwraps the response into the Shop.
 * updateShopInfo sends the shop's fields to editShop and turns its response into text with
 * mapText.
 */
package app.discount.api;

import alderio.ShopApi;

import contract.ShopInfoContract;

import com.module.discount.data.bean.Shop;

import mvp.DisposableStore;
import mvp.Observer;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class ShopInfoRepository extends DisposableStore implements ShopInfoContract {

    @Override
    public void getShopInfo(String userId, Observer<Shop> observer) {
        provide(ShopApi.class)
                .getShopByUser(userId)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.unwrap())
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }

    @Override
    public void updateShopInfo(String userId, Shop shop, Observer<String> observer) {
        // Sends userId, the shop id and six shop fields in this fixed order. The observer receives
        // the String produced by mapText, with tag 2 on its adapter.
        provide(ShopApi.class)
                .editShop(userId, shop.getId(), shop.getShopName(), shop.getShopPhone(),
                        shop.getShopRegion(), shop.getShopAddress(), shop.getMainBusiness(),
                        shop.getCompanyName())
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapText())
                .subscribe(new DisposableStore.ObserverAdapter<>(2, observer));
    }
}
