/*
 * Builds a shop overview from four requests: the shop details and the order counts for statuses 1,
 * 2 and 10. getShopPandect runs them together, collects their values into one list, and sorts each
 * value into the ShopOrderPandect by its type. bindShop is a separate single ShopApi call. The
 * helper observables carry no schedulers, so the combined Single gets them through
 * applySingleSchedulers.
 */
package app.discount.api;

import alderio.ShopApi;

import app.contract.ShopPandectContract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Shop;
import com.module.discount.data.bean.ShopOrderCount;
import com.module.discount.data.bean.ShopOrderPandect;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class ShopPandectRepository extends DisposableStore implements ShopPandectContract {

    @Override
    public void getShopPandect(String userId, Observer<ShopOrderPandect> observer) {
        // concatArrayEagerDelayError subscribes to all four sources at once but emits their values
        // in argument order. It holds back any error until every source has finished, so one
        // failing count does not cancel the others but still fails the whole Single.
        Observable.concatArrayEagerDelayError(
                loadShop(userId),
                loadOrderCount(userId, 1),
                loadOrderCount(userId, 2),
                loadOrderCount(userId, 10))
                .collect(ArrayList::new, ArrayList::add)
                .compose(RxSchedulers.applySingleSchedulers())
                .flatMap((Function<ArrayList<Object>, SingleSource<ShopOrderPandect>>) values -> {
                    ShopOrderPandect pandect = new ShopOrderPandect();
                    // Values are matched by their type rather than their position, so the order of
                    // the collected list does not matter here.
                    for (Object o : values) {
                        if (o instanceof Shop) {
                            pandect.setShop((Shop) o);
                        } else if (o instanceof ShopOrderCount) {
                            ShopOrderCount count = (ShopOrderCount) o;
                            // A count created in loadOrderCount as ShopOrderCount(2, 5) arrives
                            // here and is stored through setCountByStatus with its type and count.
                            pandect.setCountByStatus(count.getType(), count.getCount());
                        }
                    }
                    return Single.just(pandect);
                })
                .subscribe(new DisposableStore.SingleObserverAdapter<>(1, observer));
    }

    @Override
    public void bindShop(String keyId, String userId, Observer<SimpleResponse> observer) {
        provide(ShopApi.class)
                .bindLbsToShop(keyId, userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DisposableStore.ObserverAdapter<>(2, observer));
    }

    /**
     * Calls the same endpoint as ShopProductRepository.getShopByUser, but without schedulers,
     * because getShopPandect applies them once to the combined result.
     */
    private Observable<Shop> loadShop(String userId) {
        return provide(ShopApi.class)
                .getShopDetails(userId)
                .flatMap(ResponseMapper.unwrap());
    }

    /**
     * Pairs the unwrapped count with the status it was requested for, so the three counts can
     * still be told apart after they are merged.
     */
    private Observable<ShopOrderCount> loadOrderCount(String userId, int status) {
        return provide(ShopApi.class)
                .getShopOrderListSize(userId, status)
                .flatMap(ResponseMapper.unwrap())
                .flatMap(integer -> Observable.just(new ShopOrderCount(status, integer)));
    }
}
