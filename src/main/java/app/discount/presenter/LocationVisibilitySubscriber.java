/*
 * Handles a Boolean result for LocationPresenter. True clears the LocationInfo's
 * hide-phone-and-address flag and posts the object under "TAG_LOCATION_SHARED_OR_PRAISED". False
 * and thrown errors both show the same failure toast; onFailure does not pass the error to
 * showError.
 */
package app.discount.presenter;

import app.contract.LocationContract;
import app.core.Dismissible;
import app.event.EventTracker;
import subscriber.BaseSubscriber;

import com.module.discount.R;
import com.module.discount.data.bean.LocationInfo;

public class LocationVisibilitySubscriber extends BaseSubscriber<Boolean> {

    public final LocationPresenter owner;
    public final LocationInfo locationInfo;

    public LocationVisibilitySubscriber(LocationPresenter owner, Dismissible dismissible,
                                        LocationInfo locationInfo) {
        super(dismissible);
        this.owner = owner;
        this.locationInfo = locationInfo;
    }

    @Override
    public void onSuccess(Boolean success) {
        if (!success) {
            owner.view
                    .showToast(R.string.home_toast_log_active_failed);
        } else {
            // The flag changes before the post, so listeners receive the item with phone and
            // address already visible.
            locationInfo.setLbsHidePhoneAndAddress(false);
            EventTracker.post("TAG_LOCATION_SHARED_OR_PRAISED", locationInfo);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        owner.view
                .showToast(R.string.home_toast_log_active_failed);
    }
}
