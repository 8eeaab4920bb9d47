package app.discount.presenter;

import androidx.annotation.NonNull;

import app.common.UserManager;

import app.contract.ContentContract;

import app.core.Dismissible;

import model.FeedbackModel;

import mvp.BaseMvpPresenter;

import util.StringUtils;

/**
 * Sends user feedback with an optional contact.
 */
public class FeedbackPresenter extends BaseMvpPresenter<FeedbackModel, ContentContract.View>
        implements ContentContract.Presenter {

    @Override
    public void submitFeedback() {
        String userId = UserManager.getInstance().getUserId();
        String content = view.getContent();
        String contact = view.getContact();
        // Content is required. Contact is passed on as it is, even when blank.
        if (StringUtils.isBlank((CharSequence) content)) {
            view.showToast(2131755611);
            return;
        }
        // The dialog opens only after validation, so the early return leaves nothing to dismiss.
        Dismissible dismissible = view.showLoading();
        model.addFeedback(userId, content, contact, new FeedbackObserver(this, dismissible));
    }

    @Override
    @NonNull
    public FeedbackModel createModel() {
        return new FeedbackModel();
    }
}
