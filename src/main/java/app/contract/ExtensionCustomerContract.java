/*
 * Pairs an extension customer view with a presenter that loads the customer list and the order
 * summary as two separate requests.
 */
package app.contract;

import com.module.discount.data.bean.ExtensionCustomer;
import com.module.discount.data.bean.ExtensionOrderPandect;

import java.util.List;

import app.view.LoadingView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ExtensionCustomerContract {

    /**
     * Errors arrive as message strings, and the order summary goes to showOrderPandect apart from
     * the customer list.
     */
    interface ExtensionCustomerView extends MvpView, ToastView, LoadingView {

        /**
         * 显示错误
         */
        void showError(String message);

        /**
         * 显示空视图
         */
        void showEmpty();

        /**
         * 显示客户列表
         */
        void showCustomers(List<ExtensionCustomer> customers);

        /**
         * 显示总订单和总返利
         */
        void showOrderPandect(ExtensionOrderPandect pandect);
    }

    /**
     * loadCustomers and loadOrderPandect are independent calls, and nothing in the contract orders
     * them.
     */
    interface ExtensionCustomerPresenter extends ComponentLifecycle {
        /**
         * 加载客户列表
         */
        void loadCustomers();

        /**
         * 加载总订单和总返利
         */
        void loadOrderPandect();
    }

}
