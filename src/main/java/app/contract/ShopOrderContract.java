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
         * 打开提现
         * @param orderNos 订单号
         * @param amount 金额
         */
        void startWithdraw(String orderNos, String amount);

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
     * setOrderChecked, refresh and check-all each take a plain flag.
     */
    interface ShopOrderPresenter extends ComponentLifecycle {
        
        /**
         * 提现已选订单
         */
        void withdrawCheckedOrders();
        
        /**
         * 设置订单选中状态
         * @param order 订单
         * @param checked 是否选中
         */
        void setOrderChecked(ShopOrder order, boolean checked);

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
