/*
 * Declares the Retrofit calls for the order flow: building a pre-order summary from the cart or
 * from one product, placing the order, fetching WeChat Pay or Alipay payment data, listing and
 * cancelling orders, and the shop-side send confirmation and offline-payment proof upload. The
 * order placement calls carry their choices as int fields, which Retrofit writes as decimal text.
 * Each Observable sends its request only on subscription.
 */
package alderio;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.AccountInfo;
import com.module.discount.data.bean.OrderDetail;
import com.module.discount.data.bean.OrderWrapper;
import com.module.discount.data.bean.PreOrder;
import com.module.discount.data.bean.ShopOrderWrapper;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface OrderApi {

    @FormUrlEncoded
    @POST("mzzkd/orderApp/getOrderByOrderNo.do")
    Observable<Response<OrderDetail>> getOrderByOrderNo(@Field("shopOrderNo") String shopOrderNo);

    @FormUrlEncoded
    @POST("mzzkd/shopApp/shop_order_list_app.do")
    Observable<Response<ShopOrderWrapper>> getShopOrderList(@Field("shopId") String shopId,
                                                     @Field("status") String status);

    @POST("mzzkd/orderApp/order_line_under_pay_app.do")
    @Multipart
    Observable<SimpleResponse> uploadUnderPayOrderLine(@Part("shopOrderNo") RequestBody orderNo,
                                                @Part MultipartBody.Part file);

    @POST("mzzkd/orderApp/get_under_pay_account_info_app.do")
    Observable<Response<AccountInfo>> getUnderPayAccountInfo();

    @FormUrlEncoded
    @POST("mzzkd/orderApp/shop_user_confirm_send_app.do")
    Observable<SimpleResponse> confirmShopUserSend(@Field("shopOrderNo") String shopOrderNo);

    @FormUrlEncoded
    @POST("mzzkd/WeChatPayApp/get_weChat_pay_app.do")
    Observable<Response<PayReq>> getWeChatPayRequest(@Field("userId") String userId, @Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("mzzkd/alipay/getAliPayOrderStr.do")
    Observable<Response<String>> getAliPayOrderString(@Field("userId") String userId, @Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("mzzkd/orderApp/order_confirm_send_app.do")
    Observable<SimpleResponse> confirmOrderSend(@Field("shopOrderNo") String shopOrderNo);

    @FormUrlEncoded
    @POST("mzzkd/orderApp/getOrderListByStatu.do")
    Observable<Response<List<OrderWrapper>>> getOrderListByStatus(@Field("userId") String userId,
                                                           @Field("status") String status);

    @FormUrlEncoded
    @POST("mzzkd/orderApp/getOrderConfirmByCartApp.do")
    Observable<Response<PreOrder>> getPreOrderByCart(@Field("userId") String userId);

    /**
     * Quantity goes out as text, so 3 becomes "3"; productId and quantity describe a single-item
     * purchase rather than the cart.
     */
    @FormUrlEncoded
    @POST("mzzkd/orderApp/getOrderConfirmByProductApp.do")
    Observable<Response<PreOrder>> getPreOrderByProduct(@Field("userId") String userId,
                                                 @Field("productId") String productId,
                                                 @Field("quantity") int quantity);

    /**
     * Repeats the productId and quantity given to getPreOrderByProduct and adds a shippingId and
     * three int choices; the reply is a list of OrderDetail, so one submission may come back as
     * several entries.
     */
    @FormUrlEncoded
    @POST("mzzkd/orderApp/addOrderByProductApp.do")
    Observable<Response<List<OrderDetail>>> addOrderByProduct(@Field("userId") String userId,
                                                   @Field("productId") String productId,
                                                   @Field("shippingId") String shippingId,
                                                   @Field("quantity") int quantity,
                                                   @Field("isUseRedpocket") int isUseRedpocket,
                                                       @Field("isUseCreditQuota") int isUseCreditQuota,
                                                       @Field("paymentType") int paymentType);

    /**
     * Same choices as addOrderByProduct without productId and quantity; the items are identified
     * only by userId, the same key getPreOrderByCart takes.
     */
    @FormUrlEncoded
    @POST("mzzkd/orderApp/addOrderApp.do")
    Observable<Response<List<OrderDetail>>> addOrderFromCart(@Field("userId") String userId,
                                            @Field("shippingId") String shippingId,
                                                       @Field("isUseRedpocket") int isUseRedpocket,
                                                       @Field("isUseCreditQuota") int isUseCreditQuota,
                                                       @Field("paymentType") int paymentType);

    @FormUrlEncoded
    @POST("mzzkd/orderApp/user_cancel_order_app.do")
    Observable<SimpleResponse> cancelOrder(@Field("orderNo") String orderNo);
}
