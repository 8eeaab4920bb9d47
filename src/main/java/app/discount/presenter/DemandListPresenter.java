/*
 * Presenter for the current user's demand list. onStart and each TAG_DEMAND_ADD_SUCCEED event call
 * setDemandListEnabled(true), which shows the loading state and asks DemandService for the user's
 * demands. DemandListSubscriber fills the view, and event registration spans onCreate to
 * onDestroy.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.Subscribe;

import app.common.TaggedValue;
import app.common.UserManager;
import app.contract.DemandListContract;
import app.discount.api.DemandService;

import mvp.BaseMvpPresenter;

import app.event.EventTracker;

public class DemandListPresenter extends BaseMvpPresenter<DemandService, DemandListContract.DemandListView>
        implements DemandListContract.DemandListPresenter {

    @Override
    public void onCreate() {
        EventTracker.register(this);
    }

    @Override
    public void onStart() {
        setDemandListEnabled(true);
    }

    @Override
    public void setDemandListEnabled(boolean reloading) {
        // The user id is read again on every call, so a reload after a user switch uses the new
        // id.
        String userId = UserManager.getInstance().getUserId();
        if (reloading) {
            view.getStateView().showLoading();
        }
        model.loadDemands(userId, new DemandListSubscriber(this, view));
    }

    @Subscribe
    public void onDemandsChanged(TaggedValue event) {
        // Other tags are ignored.
        if (event.hasTag("TAG_DEMAND_ADD_SUCCEED")) {
            setDemandListEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
    }


    @Override
    @NonNull
    public DemandService createModel() {
        return new DemandService();
    }

}
