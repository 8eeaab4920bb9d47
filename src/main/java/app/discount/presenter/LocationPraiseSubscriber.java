package app.discount.presenter;

import subscriber.BaseSubscriber;

import app.core.Dismissible;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.LocationInfo;

import app.event.EventTracker;

public class LocationPraiseSubscriber extends BaseSubscriber<SimpleResponse> {

    public final CompanySearchPresenter presenter;
    public final LocationInfo location;

    public LocationPraiseSubscriber(CompanySearchPresenter presenter, Dismissible dialog
            , LocationInfo location) {
        super(dialog);
        this.presenter = presenter;
        this.location = location;
    }

    /**
     * Only a successful response touches the location. The praise count is raised locally, and the
     * event lets CompanySearchPresenter redraw that entry without reloading the list.
     */
    @Override
    public void onSuccess(SimpleResponse response) {
        if (response.isSuccessful()) {
            presenter.view.showToast(2131755604);
            location.increasePraiseNumber();
            EventTracker.post("TAG_LOCATION_SHARED_OR_PRAISED", location);
        }
        else {
            // An unsuccessful response shows the server's message and leaves the count unchanged.
            presenter.view.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.view.showError(t, 2131755603);
    }
}
