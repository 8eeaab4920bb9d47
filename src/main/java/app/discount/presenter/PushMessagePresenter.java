/*
 * Presenter for one tab of the message screen. Position 0 lists system push messages, and any
 * other position lists conversations. It listens on EventTracker only between onResume and pause
 * and reloads its own tab when TAG_UPDATE_MESSAGE names that tab. markRead sends read or delete
 * updates for install and apply messages.
 */
package app.discount.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.common.TaggedValue;
import app.common.UserManager;
import app.contract.PushMessageContract;
import app.core.Dismissible;
import contract.ConversationContract;
import app.discount.api.ConversationRepository;
import app.event.EventTracker;
import com.module.discount.data.bean.PushMessage;
import mvp.BaseMvpPresenter;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推送消息的列表Presenter
 *
 */
public class PushMessagePresenter extends BaseMvpPresenter<ConversationContract,
    PushMessageContract.PushMessageView> implements PushMessageContract.PushMessagePresenter {

    /**
     * True until the first onResume, so only the first display shows the loading state and later
     * resumes reload without it.
     */
    public boolean firstLoad = true;

    /**
     * Tab index from ARG_POSITION. With no arguments it stays 0, which loads system messages.
     */
    public int position;

    @NonNull
    @Override
    public ConversationContract createModel() {
        return new ConversationRepository();
    }

    @Override
    public void onCreate() {
        Bundle arguments = view.getArguments();
        if (arguments != null) {
            position = arguments.getInt("ARG_POSITION");
        }
    }

    @Override
    public void onResume() {
        EventTracker.register(this);
        // 第一次显示，要刷新
        setRefreshing(firstLoad);
        firstLoad = false;
    }

    @Override
    public void pause() {
        EventTracker.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TaggedValue taggedValue) {
        if (taggedValue.hasTag("TAG_UPDATE_MESSAGE")) {
            // Payload types map to tabs: type 1 refreshes position 1 and type 2 refreshes position
            // 0. For example, a type 2 event received by the conversations tab is ignored.
            int type = (int) taggedValue.payload;
            if ((type == 1 && position == 1) ||
                (type == 2 && position == 0)) {
                // 收到了新消息，需要刷新当前列表
                setRefreshing(false);
            }
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            view.getStateView().showLoading();
        }
        if (position == 0) {
            loadSystemMessages();
        } else {
            loadMessages();
        }
    }

    private void loadSystemMessages() {
        String userId = UserManager.getInstance().getUserId();
        model.getPushMessages(userId, new PushMessageCallback(this, view));
    }

    private void loadMessages() {
        String userId = UserManager.getInstance().getUserId();
        model.getConversations(userId, new ConversationListObserver(this, view));
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void markRead(PushMessage pushMessage, boolean setRead) {
        // Type 4 goes to handleInstall and type 5 goes to handleApply. Any other type does nothing
        // and opens no loading dialog.
        switch (pushMessage.getPushMsgType()) {
            case 4:
                handleInstall(pushMessage, setRead);
                break;
            case 5:
                handleApply(pushMessage, setRead);
                break;
        }
    }

    private void handleInstall(PushMessage push, boolean setRead) {
        // Sends the message id and its install id to updateConversationNotify. The observer
        // receives the loading handle, the flag and the message.
        Dismissible dismiss = view.showLoading();
        model.updateConversationNotify(push.getId(), push.getInstallDugId(), setRead,
            new MessageMarkObserver(this, dismiss, setRead, push));
    }

    private void handleApply(PushMessage push, boolean setRead) {
        // Follows the same pattern with the apply id, through updateConversationStatus and
        // MessageDeleteObserver.
        Dismissible dismiss = view.showLoading();
        model.updateConversationStatus(push.getId(), push.getApplyId(), setRead,
            new MessageDeleteObserver(this, dismiss, setRead, push));
    }
}
