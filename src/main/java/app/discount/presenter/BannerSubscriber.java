/*
 * Receives the banner list for HomePresenter and passes at most three banners to its view. An
 * empty list makes no view call, and errors go to showError. The ToastView given to the
 * constructor is handed to BaseSubscriber.
 */
package app.discount.presenter;

import app.contract.ShopHomeContract;
import subscriber.BaseSubscriber;
import app.view.ToastView;

import com.module.discount.data.bean.Banner;

import java.util.List;

public class BannerSubscriber extends BaseSubscriber<List<Banner>> {

    public final HomePresenter owner;

    public BannerSubscriber(HomePresenter owner, ToastView toastView) {
        super(toastView);
        this.owner = owner;
    }

    @Override
    public void onSuccess(List<Banner> banners) {
        if (!banners.isEmpty()) {
            // Shows at most three banners
            banners = banners.subList(0, Math.min(banners.size(), 3));
            owner.view.showBanners(banners);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        owner.view.showError(e);
    }
}
