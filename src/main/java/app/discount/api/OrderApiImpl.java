/*
 * Builds and creates orders through OrderApi and CrowdFundingApi. It covers pre-orders from a cart
 * or a single product, crowd-funding deposit pre-orders and orders, and full orders created from
 * product or cart ids. Four of the six methods map the response with ResponseMapper.mapResponse.
 * The two order-creation methods inspect the response themselves: status 6 becomes an empty
 * OrderDetail, and otherwise the first element of the result list is taken. Each method subscribes
 * its own chain and reports only through the given observer.
 */
package app.discount.api;

import app.discount.exception.ApiException;
import app.network.ResponseMapper;
import app.network.RxSchedulers;
import app.discount.service.OrderService;
import com.module.discount.data.bean.CrowdFundingPreOrder;
import com.module.discount.data.bean.CrowdFundingSimpleOrder;
import com.module.discount.data.bean.OrderDetail;
import com.module.discount.data.bean.PreOrder;
import alderio.CrowdFundingApi;
import alderio.OrderApi;
import io.reactivex.Observable;
import mvp.DisposableStore;
import mvp.Observer;

public class OrderApiImpl extends DisposableStore implements OrderService {

    @Override
    public void fetchPreOrder(String cartId, Observer<PreOrder> observer) {
        provide(OrderApi.class).getPreOrderByCart(cartId)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapResponse())
                .subscribe(new ObserverAdapter<>(2, observer));
    }

    @Override
    public void fetchCrowdFundingPreOrder(String orderNo, String shopId, int total, Observer<CrowdFundingPreOrder> observer) {
        // orderNo, shopId and total go unchanged to getDepositPreOrder, and the mapped result is a
        // CrowdFundingPreOrder.
        provide(CrowdFundingApi.class).getDepositPreOrder(orderNo, shopId,total)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapResponse())
                .subscribe(new ObserverAdapter<>(3, observer));
    }

    @Override
    public void fetchPreOrderDetail(String productId, String shopId, int quantity, Observer<PreOrder> observer) {
        provide(OrderApi.class).getPreOrderByProduct(productId, shopId, quantity)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapResponse())
                .subscribe(new ObserverAdapter<>(1, observer));
    }

    @Override
    public void fetchOrderDetail(
            String shopId,
            String cartId,
            String deliveryId,
            int payType,
            boolean invoiceEnabled,
            boolean inRegion,
            int region,
            Observer<OrderDetail> observer) {
        // The booleans are sent as integer flags, so invoiceEnabled=true and inRegion=false are
        // sent as 1 and 0.
        provide(OrderApi.class).addOrderByProduct(
                shopId,
                cartId,
                deliveryId,
                payType,
                invoiceEnabled ? 1 : 0,
                inRegion ? 1 : 0,
                region)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(response -> {
                    // Status 6 is checked before isSuccessful, so it yields a blank OrderDetail
                    // even when the response is not marked successful; the observer gets an object
                    // with no fields set rather than an error.
                    if (response.getStatus() == 6) {
                        return Observable.just(new OrderDetail());
                    }
                    // Only the first element of the result list is used; an empty list or an
                    // unsuccessful response becomes an ApiException carrying the server message.
                    if (response.isSuccessful() && !response.getResult().isEmpty()) {
                        return Observable.just(response.getResult().get(0));
                    }
                    return Observable.error(new ApiException(response.getMessage()));
                })
                .subscribe(new ObserverAdapter<>(4, observer));
    }

    @Override
    public void fetchOrderDetailByFlags(
            String shopId,
            String productId,
            boolean invoiceEnabled,
            boolean inRegion,
            int region, Observer<OrderDetail> observer) {
        // Creates the same kind of order as fetchOrderDetail from the shop and product ids, with
        // the two flags encoded as 1 or 0, and handles the response by the same rules.
        provide(OrderApi.class).addOrderFromCart(shopId, productId,
                invoiceEnabled ? 1 : 0,
                inRegion ? 1 : 0, region)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(response -> {
                    if (response.getStatus() == 6) {
                        return Observable.just(new OrderDetail());
                    }
                    if (response.isSuccessful() && !response.getResult().isEmpty()) {
                        return Observable.just(response.getResult().get(0));
                    }
                    return Observable.error(new ApiException(response.getMessage()));
                })
                .subscribe(new ObserverAdapter<>(5, observer));
    }

    @Override
    public void fetchCrowdFundingSimpleOrder(String deliveryId, String productId, String shopId, int total, int payType, Observer<CrowdFundingSimpleOrder> observer) {
        // The delivery, product, shop, total and pay type go straight to createDepositOrder, and
        // the mapped result is a CrowdFundingSimpleOrder.
        provide(CrowdFundingApi.class).createDepositOrder(deliveryId, productId, shopId, total, payType)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapResponse())
                .subscribe(new ObserverAdapter<>(6, observer));
    }
}
