/*
 * Pairs a push message view that shows conversations and messages with a presenter that refreshes,
 * marks messages read and returns a position.
 */
package app.contract;

import com.module.discount.data.bean.Conversation;
import com.module.discount.data.bean.PushMessage;

import java.util.List;

import app.view.LoadMoreView;
import app.view.LoadingView;
import app.view.ToastView;
import mvp.ComponentLifecycle;
import mvp.MvpView;

public interface PushMessageContract {

    /**
     * showMessage updates one PushMessage apart from the full lists.
     */
    interface PushMessageView extends MvpView, ToastView, LoadingView, LoadMoreView {

        /**
         * 显示会话列表
         */
        void showConversations(List<Conversation> conversations);

        /**
         * 显示消息列表
         */
        void showMessages(List<PushMessage> messages);

        /**
         * 显示消息
         */
        void showMessage(PushMessage message);

    }

    /**
     * The second parameter of markRead is a boolean named refresh, and getPosition returns an int.
     */
    interface PushMessagePresenter extends ComponentLifecycle {

        /**
         * 设置刷新状态
         */
        void setRefreshing(boolean refreshing);

        /**
         * 标记已读
         */
        void markRead(PushMessage message, boolean refresh);

        /**
         * 获取位置
         */
        int getPosition();

    }

}
