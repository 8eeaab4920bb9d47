/*
 * Declares the Retrofit endpoints for the shopping cart: adding a product, listing entries,
 * changing a quantity, and selecting or deleting items. All of them are form-encoded POSTs that
 * return RxJava Observables.
 */
package alderio;

import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.CartProduct;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CartApi {

    /**
     * All ids travel in the single cartIds field, so the caller must join several ids into one
     * string in the form the server parses.
     */
    @POST("mzzkd/cartApp/deleteCartApp.do")
    @FormUrlEncoded
    Observable<SimpleResponse> deleteCartItems(
            @Field("cartIds") String cartIds);

    @POST("mzzkd/cartApp/checkedCartApp.do")
    @FormUrlEncoded
    Observable<SimpleResponse> checkCartItems(
            @Field("cartIds") String cartIds,
            @Field("checked") int checked);

    @POST("mzzkd/cartApp/addCartApp.do")
    @FormUrlEncoded
    Observable<SimpleResponse> addToCart(
            @Field("userId") String userId,
            @Field("productId") String productId,
            @Field("quantity") int quantity,
            @Field("checked") int checked);

    @POST("mzzkd/cartApp/userCartListApp.do")
    @FormUrlEncoded
    Observable<Response<List<CartProduct>>> listCartProducts(
            @Field("userId") String userId);

    /**
     * The id field names a cart entry, not a product. The quantity is sent exactly as given, with
     * no range check on this side.
     */
    @POST("mzzkd/cartApp/updateCartQuantityApp.do")
    @FormUrlEncoded
    Observable<SimpleResponse> updateCartQuantity(
            @Field("id") String id,
            @Field("quantity") int quantity);

}
