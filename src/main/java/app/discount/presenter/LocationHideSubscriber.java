package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.Dismissible;

import com.module.discount.data.bean.LocationInfo;

import app.event.EventTracker;

public class LocationHideSubscriber extends BaseSubscriber<Boolean> {

    public final CompanySearchPresenter presenter;
    public final LocationInfo location;

    public LocationHideSubscriber(CompanySearchPresenter presenter, Dismissible dialog
            , LocationInfo location) {
        super(dialog);
        this.presenter = presenter;
        this.location = location;
    }

    @Override
    public void onSuccess(Boolean preserve) {
        // A false result and a request error show the same toast. A true result clears the hide
        // flag and reuses the shared/praised event so CompanySearchPresenter redraws the entry.
        if (!preserve) {
            presenter.view.showToast(2131755641);
        }
        else {
            location.setLbsHidePhoneAndAddress(false);
            EventTracker.post("TAG_LOCATION_SHARED_OR_PRAISED", location);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.view.showToast(2131755641);
    }
}
