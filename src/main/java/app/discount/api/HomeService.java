/*
 * Supplies the home screen's data: banners, recommended and random products, shops, search
 * keywords, statistics and crowd-funding lists. Most calls fetch from HomePageApi or
 * CrowdFundingApi, compose RxSchedulers.ioToMain(), unwrap the payload with
 * ResponseMapper.extractResult() and deliver the result through DisposableStore.ObserverAdapter.
 * Shop-specific calls go to a ShopApiImpl component, which registerComponents adds and
 * getComponent looks up by class. Random products pass through ProductDataManager, which stores
 * each fetched list and serves the selection that loadCachedRandomProducts later reads without a
 * network request.
 */
package app.discount.api;

import alderio.CrowdFundingApi;
import alderio.HomePageApi;

import contract.HomeApi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.Banner;
import com.module.discount.data.bean.CrowdFunding;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.Shop;
import com.module.discount.data.bean.StatisticsCategory;
import com.module.discount.data.bean.StatisticsChartData;
import com.module.discount.data.repertory.ProductDataManager;

import mvp.ComponentHolder;
import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class HomeService extends ComponentHolder implements HomeApi {
    @Override
    public void registerComponents(@NonNull ComponentRegistry registry) {
        registry.add(new ShopApiImpl());
    }

    @Override
    public void loadRecommendProducts(Observer<List<Product>> callback) {
        provide(HomePageApi.class)
                .listDifferentProducts()
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new DisposableStore.ObserverAdapter(7, callback));
    }

    @Override
    public void loadShops(Observer<List<Shop>> callback) {
        provide(HomePageApi.class)
                .listRecommendedShops()
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new DisposableStore.ObserverAdapter(8, callback));
    }

    @Override
    public void loadShop(String shopId, Observer<Shop> observer) {
        // Hands the request to the registered ShopApiImpl, which reports to the same observer.
        getComponent(ShopApiImpl.class).fetchShop(shopId, observer);
    }

    @Override
    public void loadBanners(Observer<List<Banner>> callback) {
        provide(HomePageApi.class)
                .listBanners()
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new DisposableStore.ObserverAdapter(1, callback));
    }

    @Override
    public void loadRandomProducts(Observer<List<Product>> callback) {
        provide(HomePageApi.class)
                .listRandomProducts()
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .flatMap(products -> {
                    // A non-empty download is first stored in ProductDataManager. The observer
                    // then receives getRandomProducts() from that store, not the downloaded list
                    // itself. An empty download becomes an error rather than an empty result.
                    if (!products.isEmpty()) {
                        ProductDataManager.getInstance().putProducts(products);
                        return Observable.just(ProductDataManager.getInstance().getRandomProducts());
                    }

                    return Observable.error(new Exception("random products is empty"));
                })
                .subscribe(new DisposableStore.ObserverAdapter(3, callback));
    }

    @Override
    public void loadCachedRandomProducts(Observer<List<Product>> callback) {
        // Reads the store that loadRandomProducts fills. An empty store is reported as the same
        // "random products is empty" error, so both methods signal a missing product list the same
        // way.
        this.toMaybe((SingleOnSubscribe<List<Product>>) emitter -> {
            final List<Product> randomProducts = ProductDataManager.getInstance().getRandomProducts();
            if (!randomProducts.isEmpty()) {
                emitter.onSuccess(randomProducts);
            } else {
                emitter.onError(new Exception("random products is empty"));
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableStore.SingleObserverAdapter(4, callback));
    }

    @Override
    public void loadSearchKeywords(Observer<List<String>> callback) {
        provide(HomePageApi.class)
                .listHomeCategoryNames()
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new DisposableStore.ObserverAdapter(9, callback));
    }

    @Override
    public void loadStatisticsCategories(Observer<List<StatisticsCategory>> callback) {
        provide(HomePageApi.class)
                .listStatisticsCategories()
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new DisposableStore.ObserverAdapter(5, callback));
    }

    @Override
    public void loadStatisticsChart(String shopId, Observer<List<StatisticsChartData>> callback) {
        provide(HomePageApi.class)
                .getStatisticsChartData(shopId)
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new DisposableStore.ObserverAdapter(6, callback));
    }

    @Override
    public void listCrowdFunding(Observer<List<CrowdFunding>> callback) {
        provide(CrowdFundingApi.class)
                .listCrowdFunding()
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new DisposableStore.ObserverAdapter(2, callback));
    }

    @Override
    public void isShopFavorite(Context context, String shopId, Observer<Boolean> callback) {
        getComponent(ShopApiImpl.class).shareToWechat(context, shopId, callback);
    }
}
