package app.contract;

import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface CustomerServiceContract {

    /**
     * onServiceOpen is the only method a customer service view adds.
     */
    interface CustomerServiceView extends MvpView {

        /**
         * 打开客户服务
         */
        void onServiceOpen();

    }

    /**
     * Also inherited by PayPresenter.
     */
    interface CustomerServicePresenter extends ComponentLifecycle {

        /**
         * 拨号
         */
        void callService(String phone);

        /**
         * 发送消息
         */
        void sendMessage(String message);

    }

}
