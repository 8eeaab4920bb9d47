/*
 * Pages through advertisements ten at a time and forwards two other advert requests, each result
 * reaching the caller's observer through an ObserverAdapter. The only state is currentPage, which
 * successive loadAdvertisements calls share.
 */
package app.discount.api;

import datasource.AdvertisementDataSource;

import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Advertisement;

import alderio.AdvertApi;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.RxSchedulers;

public class AdvertisementRepository extends DisposableStore implements AdvertisementDataSource
{
    public static final int PAGE_SIZE = 10;

    /**
     * Holds the next page to request. It stays 0 until a refresh sets it to 1, so a non-refresh
     * load made first asks for page 0.
     */
    public int currentPage;

    @Override
    public void loadAdvertisements(boolean refresh, Observer<List<Advertisement>> observer)
    {
        AdvertApi api = provide(AdvertApi.class);

        if (refresh)
            currentPage = 1;

        // After the reset above, both branches request currentPage, so a refresh asks for page 1.
        int page = refresh ? 1 : currentPage;

        api.listAdvertisements(page, PAGE_SIZE)
           .compose(RxSchedulers.applyObservable())
           .map(Response::getResult)
           .doOnNext(advertisementList ->
                     {
                         // The page advances only when items arrived, so an empty page is
                         // requested again on the next load. For example, an empty page 3 leaves
                         // currentPage at 3. This runs before the observer receives the list.
                         if(!advertisementList.isEmpty())
                         currentPage++;
                     })
           .subscribe(new ObserverAdapter<>(1, observer));
    }

    @Override
    public void removeAdvertisement(String advertId, Observer<SimpleResponse> observer)
    {
        provide(AdvertApi.class).praiseAdvert(advertId)
                                .compose(RxSchedulers.applyObservable())
                                .subscribe(new ObserverAdapter<>(2, observer));
    }

    @Override
    public void addAdvertisement(String userId, String content, String imagePath, String taskId, Observer<SimpleResponse> observer)
    {
        provide(AdvertApi.class).addComment(userId, content, imagePath, taskId)
                                .compose(RxSchedulers.applyObservable())
                                .subscribe(new ObserverAdapter<>(1, observer));
    }
}
