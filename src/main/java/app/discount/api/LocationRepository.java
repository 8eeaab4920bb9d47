/*
 * Looks up location entries from LbsApi by keyword, near a coordinate, or as the full distributor
 * list, and sends a praise for a shop. It extends ComponentHolder and registers a
 * WebpageShareRepository, to which shareLocation hands the WeChat web-page share. Replies reach
 * the caller's Observer through ObserverAdapter numbers 1 to 4.
 */
package app.discount.api;

import alderio.LbsApi;

import contract.LocationContract;

import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.mapapi.model.LatLng;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.LocationInfo;

import mvp.ComponentHolder;
import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.common.UserManager;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class LocationRepository extends ComponentHolder implements LocationContract {
	@Override
	public void registerComponents(@NonNull ComponentRegistry registry) {
		registry.add(new WebpageShareRepository());
	}

	@Override
	public void getLocationsByKeyword(String keyword, Observer<List<LocationInfo>> observer) {
		final String userId = UserManager.getInstance().getUserId();
		provide(LbsApi.class).getLbsListByCity(userId, keyword).compose(RxSchedulers.ioMain()).flatMap(ResponseMapper.mapResponse()).subscribe(new DisposableStore.ObserverAdapter(2, observer));
	}

	@Override
	public void getAllLocations(Observer<List<LocationInfo>> observer) {
		provide(LbsApi.class).getDistributorList().compose(RxSchedulers.ioMain()).flatMap(ResponseMapper.mapResponse()).subscribe(new DisposableStore.ObserverAdapter(3, observer));
	}

	@Override
	public void getLocationsNearby(LatLng location, Observer<List<LocationInfo>> observer) {
		final String userId = UserManager.getInstance().getUserId();
		// The API takes longitude before latitude, the reverse of LatLng's field order.
		provide(LbsApi.class).getLbsListByLocation(userId, location.longitude, location.latitude).compose(RxSchedulers.ioMain()).flatMap(ResponseMapper.mapResponse()).subscribe(new DisposableStore.ObserverAdapter(1, observer));
	}

	@Override
	public void updateLocationStatus(String userId, String shopUserId, Observer<SimpleResponse> observer) {
		// The shop praise always sends 0 as the third argument, and it uses the userId parameter
		// rather than the signed-in user.
		provide(LbsApi.class).praiseLbs(userId, shopUserId, 0).compose(RxSchedulers.ioMain()).subscribe(new DisposableStore.ObserverAdapter(4, observer));
	}

	@Override
	public void shareLocation(Context context, String title, String content, String locationId, Observer<Boolean> observer) {
		getComponent(WebpageShareRepository.class).shareWebpage(context, title, content, locationId, observer);
	}
}
