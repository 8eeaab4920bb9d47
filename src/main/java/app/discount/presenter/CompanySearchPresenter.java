/*
 * Drives a city location search with history, praising and unhiding of entries. onStart registers
 * for events, loads history and leaves searching to setAddressLocationEnabled. That method stores
 * or reuses cityName and asks AreaRepository for the list. History calls go to the
 * HistoryPresenter child. Praise and permission checks require login and report through
 * subscribers bound to this presenter. Shared entries come back as TAG_LOCATION_SHARED_OR_PRAISED
 * events until onDestroy unregisters.
 */
package app.discount.presenter;

import app.core.Dismissible;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.LocationInfo;

import mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventTracker;

import app.common.TaggedValue;
import app.common.UserManager;
import app.contract.AddressLocationContract;
import app.discount.api.AreaRepository;
import app.util.StringUtils;

/**
 * Presenter for the city location list. History work is delegated to the HistoryPresenter
 * component added in registerComponents.
 */
public class CompanySearchPresenter extends MvpPresenter<AreaRepository, AddressLocationContract.AddressLocationView>
        implements AddressLocationContract.AddressLocationPresenter {

    /**
     * Shared between a new search and later refreshes. For example,
     * setAddressLocationEnabled(false) with keyword "  " stores the blank value and returns, and a
     * later refresh then returns too.
     */
    public String cityName;

    private HistoryPresenter getCache() {
        // Relies on registerComponents having added a HistoryPresenter.
        return getComponent(HistoryPresenter.class);
    }

    @Override
    public void clearHistory() {
        getCache().clearHistory();
    }

    @NonNull
    @Override
    public AreaRepository createModel() {
        return new AreaRepository();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register in onStart. Without it, events would keep reaching a destroyed
        // presenter.
        EventTracker.unregister(this);
    }

    /**
     * Runs on the main thread because it updates the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedValue e) {
        // Other tags are ignored. The payload of this tag is cast to LocationInfo, so whoever
        // posts it must attach one.
        if (e.hasTag("TAG_LOCATION_SHARED_OR_PRAISED")) {
            view.showAddressLocation((LocationInfo) e.payload);
        }
    }

    @Override
    public void loadHistory() {
        getCache().loadHistory();
    }

    @Override
    public void loadMore() {
        getCache().loadMore();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received from the first start until destroy.
        EventTracker.register(this);
        // History is reloaded on every start through the HistoryPresenter child.
        loadHistory();
    }

    @Override
    public void registerComponents(@NonNull MvpPresenter.PresenterComponents components) {
        // The only component. getCache finds it later by its class.
        components.add(new HistoryPresenter());
    }

    @Override
    public void setAddressLocationEnabled(boolean refresh) {
        // A refresh reuses the stored city. Otherwise the city is read from the view and stored. A
        // blank city returns before any request.
        if (refresh) {
            if (StringUtils.isBlank(cityName)) {
                return;
            }
        }
        else {
            cityName = view.getKeyword();
            if (StringUtils.isBlank(cityName)) {
                return;
            }
        }
        // Only a new search calls loadMore; a refresh just reloads the list.
        if (!refresh) {
            loadMore();
        }
        // Loading is shown for both a new search and a refresh, after the blank check has passed.
        view.getStateView().showLoading();
        // The result goes to a LocationListObserver that holds this presenter.
        model.getLocationList(cityName, new LocationListObserver(this));
    }

    @Override
    public void onAddressLocationChanged(LocationInfo locationInfo) {
        // Praising requires login. Otherwise only the login prompt is shown.
        if (!UserManager.getInstance().isLoggedIn()) {
            view.navigateToLogin();
        }
        else {
            String userId = UserManager.getInstance().getUserId();
            // The loading handle is given to LocationPraiseSubscriber together with the entry, so
            // the subscriber can end the loading and update that entry.
            Dismissible dialog = view.showLoading();
            // The praise targets the entry's LBS id, so getLbs must not be null for a selected
            // entry.
            model.requestVerify(userId, locationInfo.getLbs().getId()
                    , new LocationPraiseSubscriber(this, dialog, locationInfo));
        }
    }

    @Override
    public void onAddressLocationSelected(LocationInfo locationInfo) {
        // Checking permission also requires login.
        if (!UserManager.getInstance().isLoggedIn()) {
            view.navigateToLogin();
        }
        else {
            Dismissible dialog = view.showLoading();
            com.module.discount.data.bean.LbsInfo lbs = locationInfo.getLbs();
            // The result decides whether the entry's phone and address are unhidden;
            // LocationHideSubscriber applies it.
            model.checkPermission(view.getContext(), lbs.getCompanyName(), lbs.getAddress(), lbs.getId()
                    , new LocationHideSubscriber(this, dialog, locationInfo));
        }
    }
}
