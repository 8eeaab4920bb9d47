/*
 * Declares the Retrofit calls for a salesman account: achievement and balance figures, referred
 * customers at the first and second level, their orders and order counts, withdrawal history, bank
 * cards and the phone verification code used when adding a card or withdrawing. Every method is a
 * form post whose Observable sends on subscription. Money figures arrive as Response<String>, so
 * no numeric parsing happens at this layer.
 */
package alderio;

import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.BankCard;
import com.module.discount.data.bean.ExtensionCustomer;
import com.module.discount.data.bean.MonthlyOrderAmount;
import com.module.discount.data.bean.ShopOrderWrapper;
import com.module.discount.data.bean.WithdrawRecord;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SalesmanApi {

    @FormUrlEncoded
    @POST("mzzkd/salesmanApp/get_salesman_achievement_app.do")
    Observable<Response<String>> getSalesmanAchievement(@Field("salesmanUserId") String salesmanUserId);

    /**
     * This path starts with a slash, so Retrofit resolves it from the host root and ignores any
     * path on the base URL, unlike the other calls here.
     */
    @FormUrlEncoded
    @POST("/mzzkd/salesmanApp/salesman_extension_users_app.do")
    Observable<Response<List<ExtensionCustomer>>> getSalesmanExtensionUsers(@Field("salesmanUserId") String userId);

    @FormUrlEncoded
    @POST("mzzkd/salesmanApp/see_salesman_money_app.do")
    Observable<Response<String>> getSalesmanMoney(@Field("salesmanUserId") String salesmanUserId);

    @FormUrlEncoded
    @POST("mzzkd/salesmanApp/get_two_salesman_extension_user_order_money_app.do")
    Observable<Response<List<MonthlyOrderAmount>>> getTwoSalesmanOrderMoney(@Field("twoExtensionUserId") String userId);

    @FormUrlEncoded
    @POST("mzzkd/salesmanApp/get_two_salesman_extension_users_app.do")
    Observable<Response<List<ExtensionCustomer>>> getTwoSalesmanExtensionUsers(@Field("twoSalesmanUserId") String userId);

    @FormUrlEncoded
    @POST("mzzkd/salesmanApp/get_salesman_withdraw_list_app.do")
    Observable<Response<List<WithdrawRecord>>> getSalesmanWithdrawList(@Field("salesmanUserId") String salesmanUserId);

    @FormUrlEncoded
    @POST("mzzkd/salesmanApp/salesman_bank_card_info_del_app.do")
    Observable<SimpleResponse> deleteSalesmanBankCard(@Field("id") String id);

    /**
     * addSalesmanBankCard and withdrawSalesmanMoney each send phone together with phoneCode; this
     * is the one call here that takes only a phone.
     */
    @FormUrlEncoded
    @POST("mzzkd/salesmanApp/send_phone_code_by_salesman_app.do")
    Observable<Response<String>> sendSalesmanPhoneCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("mzzkd/salesmanApp/salesman_add_bank_card_info_app.do")
    Observable<SimpleResponse> addSalesmanBankCard(@Field("salesmanUserId") String salesmanUserId,
                                      @Field("accountName") String accountName,
                                      @Field("bankCardNumber") String bankCardNumber,
                                      @Field("openingBank") String openingBank,
                                      @Field("phone") String phone,
                                      @Field("phoneCode") String phoneCode);

    /**
     * withdrawMoney is a String, so the caller's formatting, for example "100.50", is sent
     * unchanged rather than passed through a numeric conversion.
     */
    @FormUrlEncoded
    @POST("mzzkd/salesmanApp/salesman_withdraw_app.do")
    Observable<SimpleResponse> withdrawSalesmanMoney(@Field("salesmanUserId") String salesmanUserId,
                                        @Field("phone") String phone,
                                        @Field("phoneCode") String phoneCode,
                                        @Field("withdrawMoney") String withdrawMoney,
                                        @Field("salesmanBankCardInfoId") String salesmanBankCardInfoId);

    @FormUrlEncoded
    @POST("mzzkd/salesmanApp/salesman_extension_user_orders_app.do")
    Observable<Response<ShopOrderWrapper>> getExtensionUserOrders(@Field("salesmanUserId") String salesmanUserId,
                                                     @Field("status") String status);

    /**
     * getExtensionUserOrders takes status as a String and this call takes an int, but both reach
     * the form as text, so 2 and "2" produce the same field.
     */
    @FormUrlEncoded
    @POST("mzzkd/salesmanApp/salesman_extension_user_orders_size_app.do")
    Observable<Response<Integer>> getExtensionUserOrdersSize(@Field("salesmanUserId") String salesmanUserId,
                                               @Field("status") int status);

    @FormUrlEncoded
    @POST("mzzkd/salesmanApp/salesman_bank_card_info_list_app.do")
    Observable<Response<List<BankCard>>> getSalesmanBankCards(@Field("salesmanUserId") String salesmanUserId);
}
