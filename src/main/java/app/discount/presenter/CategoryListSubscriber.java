/*
 * Passes a non-empty category statistics list to HomePresenter's view together with the owner's
 * scan result, which it reads through HomePresenter.getScanResult. An empty list makes no view
 * call, and no error handler is overridden here.
 */
package app.discount.presenter;

import app.contract.ShopHomeContract;
import subscriber.BaseSubscriber;

import com.module.discount.data.bean.StatisticsCategory;

import java.util.List;

public class CategoryListSubscriber extends BaseSubscriber<List<StatisticsCategory>> {

    public final HomePresenter owner;

    public CategoryListSubscriber(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(List<StatisticsCategory> categoryList) {
        if (!categoryList.isEmpty()) {
            owner.view
                    .showStatistics(categoryList, HomePresenter.getScanResult(owner));
        }
    }
}
