/*
 * Loads one OrderDetail by its order number from OrderApi.getOrderByOrderNo, maps the response
 * through ResponseMapper.mapResponse after the shared schedulers and hands the detail to the
 * observer.
 */
package app.discount.api;

import app.network.ResponseMapper;
import app.network.RxSchedulers;
import app.discount.service.OrderDetailService;
import com.module.discount.data.bean.OrderDetail;
import alderio.OrderApi;
import mvp.DisposableStore;
import mvp.Observer;

public class OrderDetailApiImpl extends DisposableStore implements OrderDetailService {

    @Override
    public void fetchOrderDetailById(String id, Observer<OrderDetail> observer) {
        provide(OrderApi.class).getOrderByOrderNo(id)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapResponse())
                .subscribe(new ObserverAdapter<>(1, observer));
    }
}
