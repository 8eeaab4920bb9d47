/*
 * Pairs an order detail view with a presenter that drives the order's actions: cancel, remind
 * shipping, pay, confirm receipt and refund.
 */
package app.contract;

import com.module.discount.data.bean.OrderDetail;
import com.module.discount.data.bean.PayInfo;

import app.view.EmptyView;
import app.view.LoadingView;
import app.view.NetworkView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface OrderDetailContract {

    /**
     * Through PayMethodSelectView and CustomerServiceView, the view also receives showPayInfo,
     * showPaySelection and onServiceOpen, alongside its loading, empty and network states.
     */
    interface OrderDetailView extends MvpView, LoadingView, EmptyView, PayMethodContract.PayMethodSelectView,
            CustomerServiceContract.CustomerServiceView, NetworkView {

        /**
         * 显示订单详情
         */
        void showOrderDetail(OrderDetail orderDetail);

        /**
         * 显示支付详情
         */
        void showPayDetail(PayInfo payInfo);

    }

    /**
     * The action calls take no order argument, so the order they act on must come from the
     * implementation's own state. setOrderStatus passes the status as an int.
     */
    interface OrderDetailPresenter extends ComponentLifecycle {

        /**
         * 设置订单状态
         */
        void setOrderStatus(int status);

        /**
         * 取消订单
         */
        void cancelOrder();

        /**
         * 提醒发货
         */
        void remindShip();

        /**
         * 支付订单
         */
        void payOrder();

        /**
         * 确认收货
         */
        void confirmReceipt();

        /**
         * 订单退货
         */
        void refundOrder();

    }

}
