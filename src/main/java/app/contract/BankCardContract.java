/*
 * Pairs a bank card binding view with a presenter that sends a verification code and submits the
 * binding.
 */
package app.contract;

import com.module.discount.data.bean.BankCard;

import app.view.EmptyView;
import app.view.NetworkView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface BankCardContract {

    /**
     * The form values (card number, holder name, phone, bank name and card id) are read from the
     * view through getters, while sendCode and submitBind take no parameters.
     */
    interface BankCardView extends MvpView, NetworkView, EmptyView {

        /**
         * 显示银行卡信息
         */
        void showCard(BankCard bankCard);

        /**
         * 显示绑定状态
         */
        void showStatus(int status);

        /**
         * 卡号
         */
        String getCardNumber();

        /**
         * 获取姓名
         */
        String getHolderName();

        /**
         * 获取电话
         */
        String getPhone();

        /**
         * 获取银行
         */
        String getBankName();

        /**
         * 卡片ID
         */
        String getCardId();

    }

    /**
     * sendCode and submitBind are separate calls, and the contract itself does not enforce an
     * order between them.
     */
    interface BankCardPresenter extends ComponentLifecycle {

        /**
         * 发送验证码
         */
        void sendCode();

        /**
         * 提交绑定
         */
        void submitBind();

    }

}
