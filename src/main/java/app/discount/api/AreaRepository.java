/*
 * Serves area lookups through LbsApi and hands page sharing to a child component. getLocationList
 * and requestVerify each build a pipeline from LbsApi, pass it through the shared scheduler
 * transformer, and report to the caller's Observer. The list call also unwraps the response, so
 * the observer receives the bare location list. checkPermission relies on registerComponents
 * having registered a WebpageShareRepository beforehand.
 */
package app.discount.api;

import alderio.LbsApi;

import app.contract.AreaContract;

import android.content.Context;

import androidx.annotation.NonNull;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.LocationInfo;

import mvp.ComponentHolder;
import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class AreaRepository extends ComponentHolder implements AreaContract {

    @Override
    public void registerComponents(@NonNull ComponentRegistry registry) {
        // checkPermission looks this instance up by its class, so it must be registered here.
        registry.add(new WebpageShareRepository());
    }

    @Override
    public void getLocationList(String keyword, Observer<List<LocationInfo>> observer) {
        provide(LbsApi.class)
                .getLbsListByCompanyName(keyword)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.unwrap())
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }

    @Override
    public void requestVerify(String location, String contact, Observer<SimpleResponse> observer) {
        // There is no unwrap step, so the observer receives the SimpleResponse itself; the third
        // argument is always a fixed 0.
        provide(LbsApi.class)
                .praiseLbs(location, contact, 0)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DisposableStore.ObserverAdapter<>(2, observer));
    }

    @Override
    public void checkPermission(Context context, String title, String content, String imageUrl, Observer<Boolean> observer) {
        // The share request takes all of the caller's arguments and its Observer unchanged, so its
        // Boolean outcome goes straight to the caller.
        WebpageShareRepository shareRepository = getComponent(WebpageShareRepository.class);
        shareRepository.shareWebpage(context, title, content, imageUrl, observer);
    }
}
