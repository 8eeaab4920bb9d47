/*
 * Sends two one-shot order actions to OrderApi and reports the SimpleResponse. removeOrder calls
 * cancelOrder and archiveOrder calls confirmOrderSend.
 */
package app.discount.api;

import app.network.RxSchedulers;
import app.discount.service.OrderActionService;
import com.module.discount.data.SimpleResponse;
import alderio.OrderApi;
import mvp.DisposableStore;
import mvp.Observer;

public class OrderActionApiImpl extends DisposableStore implements OrderActionService {

    @Override
    public void removeOrder(String orderNo, Observer<SimpleResponse> observer) {
        // The SimpleResponse is passed on without a ResponseMapper step, unlike the fetch services
        // that return beans.
        provide(OrderApi.class).cancelOrder(orderNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ObserverAdapter<>(1, observer));
    }

    @Override
    public void archiveOrder(String orderNo, Observer<SimpleResponse> observer) {
        provide(OrderApi.class).confirmOrderSend(orderNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ObserverAdapter<>(1, observer));
    }
}
