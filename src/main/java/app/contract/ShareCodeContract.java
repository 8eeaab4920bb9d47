/*
 * Pairs a view that shows a code string and can hide its loading state with a presenter whose one
 * declared call is loadCode.
 */
package app.contract;

import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface ShareCodeContract {

    interface ShareCodeView extends MvpView, ToastView {

        /**
         * 显示码
         */
        void showCode(String code);

        /**
         * 隐藏加载中
         */
        void hideLoading();

    }

    interface ShareCodePresenter extends ComponentLifecycle {

        /**
         * 加载码
         */
        void loadCode();

    }

}
