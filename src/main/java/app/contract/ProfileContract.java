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
         * 加载信息
         */
        void loadProfile();

        /**
         * 更新用户名
         */
        void updateName(String name);

        /**
         * 更新电话号码
         */
        void updatePhone(String phone);

        /**
         * 编辑状态
         */
        boolean isEditable();

        /**
         * 状态
         */
        int getStatus();

    }

}
