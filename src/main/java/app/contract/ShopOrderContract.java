package app.contract;

import com.module.discount.data.bean.ShopOrder;

import java.util.List;

import app.view.LoadingView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ShopOrderContract {

    /**
     * The check-all box and the withdraw button are switched with boolean setters rather than
     * separate show and hide methods.
     */
    interface ShopOrderView extends MvpView, ToastView, LoadingView {

        /**
         * 设置全选状态
         */
        void setAllChecked(boolean checked);

        /**
         * 设置提现按钮可用
         */
        void setWithdrawEnabled(boolean enabled);

        /**
         * 显示提示
         * @param title 标题
         * @param content 内容
         */
        void showTip(String title, String content);

        /**
         * 显示订单列表
         */
        void showOrders(List<ShopOrder> orders);

        /**
         * 显示订单
         */
        void showOrder(ShopOrder order);

    }

    /**
     * showOrderDetail's showTip flag selects whether a tip is shown with the detail. Refresh and
     * check-all are plain flags.
     */
    interface ShopOrderPresenter extends ComponentLifecycle {
        
        /**
         * 提现已选订单
         */
        void withdrawCheckedOrders();
        
        /**
         * 显示订单详情
         * @param order 订单
         * @param showTip 是否显示提示
         */
        void showOrderDetail(ShopOrder order, boolean showTip);

        /**
         * 设置刷新状态
         * @param refreshing 是否刷新
         */
        void setRefreshing(boolean refreshing);

        /**
         * 全选或取消全选订单
         */
        void checkAllOrders(boolean checked);

    }

}
