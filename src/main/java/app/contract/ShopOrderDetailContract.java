/*
 * Pairs an order-detail presenter, which is told when the detail loads or fails and returns the
 * order status as an int, with a view that shows the detail, an empty state or loading.
 */
package app.contract;

import app.view.EmptyView;
import app.view.LoadingView;
import com.module.discount.data.bean.OrderDetail;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ShopOrderDetailContract {

  interface OrderDetailPresenter extends ComponentLifecycle {

    /**
     * 获取订单明细加载完成
     */
    void onOrderDetailLoaded();

    /**
     * 获取订单状态
     *
     * @return 订单状态
     */
    int getOrderStatus();

    /**
     * 获取订单失败
     */
    void onOrderDetailFailed();
  }

  interface OrderDetailView extends MvpView, LoadingView, EmptyView {

    /**
     * 显示获取订单失败
     */
    void showOrderDetailEmpty();

    /**
     * 显示订单明细
     *
     * @param data 数据
     */
    void showOrderDetail(OrderDetail data);
  }
}
