package app.contract;

import app.view.EmptyView;
import app.view.NetworkView;
import com.module.discount.data.bean.Order;
import mvp.ComponentLifecycle;
import mvp.MvpView;

/**
 * 金币支付的契约类
 */
public interface OrderPayContract {

  /**
   * Presenter that is only told when payment has finished.
   */
  interface OrderPayPresenter extends ComponentLifecycle {

    /**
     * 订单支付完成
     */
    void onOrderPayLoaded();
  }

  /**
   * getPayType returns an int restricted to Order.PayType values. Pay info, amount and status are
   * passed as ready-made strings.
   */
  interface OrderPayView extends MvpView, EmptyView, NetworkView {

    /**
     * 显示支付信息
     *
     * @param info 支付信息
     */
    void showPayInfo(String info);

    /**
     * 显示支付金额
     *
     * @param amount 支付金额
     */
    void showPayAmount(String amount);

    /**
     * 显示支付状态
     *
     * @param status 支付状态
     */
    void showPayStatus(String status);

    /**
     * 获取支付方式
     *
     * @return 支付方式
     */
    @Order.PayType
    int getPayType();
  }
}
