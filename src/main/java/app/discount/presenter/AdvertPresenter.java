package app.discount.presenter;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.Advertisement;
import com.module.discount.data.bean.User;

import app.common.UserManager;

import app.contract.AdvertisementContract;

import app.core.Dismissible;

import app.discount.api.AdvertisementRepository;

import mvp.BaseMvpPresenter;

import app.util.StringUtils;

/**
 * Loads the advertisement list and sends removals and submitted content for single ads.
 */
public class AdvertPresenter extends BaseMvpPresenter<AdvertisementRepository, AdvertisementContract.AdvertisementView>
        implements AdvertisementContract.AdvertisementPresenter {

    /**
     * onStart already loads through reloadAds(true), so the first resume skips its
     * reload to avoid a second request.
     */
    public boolean first = true;

    @Override
    @NonNull
    public AdvertisementRepository createModel() {
        return new AdvertisementRepository();
    }

    // Reloads whenever the screen comes back, but not on the very first resume.
    @Override
    public void onResume() {
        if (!first) {
            loadAdvertisements(true);
        }
        first = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        reloadAds(true);
    }

    @Override
    public void loadAds() {
        loadAdvertisements(false);
    }

    @Override
    public void reloadAds(boolean showLoading) {
        if (showLoading) {
            view.getStateView().showLoading();
        }
        // The load always runs; showLoading only decides whether the loading state is shown first.
        loadAdvertisements(true);
    }

    /**
     * keep is false only for loadAds. The model and the observer receive the same
     * value.
     */
    private void loadAdvertisements(boolean keep) {
        model.loadAdvertisements(keep, new AdvertisementListCallback(this, view, keep));
    }

    @Override
    public void openAd(Advertisement ad) {
        Dismissible dismissible = view.showLoading();
        String id = ad.getUserAdvert().getId();
        model.removeAdvertisement(id, new AdvertisementPraiseCallback(this, dismissible, ad));
    }

    @Override
    public void submitAd(Advertisement ad, User user, String content) {
        // Login is checked before anything else, so a logged-out user never sees a loading dialog.
        if (!UserManager.getInstance().isLoggedIn()) {
            view.navigateToLogin();
            return;
        }
        // Blank content is dropped with no message to the user.
        if (!StringUtils.isBlank(content)) {
            final String id = ad.getUserAdvert().getId();
            String userId = UserManager.getInstance().getUserId();
            // user may be null, and then no recipient id is sent.
            String recipientId = user == null ? null : user.getId();
            Dismissible dismissible = view.showLoading();
            model.addAdvertisement(id, userId, recipientId, content,
                    new CommentCallback(this, dismissible, ad, id, user, content));
        }
    }
}
