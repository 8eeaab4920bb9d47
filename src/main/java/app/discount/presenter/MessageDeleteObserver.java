/*
 * Handles the reply to a PushMessagePresenter request for one push message; the delete flag only
 * picks which success toast appears. A successful reply also updates the message and shows it
 * again, a refused reply shows the server's text, and a failed request shows an error with a
 * fallback id.
 */
package app.discount.presenter;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.PushMessage;

import app.core.Dismissible;

import subscriber.BaseSubscriber;

public class MessageDeleteObserver extends BaseSubscriber<SimpleResponse> {

    public final PushMessagePresenter presenter;
    public final boolean delete;
    public final PushMessage pushMessage;

    public MessageDeleteObserver(PushMessagePresenter presenter, Dismissible dismissible,
            boolean delete, PushMessage pushMessage) {
        super(dismissible);
        this.presenter = presenter;
        this.delete = delete;
        this.pushMessage = pushMessage;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            presenter.getView().showToast(delete ? 2131755537 : 2131755535);
            // Mutates the instance given to the constructor before handing it back to showMessage.
            pushMessage.setHandleType(2);
            presenter.getView().showMessage(pushMessage);
        } else {
            presenter.getView().showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.getView().showError(t, 2131755536);
    }
}
