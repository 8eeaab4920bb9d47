/*
 * Saves a shop through ShopApi, creating it when it has no id and editing it otherwise. Both calls
 * return the same Response<String> type, so a single pipeline applies the schedulers, turns the
 * response into text, and reports to the observer.
 */
package app.discount.api;

import alderio.ShopApi;

import app.contract.ShopUpdateContract;

import android.text.TextUtils;

import com.module.discount.data.Response;
import com.module.discount.data.bean.Shop;

import mvp.DisposableStore;
import mvp.Observer;

import io.reactivex.Observable;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class ShopUpdateRepository extends DisposableStore implements ShopUpdateContract {

    @Override
    public void updateShop(String userId, Shop shop, Observer<String> observer) {
        ShopApi api = provide(ShopApi.class);
        Observable<Response<String>> observable;
        // TextUtils.isEmpty is true for both null and "", so either value sends the shop to
        // addShop, which takes no shop id.
        if (TextUtils.isEmpty(shop.getId())) {    // create
            observable = api.addShop(userId, shop.getShopName(), shop.getShopPhone(),
                    shop.getShopRegion(), shop.getShopAddress(), shop.getMainBusiness(),
                    shop.getCompanyName());
        } else {    // update
            observable = api.editShop(userId, shop.getId(), shop.getShopName(), shop.getShopPhone(),
                    shop.getShopRegion(), shop.getShopAddress(), shop.getMainBusiness(),
                    shop.getCompanyName());
        }
        // The subscription happens only here, after the branch has picked the request, so exactly
        // one of the two calls is made.
        observable.compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapText())
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }
}
