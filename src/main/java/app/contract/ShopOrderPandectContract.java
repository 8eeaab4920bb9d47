/*
 * Pairs an order-overview presenter, which is told of load success, failure or an error message,
 * with a view that shows the overview or its empty, loading and retry states.
 */
package app.contract;

import app.view.ToastView;
import com.module.discount.data.bean.ShopOrderPandect;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ShopOrderPandectContract {

  /**
   * A failure without a message and an error with a message arrive through separate callbacks, so
   * each path needs handling.
   */
  interface ShopOrderPandectPresenter extends ComponentLifecycle {

    /**
     * 加载完成
     */
    void onShopOrderPandectLoaded();

    /**
     * 失败
     */
    void onShopOrderPandectFailed();

    /**
     * 获取订单总览错误
     *
     * @param message 消息
     */
    void onShopOrderPandectError(String message);
  }

  interface ShopOrderPandectView extends MvpView, ToastView {

    /**
     * 显示订单总览
     *
     * @param data 订单信息
     */
    void showShopOrderPandect(ShopOrderPandect data);

    /**
     * 显示订单总览为空
     */
    void showShopOrderPandectEmpty();

    /**
     * 显示订单总览加载中
     */
    void showShopOrderPandectLoading();

    /**
     * 显示订单总览失败
     */
    void showShopOrderPandectRetry();
  }
}
