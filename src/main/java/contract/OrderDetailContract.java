/*
 * Fetches a shop order's detail by order code and cancels an order by id; both answer through
 * Observer callbacks instead of return values.
 */
package contract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.OrderDetail;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 店铺订单详情与取消的数据源。
 */
public interface OrderDetailContract extends DisposableCollection<Disposable> {
    void cancelOrder(String id, Observer<SimpleResponse> observer);

    void getOrderDetail(String orderCode, Observer<OrderDetail> observer);
}
