/*
 * Declares the Retrofit endpoints for a user's shipping addresses: listing, adding, editing and
 * deleting them. Every method is a form-encoded POST whose relative path is resolved against the
 * base URL of the Retrofit instance that creates this interface. Each method returns an RxJava
 * Observable, and the request is sent when that Observable is subscribed.
 */
package alderio;

import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Address;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddressApi {

    @POST("mzzkd/shippingApp/shippingByUserListApp.do")
    @FormUrlEncoded
    Observable<Response<List<Address>>> listAddresses(
            @Field("userId") String userId);

    @POST("mzzkd/shippingApp/addShippingApp.do")
    @FormUrlEncoded
    Observable<Response<Address>> addAddress(
            @Field("userId") String userId,
            @Field("receiverName") String receiverName,
            @Field("receiverPhone") String receiverPhone,
            @Field("receiverProvince") String receiverProvince,
            @Field("receiverCity") String receiverCity,
            @Field("receiverDistrict") String receiverDistrict,
            @Field("receiverAddress") String receiverAddress,
            @Field("isDefault") int isDefault);

    /**
     * Sends the same fields as addAddress plus the id of the address to change. The reply is
     * parsed only as a SimpleResponse, so the caller gets no updated Address back.
     */
    @POST("mzzkd/shippingApp/editShippingApp.do")
    @FormUrlEncoded
    Observable<SimpleResponse> editAddress(
            @Field("userId") String userId,
            @Field("id") String id,
            @Field("receiverName") String receiverName,
            @Field("receiverPhone") String receiverPhone,
            @Field("receiverProvince") String receiverProvince,
            @Field("receiverCity") String receiverCity,
            @Field("receiverDistrict") String receiverDistrict,
            @Field("receiverAddress") String receiverAddress,
            @Field("isDefault") int isDefault);

    /**
     * Only the address id is sent here; unlike the other methods, no userId goes with it.
     */
    @POST("mzzkd/shippingApp/delShippingApp.do")
    @FormUrlEncoded
    Observable<SimpleResponse> deleteAddress(
            @Field("id") String id);

}
