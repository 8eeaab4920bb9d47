/*
 * Handles the save result for LocationPickPresenter's location info. On success in choice mode, it
 * posts the result as TAG_LOCATION_RESULT and closes the screen. Otherwise it shows a message and
 * posts an edit or add event, depending on whether the presenter started with existing info.
 * Failure messages are chosen by the same hasLbsInfo flag.
 */
package app.discount.presenter;

import app.core.Dismissible;

import subscriber.BaseSubscriber;

import app.event.EventTracker;

import com.module.discount.data.Response;
import com.module.discount.data.bean.LbsInfo;

public class LbsInfoCallback extends BaseSubscriber<Response<LbsInfo>> {
    public final LocationPickPresenter locationPresenter;

    public LbsInfoCallback(LocationPickPresenter locationPresenter, Dismissible dismissible) {
        super(dismissible);
        this.locationPresenter = locationPresenter;
    }

    @Override
    public void onSuccess(Response<LbsInfo> r) {
        if (r.isSuccessful()) {
            if (locationPresenter.choiceMode) {
                EventTracker.post("TAG_LOCATION_RESULT", r.getResult());
                locationPresenter.view.finish();
            } else {
                locationPresenter.view.showMessageRes(locationPresenter.hasLbsInfo
                        ? 2131755789 : 2131755788);
                EventTracker.post(locationPresenter.hasLbsInfo
                        ? "TAG_LOCATION_EDIT_SUCCEED" : "TAG_LOCATION_ADD_SUCCEED", r.getResult());
            }
        } else if (r.getStatus() == 7) {
            locationPresenter.view.showAddress(locationPresenter.lbsInfo.getCompanyName(),
                    locationPresenter.lbsInfo.getContactPhone());
        } else {
            locationPresenter.view.showToast(r.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        locationPresenter.view.showError(e, locationPresenter.hasLbsInfo
                ? 2131755573 : 2131755570);
    }
}
