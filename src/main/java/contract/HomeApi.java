/*
 * Home page data source covering product lists, shops, banners, search keywords, shop statistics
 * and crowd funding. Each method hands its result to an Observer, and only isShopFavorite needs a
 * Context.
 */
package contract;

import android.content.Context;

import com.module.discount.data.bean.Banner;
import com.module.discount.data.bean.CrowdFunding;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.Shop;
import com.module.discount.data.bean.StatisticsCategory;
import com.module.discount.data.bean.StatisticsChartData;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 首页数据源。
 */
public interface HomeApi extends DisposableCollection<Disposable> {
    void loadRecommendProducts(Observer<List<Product>> callback);

    void loadShops(Observer<List<Shop>> callback);

    void loadShop(String shopId, Observer<Shop> observer);

    void loadBanners(Observer<List<Banner>> callback);

    void loadRandomProducts(Observer<List<Product>> callback);

    /**
     * Cached counterpart of loadRandomProducts, with the same result type.
     */
    void loadCachedRandomProducts(Observer<List<Product>> callback);

    void loadSearchKeywords(Observer<List<String>> callback);

    void loadStatisticsCategories(Observer<List<StatisticsCategory>> callback);

    /**
     * Chart data is fetched per shop id, while loadStatisticsCategories takes no shop.
     */
    void loadStatisticsChart(String shopId, Observer<List<StatisticsChartData>> callback);

    void listCrowdFunding(Observer<List<CrowdFunding>> callback);

    void isShopFavorite(Context context, String shopId, Observer<Boolean> callback);
}
