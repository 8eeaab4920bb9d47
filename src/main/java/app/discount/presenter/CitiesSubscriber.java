package app.discount.presenter;

import app.contract.CityContract;
import subscriber.BaseSubscriber;

import com.module.discount.data.bean.CitiesInfo;

public class CitiesSubscriber extends BaseSubscriber<CitiesInfo> {

    public final CitySelectPresenter owner;

    public CitiesSubscriber(CitySelectPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(CitiesInfo citiesInfo) {
        // Only a result that is not all empty replaces the presenter's list, so searchCities keeps
        // doing nothing until one arrives; showCityInfo runs in both cases.
        if (!citiesInfo.isAllEmpty()) {
            CitySelectPresenter.setCities(owner, citiesInfo.getAllCities());
        }
        owner.view.showCityInfo(citiesInfo);
    }
}
