/*
 * Declares the pay method contract reused by other screens. PayMethodView is extended by
 * AccountInfoView and PayMethodSelectView, and PayMethodSelectView is extended by OrderDetailView
 * and PayView.
 */
package app.contract;

import com.module.discount.data.bean.AccountInfo;
import com.module.discount.data.bean.PayInfo;

import permission.PayCallbacks;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface PayMethodContract {

    interface PayMethodView extends MvpView {

        /**
         * 显示支付信息
         */
        void showPayInfo(PayInfo payInfo);

    }

    /**
     * Adds showPaySelection, which carries the pay type, assets, pay password and account
     * together.
     */
    interface PayMethodSelectView extends PayMethodView {

        /**
         * 显示支付选择
         */
        void showPaySelection(@PayInfo.Type int payType, String assets, String payPassword, AccountInfo account);

    }

    /**
     * Also extends PayCallbacks. selectPayInfo takes a PayInfo and getPayInfo returns one.
     */
    interface PayMethodPresenter extends ComponentLifecycle, PayCallbacks {

        /**
         * 选择支付信息
         * @param payInfo 支付信息
         */
        void selectPayInfo(PayInfo payInfo);

        /**
         * 支付信息
         */
        PayInfo getPayInfo();

    }

}
