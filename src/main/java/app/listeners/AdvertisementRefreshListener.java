/*
 * Connects the ad screen's swipe-refresh list to its presenter: reaching the end asks the
 * presenter to load more ads, and pulling down asks it to reload. Each call looks up the presenter
 * from the stored activity and casts it to the ads contract's presenter type.
 */
package app.listeners;

import com.module.discount.ui.activities.AdvertisementActivity;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;

import app.contract.AdvertisementContract;

public class AdvertisementRefreshListener extends FinalRefreshRecyclerView.DefaultSwipeListener {
    public final AdvertisementActivity activity;

    public AdvertisementRefreshListener(AdvertisementActivity activity) {
        this.activity = activity;
    }

    /**
     * The presenter comes from getPresenterAlt here, while onRefresh uses getPresenter.
     */
    @Override
    public void onLoadMore() {
        ((AdvertisementContract.AdvertisementPresenter) AdvertisementActivity.getPresenterAlt(activity)).loadAds();
    }

    /**
     * Refresh only passes false to reloadAds; no load call is made here.
     */
    @Override
    public void onRefresh() {
        ((AdvertisementContract.AdvertisementPresenter) AdvertisementActivity.getPresenter(activity)).reloadAds(false);
    }
}
