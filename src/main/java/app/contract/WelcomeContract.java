/*
 * Pairs a welcome view, which shows a page by index and can finish the welcome flow, with a
 * presenter whose one declared call is loadWelcome.
 */
package app.contract;

import app.view.NetworkView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface WelcomeContract {

    interface WelcomeView extends MvpView, NetworkView {

        /**
         * 显示欢迎页
         */
        void showPage(int index);

        /**
         * 完成欢迎
         */
        void finishWelcome();

    }

    interface WelcomePresenter extends ComponentLifecycle {
        /**
         * 开始欢迎页
         */
        void loadWelcome();
    }

}
