package app.contract;

import app.view.EmptyView;
import app.view.LoadingView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ProfileContract {

    /**
     * Besides display methods, the view supplies the typed amount, phone and verification code.
     * Input values are read from the view, not passed in.
     */
    interface ProfileView extends MvpView, EmptyView, LoadingView {

        /**
         * 设置提现金额
         */
        void setInputAmount(String amount);

        /**
         * 显示提现已提交对话框
         */
        void showWithdrawSubmitted();

        /**
         * 显示验证码倒计时
         */
        void setCodeCountdown(int progress);

        /**
         * 跳转绑定手机
         */
        void startPhoneBinding();

        /**
         * 获取提现金额
         */
        String getInputAmount();

        /**
         * 获取电话
         */
        String getInputPhone();

        /**
         * 获取验证码
         */
        String getInputCode();

        /**
         * 显示可提现上限
         * @param amount 上限金额
         * @param editable 金额是否可编辑
         */
        void showAmountLimit(String  amount, boolean editable);

    }

    /**
     * getStatus returns a plain int, and no annotation limits its values.
     */
    interface ProfilePresenter extends ComponentLifecycle {

        /**
         * 发送验证码到输入的电话
         */
        void sendPhoneCode();

        /**
         * 提交提现到所选银行卡
         */
        void submitWithdraw(String bankCardId);

        /**
         * 输入金额超过上限时改为上限
         */
        void capInputAmount(String inputAmount);

        /**
         * 校验输入的金额、电话和验证码
         */
        boolean isInputValid();

        /**
         * 状态
         */
        int getStatus();

    }

}
