/*
 * Lists a user's orders filtered by status through OrderApi and delivers the mapped list of
 * OrderWrapper to the observer.
 */
package app.discount.api;

import app.network.ResponseMapper;
import app.network.RxSchedulers;
import app.discount.service.OrderWrapperService;
import com.module.discount.data.bean.OrderWrapper;
import alderio.OrderApi;
import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

public class OrderWrapperApiImpl extends DisposableStore implements OrderWrapperService {

    @Override
    public void fetchOrderWrappers(String userId, int orderStatus, Observer<List<OrderWrapper>> observer) {
        // A negative status sends null as the filter and any other value is sent as its decimal
        // text: -1 becomes null, 3 becomes "3".
        provide(OrderApi.class).getOrderListByStatus(userId, orderStatus < 0 ? null : String.valueOf(orderStatus))
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapResponse())
                .subscribe(new ObserverAdapter<>(1, observer));
    }
}
