/*
 * Handles the reply to posting a comment on an advertisement. The comment text, author and reply
 * target are kept from the request. On success, a temporary comment built from them is added to
 * the held advertisement and shown without refetching; failures show the server's message or a
 * fixed toast.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Advertisement;
import com.module.discount.data.bean.User;

public class CommentCallback extends BaseSubscriber<SimpleResponse> {
    public final AdvertPresenter presenter;
    public final Advertisement advertisement;
    public final String content;
    public final User user;
    public final String replyTo;

    public CommentCallback(AdvertPresenter presenter, Dismissible dismissible, Advertisement advertisement, String content, User user, String replyTo) {
        super(dismissible);
        this.presenter = presenter;
        this.advertisement = advertisement;
        this.content = content;
        this.user = user;
        this.replyTo = replyTo;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            presenter.getView().showToast(R.string.message_create_succeed);
            advertisement.addComment(Advertisement.Comment.createTemp(content, user, replyTo));
            presenter.getView().showAd(advertisement, 1);
            // showLoadMore follows the redraw only on success; a rejected or failed post leaves
            // the view's load-more state alone.
            presenter.getView().showLoadMore();
        } else {
            presenter.getView().showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.getView().showError(t, R.string.message_create_failed);
    }
}
