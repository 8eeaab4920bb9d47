/*
 * Pairs a recharge view with a presenter that loads recharge info and submits a recharge.
 */
package app.contract;

import app.view.NetworkView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface RechargeContract {

    /**
     * The amount is set as an int but read back as a String, together with the remark.
     */
    interface RechargeView extends MvpView, NetworkView {

        /**
         * 设置金额
         */
        void setAmount(int amount);

        /**
         * 获取输入金额
         */
        String getInputAmount();

        /**
         * 获取备注
         */
        String getRemark();

    }

    interface RechargePresenter extends ComponentLifecycle {

        /**
         * 加载充值信息
         */
        void loadRecharge();

        /**
         * 提交充值
         */
        void submitRecharge();

    }

}
