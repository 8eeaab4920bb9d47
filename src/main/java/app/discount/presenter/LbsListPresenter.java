/*
 * Loads the current user's location list into the view and keeps it current from event-bus
 * messages while the screen is alive. It refetches on every start and whenever a location is added
 * or claimed. An edited location is pushed in directly, and a location result closes the screen.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.LbsInfo;

import mvp.BaseMvpPresenter;

import app.event.EventTracker;

import app.contract.UserLocationsContract;

import app.discount.api.LbsApiImpl;

import app.common.TaggedValue;

import app.common.UserManager;
import org.greenrobot.eventbus.Subscribe;

/**
 * LBS列表
 */
public class LbsListPresenter extends BaseMvpPresenter<LbsApiImpl, UserLocationsContract.LbsView> implements UserLocationsContract.LbsPresenter {
    /**
     * Read from the INTENT_LBS_CHOICE extra, false when absent; isLbsEnabled reports it.
     */
    private boolean lbsChoice;

    @Override
    public boolean isLbsEnabled() {
        return lbsChoice;
    }

    @Override
    public void onCreate() {
        // Pairs with the unregister in onDestroy; without it onLocationsChanged never receives
        // events.
        EventTracker.register(this);
        lbsChoice = view.getIntent().getBooleanExtra("INTENT_LBS_CHOICE", false);
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
    }

    //LBS改动
    @Subscribe
    public void onLocationsChanged(TaggedValue event) {
        if (event.hasTag("TAG_LOCATION_EDIT_SUCCEED")) {
            // The payload must be a LbsInfo, otherwise the cast throws ClassCastException; the
            // item is shown without refetching the list.
            view.showLbsInfo((LbsInfo) event.payload);
        } else if (event.hasTag("TAG_LOCATION_RESULT")) {
            view.finish();
        } else if (event.hasAnyTag(new String[]{"TAG_LOCATION_ADD_SUCCEED", "TAG_CLAIM_LOCATION_SUCCEED"})) {
            setLbsEnabled(true);
        }
    }

    @Override
    public void onStart() {
        setLbsEnabled(true);
    }

    @Override
    public void setLbsEnabled(boolean submitting) {
        String code = UserManager.getInstance().getUserId();
        //显示加载
        if (submitting) {
            view.getStateView().showLoading();
        }
        model.fetchLbsInfos(code, new LbsListCallback(this, view));
    }

    @NonNull
    @Override
    public LbsApiImpl createModel() {
        return new LbsApiImpl();
    }
}
