/*
 * Handles the reply to a praise request for one advertisement. When the server reports success, it
 * updates that same advertisement object locally; otherwise it shows the server's message or a
 * fixed failure text.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.Dismissible;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Advertisement;

public class AdvertisementPraiseCallback extends BaseSubscriber<SimpleResponse> {
    public final AdvertPresenter presenter;
    public final Advertisement advertisement;

    public AdvertisementPraiseCallback(AdvertPresenter presenter, Dismissible dismissible, Advertisement advertisement) {
        super(dismissible);
        this.presenter = presenter;
        this.advertisement = advertisement;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            // The count is raised on the held object instead of being refetched, so showAd redraws
            // from local state. CommentCallback passes 1 to showAd where this passes 0.
            advertisement.incrementPraiseNumber();
            presenter.getView().showAd(advertisement, 0);
            presenter.getView().showToast(R.string.advertisement_praise_succeed);
        } else {
            presenter.getView().showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.getView().showError(t, R.string.advertisement_praise_failed);
    }
}
