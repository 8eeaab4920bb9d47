/*
 * Pairs a view notified when customer service opens with a presenter that confirms receipt of an
 * order or cancels one, each identified by its order id string.
 */
package app.contract;

import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface CustomerServiceContract {

    interface CustomerServiceView extends MvpView {

        /**
         * 打开客户服务
         */
        void onServiceOpen();

    }

    interface CustomerServicePresenter extends ComponentLifecycle {

        /**
         * 确认收货
         */
        void confirmReceipt(String orderId);

        /**
         * 取消（删除）订单
         */
        void cancelOrder(String orderId);

    }

}
