/*
 * Six order calls, each answering through an Observer. Three fetch pre-order data: by cart, by
 * product and quantity, or for crowd funding by order number and total. The other three fetch the
 * order itself, built from the chosen delivery, pay type and invoice and region flags.
 */
package app.discount.service;

import com.module.discount.data.bean.CrowdFundingPreOrder;
import com.module.discount.data.bean.CrowdFundingSimpleOrder;
import com.module.discount.data.bean.OrderDetail;
import com.module.discount.data.bean.PreOrder;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 预下单与下单的数据源。
 */
public interface OrderService extends DisposableCollection<Disposable> {
    void fetchPreOrder(String cartId, Observer<PreOrder> observer);

    void fetchCrowdFundingPreOrder(String orderNo, String shopId, int total, Observer<CrowdFundingPreOrder> observer);

    void fetchPreOrderDetail(String productId, String shopId, int quantity, Observer<PreOrder> observer);

    void fetchOrderDetail( String shopId, String cartId, String deliveryId, int payType, boolean invoiceEnabled, boolean inRegion, int region, Observer<OrderDetail> observer);

    /**
     * Unlike fetchOrderDetail, this takes a product id and no cart, delivery or pay type.
     */
    void fetchOrderDetailByFlags( String shopId, String productId, boolean invoiceEnabled, boolean inRegion, int region, Observer<OrderDetail> observer);

    void fetchCrowdFundingSimpleOrder(String deliveryId, String productId, String shopId, int total, int payType, Observer<CrowdFundingSimpleOrder> observer);
}
