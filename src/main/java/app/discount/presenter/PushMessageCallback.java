/*
 * Subscriber for the system message list. On success it clears the push badge count and shows
 * content or the empty state. On failure it shows an error page and leaves the badge count
 * unchanged.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;
import app.common.BadgeManager;
import app.view.ToastView;
import com.module.discount.data.bean.PushMessage;

import java.util.List;

public class PushMessageCallback extends BaseSubscriber<List<PushMessage>> {

    private final PushMessagePresenter presenter;

    public PushMessageCallback(PushMessagePresenter presenter, ToastView toastView) {
        super(toastView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<PushMessage> pushMessages) {
        // 查看了系统消息
        BadgeManager.getInstance().clearPushCount();

        // The badge count is also cleared above when the list is empty.
        if (!pushMessages.isEmpty()) {
            // 有系统消息
            presenter.view.getStateView().showContent();
            presenter.view.showMessages(pushMessages);
        } else {
            presenter.view.getStateView().showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showError(presenter.view.getStateView(), e);
    }
}
