/*
 * Forwards the crowdfunding list received in onNext straight to HomePresenter's view. There is no
 * empty check, so an empty list also reaches showCrowdFunding.
 */
package app.discount.presenter;

import app.contract.ShopHomeContract;
import subscriber.BaseSubscriber;

import com.module.discount.data.bean.CrowdFunding;

import java.util.List;

public class CrowdFundingSubscriber extends BaseSubscriber<List<CrowdFunding>> {

    public final HomePresenter owner;

    public CrowdFundingSubscriber(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(List<CrowdFunding> crowdFunding) {
        owner.view.showCrowdFunding(crowdFunding);
    }
}
