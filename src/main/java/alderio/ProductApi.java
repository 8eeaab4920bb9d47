/*
 * Declares the Retrofit calls that browse the catalogue: top-level and child categories, tail
 * categories, product lists and details, products of one shop, brands and flash sales. Methods
 * without arguments omit @FormUrlEncoded, since Retrofit rejects a form-encoded method that has no
 * @Field.
 */
package alderio;

import com.module.discount.data.Response;
import com.module.discount.data.bean.Brand;
import com.module.discount.data.bean.Category;
import com.module.discount.data.bean.FlashSaleProduct;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.SternCategory;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

///////////////////////////////////////////////////////////////////////////
/// 获取一级类目
/// 获取二级类目
///////////////////////////////////////////////////////////////////////////
public interface ProductApi {
    @POST("mzzkd/categoryApp/categoryOneListApp.do")
    Observable<Response<List<Category>>> getCategoryOneList();

    @FormUrlEncoded
    @POST("mzzkd/categoryApp/categoryTwoListApp.do")
    Observable<Response<List<Category>>> getCategoryTwoList(@Field("parentId") String pid);

    @POST("mzzkd/tailCategoryApp/tailCategortListApp.do")
    Observable<Response<List<SternCategory>>> getTailCategoryList();

    @FormUrlEncoded
    @POST("mzzkd/productApp/productAppList.do")
    Observable<Response<List<Product>>> getProductList(@Field("categoryId") String cid,
                                                @Field("tailCategoryId") String tcid);

    @FormUrlEncoded
    @POST("mzzkd/productApp/productByIdApp.do")
    Observable<Response<Product>> getProductById(@Field("id") String pid);

    /**
     * productStatus is a boxed Integer, so null omits the field entirely while 1 is sent as "1".
     */
    @FormUrlEncoded
    @POST("mzzkd/productApp/get_product_list_by_shop.do")
    Observable<Response<List<Product>>> getProductListByShop(@Field("shopId") String shopId,
                                                      @Field("productStatus") Integer productStatus);
    @POST("mzzkd/shopApp/get_brand_list_app.do")
    Observable<Response<List<Brand>>> getBrandList();

    @POST("mzzkd/flashSaleApp/get_flash_sale_list_app.do")
    Observable<Response<List<FlashSaleProduct>>> getFlashSaleProducts();

}
