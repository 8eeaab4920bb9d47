/*
 * Passes the chat history that ChatPresenter.loadMessages loaded to the view, and any load error
 * to showError.
 */
package app.discount.presenter;

import app.contract.MessageContract;
import subscriber.BaseSubscriber;

import com.module.discount.data.bean.Message;

import java.util.List;

/**
 * 显示聊天记录
 */
public class MessageListSubscriber extends BaseSubscriber<List<Message>> {

    public final ChatPresenter presenter;

    public MessageListSubscriber(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<Message> messages) {
        presenter.view.showMessages(messages);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e);
    }
}
