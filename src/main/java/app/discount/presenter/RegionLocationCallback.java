/*
 * Handles the city-search result for LocationPresenter, by coordinates or by region, with the same
 * state-view handling as the all-locations callback. A non-empty list shows content and then the
 * locations. An empty list shows the empty state, and an error is rendered inside the state view.
 */
package app.discount.presenter;

import app.view.ToastView;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.LocationInfo;

import java.util.List;

public class RegionLocationCallback extends BaseSubscriber<List<LocationInfo>> {
    public final LocationPresenter locationPresenter;

    public RegionLocationCallback(LocationPresenter locationPresenter, ToastView view) {
        super(view);
        this.locationPresenter = locationPresenter;
    }

    @Override
    public void onSuccess(List<LocationInfo> locations) {
        if (!locations.isEmpty()) {
            // Content is shown before the list is handed over, so the list appears in a visible
            // content state.
            locationPresenter.getView().getStateView().showContent();
            locationPresenter.getView().showLocations(locations);
        } else {
            locationPresenter.getView().getStateView().showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        locationPresenter.getView().showError(locationPresenter.getView().getStateView(), e);
    }
}
