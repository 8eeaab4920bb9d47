/*
 * Runs a chat with the user whose id comes from ARG_USER_ID. onStart subscribes to events,
 * connects the WebSocket, loads the stored history and fills in any notification text. Typed text
 * becomes a Message that is shown, saved and sent. The send callbacks report back through the
 * static helpers, which reach the private save and sent-state methods and the model. Incoming
 * messages arrive as TaggedValue events on the main thread.
 */
package app.discount.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.event.EventTracker;
import app.common.TaggedValue;
import app.contract.MessageContract;
import app.discount.api.WebSocketMessageRepository;
import app.util.StringUtils;

import com.module.discount.R;
import com.module.discount.data.bean.Message;
import com.module.discount.service.WebSocketService;

import mvp.BaseMvpPresenter;
import mvp.DisposableCollection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 聊天
 */
public class ChatPresenter extends BaseMvpPresenter<WebSocketMessageRepository, MessageContract.MessageView>
        implements MessageContract.MessagePresenter {

    /**
     * Set in onCreate and used as the WebSocket target, the history key and the sender id that
     * counts as own; it stays null without arguments.
     */
    public String userId;

    public static void setMessageSent(ChatPresenter presenter, Message message, boolean sent) {
        presenter.updateSentState(message, sent);
    }

    public static DisposableCollection getChatModel(ChatPresenter presenter) {
        return presenter.model;
    }

    public static void saveMessageLocally(ChatPresenter presenter, Message message) {
        presenter.saveMessage(message);
    }

    @NonNull
    @Override
    public WebSocketMessageRepository createModel() {
        return new WebSocketMessageRepository();
    }

    @Override
    public void onCreate() {
        Bundle bundle = view.getArguments();
        if (bundle != null) {
            userId = bundle.getString("ARG_USER_ID");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTracker.unregister(this);
    }

    /**
     * 加载聊天记录
     */
    private void loadMessages(String userId) {
        model.getMessageHistory(userId, new MessageListSubscriber(this));
    }

    private void saveMessage(Message message) {
        model.updateMessage(message);
    }

    /**
     * Both send outcomes end here; the flag is set first, so the view and the stored copy both
     * carry it.
     */
    private void updateSentState(Message message, boolean successful) {
        message.setSent(successful);
        view.showMessageRead(message);
        // 保存消息状态
        saveMessage(message);
    }

    private boolean isOwnMessage(Message message) {
        // TextUtils.equals treats two nulls as equal, so a message with no sender matches while
        // userId is null.
        return TextUtils.equals(message.getSenderId(), userId);
    }

    @Override
    public void onStart() {
        EventTracker.register(this);
        // 与服务器建立连接
        WebSocketService.connect(userId);
        // 显示聊天记录
        loadMessages(userId);
        // 设置通知内容
        Bundle bundle = view.getArguments();
        if (bundle != null) {
            String content = bundle.getString("ARG_NOTIFICATION");
            if (StringUtils.isNotEmpty(content)) {
                view.setContent(content);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TaggedValue event) {
        if (event.hasTag("TAG_RECEIVE_MESSAGE")) {
            // The payload is cast without a check; under this tag it must be a List of Message.
            List<Message> messages = (List<Message>) event.payload;
            if (!messages.isEmpty()) {
                Message message = messages.get(0);
                // A single message with an error reaches showMessageRead even if it is not own;
                // for two or more, only the first message's sender decides whether the whole list
                // is appended.
                if (messages.size() == 1) { // 一条聊天记录
                    if (message.hasError()) {
                        view.showMessageRead(message);
                    } else if (isOwnMessage(message)) {
                        view.showMessageDetail(message);
                    }
                } else if (isOwnMessage(message)) { // 多条聊天记录
                    view.appendMessages(messages);
                }
            }
        }
    }

    @Override
    public void deleteMessage(Message message) {
        // The creation time is reset to now, so a resent message carries the time of this attempt.
        message.setCreateTime(System.currentTimeMillis()); // 当前时间
        model.sendMessage(message, new MessageSendSuccessSubscriber(this, message));
    }

    @Override
    public void onMessageLoaded() {
        String content = view.getContent();
        if (StringUtils.isEmpty(content)) {
            return;
        }
        // 构建待发送的文本消息
        Message textMessage = Message.sendTarget(userId, content);
        // 显示待发送的文本消息
        view.showMessageDetail(textMessage);
        view.showMessageEmpty();
        // 保存消息
        saveMessage(textMessage);
        // 发送到消息服务器
        markMessageRead(textMessage);
    }

    @Override
    public void markMessageRead(Message message) {
        // MessageSendCallback marks the message sent or unsent and saves it again.
        model.sendMessage(message, new MessageSendCallback(this, message));
    }

    @Override
    public void onMessageRead(Message message) {
        // insertMessage reports failure as -1; any other value counts as stored, and the message
        // goes to showMessageDeleted.
        long state = model.insertMessage(message);
        if (state != -1) {
            view.showMessageDeleted(message);
        } else {
            view.showToast(R.string.edit_save_failed);
        }
    }
}
