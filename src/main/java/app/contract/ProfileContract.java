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
         * 显示错误
         */
        void showError(String message);

        /**
         * 显示保存对话框
         */
        void showSaving();

        /**
         * 显示验证码倒计时
         */
        void setCodeCountdown(int progress);

        /**
         * 隐藏保存对话框
         */
        void hideSaving();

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
         * 显示信息
         * @param text 信息内容
         * @param success 是否成功
         */
        void showMessage(String  text, boolean success);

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
