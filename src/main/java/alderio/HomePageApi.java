/*
 * Declares the Retrofit endpoints that feed the home page: categories, banners, product lists (by
 * status, search, random pick or tail type), recommended shops, effect photos and statistics.
 * Endpoints with no arguments are plain POSTs with no body annotation. The statistics chart data
 * is requested for one statistics category id at a time.
 */
package alderio;

import com.module.discount.data.Response;
import com.module.discount.data.bean.Banner;
import com.module.discount.data.bean.Category;
import com.module.discount.data.bean.DesignSketch;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.Shop;
import com.module.discount.data.bean.StatisticsCategory;
import com.module.discount.data.bean.StatisticsChartData;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomePageApi {

    @POST("mzzkd/homePageApp/get_category_by_is_show_app.do")
    Observable<Response<List<Category>>> listCategories();

    /**
     * Both status and id are sent in one form. A null id is left out of the form by Retrofit,
     * while status always goes as a number.
     */
    @POST("mzzkd/homePageApp/home_page_by_product_app.do")
    @FormUrlEncoded
    Observable<Response<List<Product>>> listHomeProducts(
            @Field("status") int status,
            @Field("id") String id);

    @POST("mzzkd/homePageApp/get_product_list_by_search_app.do")
    @FormUrlEncoded
    Observable<Response<List<Product>>> searchProducts(
            @Field("searchKeyword") String keyword);

    @POST("mzzkd/statisInfoApp/get_all_statis_category_app.do")
    Observable<Response<List<StatisticsCategory>>> listStatisticsCategories();

    @POST("mzzkd/effectPhotoApp/get_effect_photo_by_proportion_app.do")
    @FormUrlEncoded
    Observable<Response<List<DesignSketch>>> listDesignSketches(
            @Field("proportion") String proportion);

    @POST("mzzkd/homePageApp/get_all_sys_brand_app.do")
    Observable<Response<List<Banner>>> listBanners();

    @POST("mzzkd/statisInfoApp/get_statis_info_app.do")
    @FormUrlEncoded
    Observable<Response<List<StatisticsChartData>>> getStatisticsChartData(
            @Field("statisCategoryId") String statisCategoryId);

    @POST("mzzkd/productApp/differentProductListByTailType.do")
    Observable<Response<List<Product>>> listDifferentProducts();

    /**
     * The reply is parsed as a plain list of strings rather than as Category objects.
     */
    @POST("mzzkd/homePageApp/get_home_category_name_app.do")
    Observable<Response<List<String>>> listHomeCategoryNames();

    @POST("mzzkd/shopApp/recommendShopListApp.do")
    Observable<Response<List<Shop>>> listRecommendedShops();

    @POST("mzzkd/homePageApp/home_page_by_random_product_app.do")
    Observable<Response<List<Product>>> listRandomProducts();

}
