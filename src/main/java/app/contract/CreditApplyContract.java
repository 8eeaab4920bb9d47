/*
 * Pairs a credit application view with a presenter that loads an agreement and submits, agrees to,
 * rejects or cancels an application. The view also implements UserManager.OnLoginChangedListener,
 * so the same object can take login change callbacks.
 */
package app.contract;

import com.module.discount.data.bean.CreditApplyInfo;
import com.module.discount.data.bean.Shop;

import app.common.UserManager;
import app.view.ErrorView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface CreditApplyContract {

    /**
     * Submission has its own show and hide pair and three outcomes: showSuccess, showFailure, and
     * showError carrying a message string.
     */
    interface CreditApplyView extends MvpView, ErrorView, UserManager.OnLoginChangedListener {

        /**
         * 显示提交中
         */
        void showSubmitting();

        /**
         * 隐藏提交中
         */
        void hideSubmitting();

        /**
         * 显示提交成功
         */
        void showSuccess();

        /**
         * 显示提交失败
         */
        void showFailure();

        /**
         * 显示提交异常
         *
         * @param message 异常提示
         */
        void showError(String message);

        /**
         * 显示店铺
         */
        void showShop(Shop shop);

        /**
         * 显示申领信息
         */
        void showApplyInfo(CreditApplyInfo applyInfo);

        /**
         * 显示空视图
         */
        void showEmpty();

    }

    /**
     * All five calls declared here take no arguments and return void, so the application data they
     * work on must come from state the implementation keeps.
     */
    interface CreditApplyPresenter extends ComponentLifecycle {

        /**
         * 加载数据
         */
        void loadAgreement();

        /**
         * 提交申请
         */
        void submitApply();

        /**
         * 申请同意
         */
        void onAgree();

        /**
         * 申请拒绝
         */
        void onReject();

        /**
         * 取消申请
         */
        void cancelApply();

    }

}
