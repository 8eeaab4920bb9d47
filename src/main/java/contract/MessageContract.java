/*
 * Chat message source: history and sending report through Observer callbacks, while updateMessage
 * and insertMessage return a long directly without a callback.
 */
package contract;

import com.module.discount.data.bean.Message;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 聊天消息的数据源。
 */
public interface MessageContract extends DisposableCollection<Disposable> {
    void getMessageHistory(String conversationId, Observer<List<Message>> observer);

    void sendMessage(Message message, Observer<Boolean> observer);

    long updateMessage(Message message);

    long insertMessage(Message message);
}
