/*
 * Pairs a red envelope view with a presenter that sends an envelope and takes a verification code.
 * Both sides are extended by ShopHomeContract.
 */
package app.contract;

import com.module.discount.data.bean.RedEnvelopes;

import app.view.ErrorView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface RedEnvelopesContract {

    interface RedEnvelopesView extends MvpView, ErrorView {

        /**
         * 显示发送中
         */
        void showSending();

        /**
         * 显示红包
         * @param redEnvelopes 红包
         */
        void showRedEnvelopes(RedEnvelopes redEnvelopes);

    }

    /**
     * onSend takes the amount as a String, so parsing falls to the implementation.
     */
    interface RedEnvelopesPresenter extends ComponentLifecycle {

        /**
         * 发送红包
         *
         * @param amount 金额
         */
        void onSend(String amount);

        /**
         * 输入验证码
         */
        void onCodeInput(String verifyCode);

    }

}
