/*
 * Handles the server response to praising a shared location for LocationPresenter. On success it
 * shows a toast, raises the LocationInfo's praise count locally and posts that same object under
 * "TAG_LOCATION_SHARED_OR_PRAISED". Otherwise it shows the server message, and a thrown error goes
 * to showError with a fallback string.
 */
package app.discount.presenter;

import app.contract.LocationContract;
import app.core.Dismissible;
import app.event.EventTracker;
import subscriber.BaseSubscriber;

import com.module.discount.R;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.LocationInfo;

public class LocationShareSubscriber extends BaseSubscriber<SimpleResponse> {

    public final LocationPresenter owner;
    /**
     * The item already on screen; on success it is changed in place rather than reloaded.
     */
    public final LocationInfo locationInfo;

    public LocationShareSubscriber(LocationPresenter owner, Dismissible dismissible,
                                   LocationInfo locationInfo) {
        super(dismissible);
        this.owner = owner;
        this.locationInfo = locationInfo;
    }

    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            owner.view
                    .showToast(R.string.promotion_praise_success);
            // The increment runs before the post, so listeners receive the updated count.
            locationInfo.increasePraiseNumber();
            EventTracker.post("TAG_LOCATION_SHARED_OR_PRAISED", locationInfo);
        } else {
            owner.view.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        owner.view
                .showError(e, R.string.promotion_praise_failed);
    }
}
