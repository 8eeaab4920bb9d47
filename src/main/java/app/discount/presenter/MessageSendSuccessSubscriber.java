/*
 * Handles a resend started by ChatPresenter.deleteMessage; only a true result acts, and false
 * leaves the message unchanged.
 */
package app.discount.presenter;

import app.contract.MessageContract;
import subscriber.BaseSubscriber;
import app.discount.api.WebSocketMessageRepository;

import com.module.discount.data.bean.Message;

public class MessageSendSuccessSubscriber extends BaseSubscriber<Boolean> {

    public final ChatPresenter presenter;
    public final Message message;

    public MessageSendSuccessSubscriber(ChatPresenter presenter, Message message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onNext(Boolean success) {
        if (success) {
            presenter.view.showMessageDeleted(message);
            ((WebSocketMessageRepository) ChatPresenter.getChatModel(presenter)).insertMessage(message);
            // The flag is set before showing and saving, so both see the message as sent.
            message.setSent(true);
            presenter.view.showMessageDetail(message);
            ChatPresenter.saveMessageLocally(presenter, message);
        }
    }
}
