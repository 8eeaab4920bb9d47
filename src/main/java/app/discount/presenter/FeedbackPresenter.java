/*
 * Checks the feedback text from the view and submits it through ImageSubmitRepository, with an
 * image if one was picked. FeedbackObserver receives the loading handle and the reply.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import app.common.UserManager;

import app.contract.ContentContract;

import app.core.Dismissible;

import app.discount.api.ImageSubmitRepository;

import mvp.BaseMvpPresenter;

import app.util.StringUtils;

public class FeedbackPresenter extends BaseMvpPresenter<ImageSubmitRepository, ContentContract.ContentView>
        implements ContentContract.ContentPresenter {

    @Override
    public void loadContent() {
        String userId = UserManager.getInstance().getUserId();
        String content = view.getContent();
        String imagePath = view.getInputContent();
        // Content is required. The image is optional: imagePath stays null until one is picked.
        if (StringUtils.isBlank(content)) {
            view.showToast(2131755611);
            return;
        }
        // The loading indicator opens only after the check passes, so a blank message never leaves
        // a dialog showing.
        Dismissible dismissible = view.showLoading();
        model.submitWithOptionalImage(userId, content, imagePath, new FeedbackObserver(this, dismissible));
    }

    @Override
    @NonNull
    public ImageSubmitRepository createModel() {
        return new ImageSubmitRepository();
    }
}
