/*
 * System and push message data source. It lists a user's conversations and the push messages for a
 * user type, and updates a conversation's status through the confirm flag or its notify state
 * through the isNew flag.
 */
package contract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Conversation;
import com.module.discount.data.bean.PushMessage;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 系统消息与推送消息数据源。
 */
public interface ConversationContract extends DisposableCollection<Disposable> {
    void updateConversationStatus(String relatedId, String shopUserId, boolean confirm, Observer<SimpleResponse> observer);

    void updateConversationNotify(String relatedId, String userType, boolean isNew, Observer<SimpleResponse> observer);

    void getConversations(String userId, Observer<List<Conversation>> observer);

    void getPushMessages(String userType, Observer<List<PushMessage>> observer);
}
