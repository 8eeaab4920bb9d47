/*
 * Receives a batch of random products for HomePresenter, shows it as hot products only while the
 * view is following, and then restarts the presenter's refresh timer. Only onNext is overridden,
 * so errors are left to BaseSubscriber and do not restart the timer here.
 */
package app.discount.presenter;

import subscriber.BaseSubscriber;

import com.module.discount.data.bean.Product;

import java.util.List;

public class RandomProductsSubscriber extends BaseSubscriber<List<Product>> {
    public final HomePresenter homePresenter;

    public RandomProductsSubscriber(HomePresenter homePresenter) {
        this.homePresenter = homePresenter;
    }

    @Override
    public void onNext(List<Product> products) {
        // Products are dropped unless the view reports following. The timer restart below runs in
        // either case.
        if (this.homePresenter.getView().isFollowing()){
            this.homePresenter.getView().showHotProducts(products);
        }
        this.homePresenter.restartRefreshTimer();
    }
}
