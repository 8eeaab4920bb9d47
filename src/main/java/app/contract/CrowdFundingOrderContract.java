package app.contract;

import app.view.LoadingView;
import app.view.ToastView;
import com.module.discount.data.bean.CrowdFundingOrder;
import com.module.discount.data.bean.Order;
import com.module.discount.data.bean.PayInfo;
import mvp.ComponentLifecycle;
import mvp.MvpView;

import java.util.List;

/**
 * 拼单订单的契约
 */
public interface CrowdFundingOrderContract {

  /**
   * Presenter for crowd-funding orders. In onCrowdFundingPay, the first argument is a PayInfo.Type
   * value and the second an Order.PayType value, followed by the order ID and the crowd-funding
   * code.
   */
  interface CrowdFundingOrderPresenter extends ComponentLifecycle {

    /**
     * 拼单支付成功的回调
     *
     * @param type 支付状态
     * @param aliPay 支付方式
     * @param id 订单ID
     * @param crowdFundingCode 拼单编码
     */
    void onCrowdFundingPay(@PayInfo.Type int type, @Order.PayType int aliPay, String id, String crowdFundingCode);

    /**
     * 拼单提交失败的回调
     *
     * @param message 错误消息
     */
    void onCrowdFundingFailed(String message);

    /**
     * 设置拼单订单是否可以进行
     *
     * @param enabled 是否可以
     */
    void setCrowdFundingEnabled(boolean enabled);
  }

  /**
   * View that also carries the pay method selection view, so the payment choice is handled on the
   * same screen.
   */
  interface CrowdFundingOrderView
      extends MvpView, ToastView, LoadingView, PayMethodContract.PayMethodSelectView {

    /**
     * 显示拼单订单的列表
     *
     * @param data 数据
     */
    void showCrowdFundingOrders(List<CrowdFundingOrder> data);
  }
}
