/*
 * Declares the Retrofit form posts that add, update and list a shop's stock addresses, each
 * carrying a name, province, city, district, street text and coordinates. Adding returns the
 * created StockAddress, while updating returns only a SimpleResponse, so seeing the updated object
 * means calling getStockAddressList again.
 */
package alderio;

import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.StockAddress;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StockAddressApi {

    /**
     * longitude and latitude are primitive doubles, so they are always sent; an unset 0.0 reaches
     * the server as "0.0" instead of being omitted like a null String.
     */
    @FormUrlEncoded
    @POST("mzzkd/stockAddressApp/add_stock_address_app.do")
    Observable<Response<StockAddress>> addStockAddress(@Field("shopId") String shopId,
                                                @Field("addressName") String addressName,
                                                @Field("province") String province,
                                                @Field("city") String city,
                                                @Field("district") String district,
                                                @Field("stockAddress") String stockAddress,
                                                @Field("longitude") double longitude,
                                                @Field("latitude") double latitude);


    /**
     * Takes the same fields as addStockAddress plus the address id, and still sends shopId
     * alongside it.
     */
    @FormUrlEncoded
    @POST("mzzkd/stockAddressApp/update_stock_address_app.do")
    Observable<SimpleResponse> updateStockAddress(@Field("shopId") String shopId,
                                           @Field("id") String id,
                                           @Field("addressName") String addressName,
                                           @Field("province") String province,
                                           @Field("city") String city,
                                           @Field("district") String district,
                                           @Field("stockAddress") String stockAddress,
                                           @Field("longitude") double longitude,
                                           @Field("latitude") double latitude);


    @FormUrlEncoded
    @POST("mzzkd/stockAddressApp/get_stock_address_list_by_shop_app.do")
    Observable<Response<List<StockAddress>>> getStockAddressList(@Field("shopId") String shopId);

}
