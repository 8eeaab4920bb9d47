/*
 * Pairs a payment view with a presenter that submits a payment and tracks paying progress, and
 * that also carries the customer service order actions.
 */
package app.contract;

import com.module.discount.data.bean.Order;
import com.module.discount.data.bean.OrderWrapper;
import com.module.discount.data.bean.PayInfo;

import java.util.List;

import app.view.ImageLoadView;
import app.view.LoadMoreView;
import app.view.LoadingView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface PayContract {

    /**
     * showPayResult takes a result wrapper and a PayInfo.Type code, and isDataLoaded lets callers
     * ask whether data is loaded.
     */
    interface PayView extends MvpView, ToastView, LoadingView, LoadMoreView, ImageLoadView,
            PayMethodContract.PayMethodSelectView {
        /**
         * 显示支付结果
         */
        void showPayResult(OrderWrapper payResult, @PayInfo.Type int payType);

        /**
         * 显示订单
         */
        void showOrders(List<OrderWrapper> data);

        /**
         * 数据是否加载
         */
        boolean isDataLoaded();

    }

    /**
     * Through CustomerServicePresenter it also declares confirmReceipt and cancelOrder by order
     * id. The payType of submitPay is marked with Order.PayType, a different annotation from the
     * PayInfo.Type used on the view.
     */
    interface PayPresenter extends ComponentLifecycle, CustomerServiceContract.CustomerServicePresenter {
        /**
         * 提交支付
         */
        void submitPay(@Order.PayType int payType, String sn, String result);

        /**
         * 设置支付进度
         */
        void setPaying(boolean paying);

    }

}
