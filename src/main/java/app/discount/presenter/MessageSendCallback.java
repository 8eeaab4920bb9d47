/*
 * Turns the result of the send in ChatPresenter.markMessageRead into the message's sent flag: the
 * reported Boolean on a result and false on an error. Both go through updateSentState, which also
 * saves the message.
 */
package app.discount.presenter;

import com.module.discount.data.bean.Message;

import mvp.Observer;

public class MessageSendCallback implements Observer<Boolean> {

    public final ChatPresenter presenter;
    public final Message message;

    public MessageSendCallback(ChatPresenter presenter, Message message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onNext(Boolean result) {
        ChatPresenter.setMessageSent(presenter, message, result);
    }

    @Override
    public void onError(Throwable e) {
        ChatPresenter.setMessageSent(presenter, message, false);
    }
}
