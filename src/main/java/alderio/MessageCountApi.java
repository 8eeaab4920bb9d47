/*
 * Declares four Retrofit endpoints, each returning a single Integer count for one user: unread
 * system messages, unpaid shop orders, unpaid special orders and unread chat messages. Each count
 * needs its own request, so a combined total means combining all four Observables.
 */
package alderio;

import com.module.discount.data.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageCountApi {

    @POST("mzzkd/sysPushMsgApp/get_user_not_read_sys_push_msg_number_app.do")
    @FormUrlEncoded
    Observable<Response<Integer>> getUnreadSysMsgCount(
            @Field("userId") String userId);

    @POST("mzzkd/orderApp/get_user_not_pay_shop_order_number_app.do")
    @FormUrlEncoded
    Observable<Response<Integer>> getUnpaidShopOrderCount(
            @Field("userId") String userId);

    @POST("mzzkd/orderApp/get_user_not_pay_special_order_number_app.do")
    @FormUrlEncoded
    Observable<Response<Integer>> getUnpaidSpecialOrderCount(
            @Field("userId") String userId);

    @POST("mzzkd/chatApp/get_msg_by_not_signed_number_app.do")
    @FormUrlEncoded
    Observable<Response<Integer>> getUnreadChatMsgCount(
            @Field("userId") String userId);

}
