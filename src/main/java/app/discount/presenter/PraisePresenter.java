/*
 * Loads and submits praise for one article. onCreate reads the article id from the view's "ARG_ID"
 * argument. onStart loads the praise info with a loading screen through PraiseSubscriber. praise()
 * sends a praise request, and on success PraiseRequestSubscriber reloads the info without the
 * loading screen.
 */
package app.discount.presenter;

import app.common.UserManager;
import app.core.Dismissible;
import app.discount.api.PraiseApiImpl;
import app.praise.PraiseContract;

import android.os.Bundle;

import androidx.annotation.NonNull;

import mvp.BaseMvpPresenter;

public class PraisePresenter extends BaseMvpPresenter<PraiseApiImpl, PraiseContract.PraiseView>
        implements PraiseContract.PraisePresenter {

    /**
     * Stays null when the view has no arguments, and is passed to both requests as it is.
     */
    public String articleId;

    @Override
    public void onCreate() {
        Bundle args = view.getArguments();
        if (args != null) {
            articleId = args.getString("ARG_ID");
        }
    }

    @Override
    public void onStart() {
        loadPraiseInfo(true);
    }

    @NonNull
    @Override
    public PraiseApiImpl createModel() {
        return new PraiseApiImpl();
    }

    @Override
    public void loadPraiseInfo(boolean loading) {
        // PraiseRequestSubscriber passes false, so a reload after praising keeps the current
        // content on screen.
        if (loading) {
            view.getStateView().showLoading();
        }
        // The query sends the WX union id, while praise() sends the user id.
        final String openId = UserManager.getInstance().getWxUnionid();
        model.fetchPraiseInfo(articleId, openId, new PraiseSubscriber(this));
    }

    @Override
    public void praise() {
        Dismissible dismissible = view.showLoading();
        final String userId = UserManager.getInstance().getUserId();
        model.praiseItem(userId, articleId, new PraiseRequestSubscriber(this, dismissible));
    }
}
