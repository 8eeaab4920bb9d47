/*
 * Builds city lists off the main thread. Recent cities are read as JSON from AppPreferences, and
 * all and hot city names are flattened from RegionDataManager's region tree, skipping the names in
 * excludedProvinces. The result is one CitiesInfo, delivered on the Android main thread to
 * SingleObserverAdapter 1.
 */
package app.discount.api;

import contract.CitiesContract;

import com.module.discount.data.bean.CitiesInfo;
import com.module.discount.data.bean.Region;
import com.module.discount.data.repertory.RegionDataManager;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.common.AppPreferences;
import app.common.JsonUtils;

import app.network.RxSchedulers;

public class CitiesRepository extends DisposableStore implements CitiesContract {

	/**
	 * Names are compared exactly, both for top-level regions and for their children; an excluded
	 * top-level region adds none of its children.
	 */
	public final List<String> excludedProvinces = new ArrayList<>();

	{
		excludedProvinces.add("省直辖县级行政区划");
		excludedProvinces.add("台湾省");
		excludedProvinces.add("香港特别行政区");
		excludedProvinces.add("澳门特别行政区");
	}

	@Override
	public void getCities(Observer<CitiesInfo> observer) {
		toMaybe((SingleEmitter<CitiesInfo> emitter) -> {
			final CitiesInfo citiesInfo = new CitiesInfo();
			final String history = AppPreferences.getInstance().getString("KEY_CITIES_RECENT");
			// With no saved key, the history list is left unset rather than empty.
			if (history != null) {
				citiesInfo.setHistoryCities(JsonUtils.parse(history, new CitiesTypeToken(this).getType()));
			}
			final List<Region> regions = new RegionDataManager().getRegions();
			if (regions != null) {
				final List<String> all = new ArrayList<>();
				final List<String> hot = new ArrayList<>();
				for (Region region : regions) {
					// A top-level region whose name contains 市 is taken as a city itself, and its
					// children are not read. Any other region that is not excluded is expanded one
					// level into its children.
					if (region.getName().contains("市")) {
						all.add(region.getName());
						if (region.isHot()) {
							hot.add(region.getName());
						}
					} else if (!excludedProvinces.contains(region.getName())) {
						final List<Region> cities = region.getChildren();
						if (cities != null) {
							for (Region city : cities) {
								if (!excludedProvinces.contains(city.getName())) {
									all.add(city.getName());
									if (city.isHot()) {
										hot.add(city.getName());
									}
								}
							}
						}
					}
				}
				citiesInfo.setAllCities(all);
				citiesInfo.setHotCities(hot);
			}
			emitter.onSuccess(citiesInfo);
		}).subscribeOn(RxSchedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DisposableStore.SingleObserverAdapter(1, observer));
	}
}
