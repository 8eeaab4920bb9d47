/*
 * Pairs a shop-order presenter, which returns an int order status and can be switched on or off,
 * with a view that lists shop orders and shows toast, loading or empty states.
 */
package app.contract;

import app.view.EmptyView;
import app.view.LoadingView;
import app.view.ToastView;
import com.module.discount.data.bean.ShopOrder;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

public interface ShopOrderListContract {

  interface ShopOrderPresenter extends ComponentLifecycle {

    /**
     * 获取订单状态
     *
     * @return 订单状态
     */
    int getShopOrderStatus();

    /**
     * 设置是否可以进行商家订单
     *
     * @param status 状态
     */
    void setShopOrderEnabled(boolean status);
  }

  interface ShopOrderView extends MvpView, ToastView, LoadingView, EmptyView {

    /**
     * 显示门店订单列表
     *
     * @param data 订单列表
     */
    void showShopOrders(List<ShopOrder> data);
  }
}
