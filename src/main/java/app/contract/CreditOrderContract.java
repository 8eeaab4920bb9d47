/*
 * Pairs a presenter that is told when credit orders have loaded with a view that lists them or
 * shows an empty state.
 */
package app.contract;

import app.view.LoadingView;
import com.module.discount.data.bean.CreditOrder;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

public interface CreditOrderContract {

  interface CreditOrderPresenter extends ComponentLifecycle {

    /**
     * 订单加载完成
     */
    void onCreditOrderLoaded();
  }

  /**
   * The order list is shown together with one service-period value held as a double.
   */
  interface CreditOrderView extends MvpView, LoadingView {

    /**
     * 显示订单
     *
     * @param data 订单数据
     * @param statusServicePeriod 服务期
     */
    void showCreditOrders(List<CreditOrder> data, double statusServicePeriod);
    /**
     * 显示订单为空
     */
    void showCreditOrderEmpty();
  }
}
