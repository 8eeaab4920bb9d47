/*
 * Switches CompanySearchPresenter's state view between empty, content and error according to what
 * the list stream delivers. It keeps no state of its own beyond the presenter reference.
 */
package app.discount.presenter;

import com.module.discount.data.bean.LocationInfo;

import mvp.Observer;

import java.util.List;

/**
 * Feeds the city's location list from CompanySearchPresenter into its view.
 */
public class LocationListObserver implements Observer<List<LocationInfo>> {

    public final CompanySearchPresenter presenter;

    public LocationListObserver(CompanySearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<LocationInfo> locations) {
        // An empty list shows the empty state and skips showResults.
        if (locations.isEmpty()) {
            presenter.view.getStateView().showEmpty();
        }
        else {
            presenter.view.getStateView().showContent();
            presenter.view.showResults(locations);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Errors go to the same state view, so loading, empty, content and error all share one
        // display.
        presenter.view.showError(presenter.view.getStateView(), t);
    }
}
