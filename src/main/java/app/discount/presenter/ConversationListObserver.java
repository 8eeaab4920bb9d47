/*
 * Delivers a loaded conversation list to PushMessagePresenter's view. A non-empty list is sorted
 * and shown, an empty one switches the state view to empty, and an error goes to showError.
 */
package app.discount.presenter;

import com.module.discount.data.bean.Conversation;

import java.util.Collections;
import java.util.List;

import subscriber.BaseSubscriber;

import app.view.ToastView;

public class ConversationListObserver extends BaseSubscriber<List<Conversation>> {

    public final PushMessagePresenter presenter;

    public ConversationListObserver(PushMessagePresenter presenter, ToastView toast) {
        super(toast);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Conversation> result) {
        if (!result.isEmpty()) {
            // The received list is sorted in place, by Conversation's natural order, before the
            // view sees it.
            Collections.sort(result);
            presenter.getView().getStateView().showContent();
            presenter.getView().showConversations(result);
        } else {
            presenter.getView().getStateView().showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.getView().showError(presenter.getView()
                .getStateView(), t);
    }
}
