/*
 * Declares the Retrofit calls for the merchant side: shop create, edit and lookup, full-reduction
 * rules, putting products on and off the shelf with multipart upload and update, shop orders and
 * their counts, bank cards, phone verification codes, withdrawals, and binding a location record
 * to a shop. All are POSTs; the product upload and update send a list of multipart parts and the
 * rest are form-encoded. Each call sends only when its Observable is subscribed.
 */
package alderio;

import okhttp3.MultipartBody;

import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.BankCard;
import com.module.discount.data.bean.FullReduction;
import com.module.discount.data.bean.Shop;
import com.module.discount.data.bean.ShopOrder;
import com.module.discount.data.bean.WithdrawRecord;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ShopApi {

    @FormUrlEncoded
    @POST("mzzkd/shopBankCardInfoApp/shop_bank_card_info_list_by_shop_app.do")
    Observable<Response<List<BankCard>>> getShopBankCards(@Field("shopId") String shopId);

    /**
     * The parameter is named status but goes out under the withdrawStatus field; the int is
     * written as text, so 0 becomes "0".
     */
    @FormUrlEncoded
    @POST("mzzkd/shopApp/shop_order_list_by_withdraw_app.do")
    Observable<Response<List<ShopOrder>>> getShopOrdersByWithdraw(@Field("shopId") String shopId,
                                           @Field("withdrawStatus") int status);
    @FormUrlEncoded
    @POST("mzzkd/shopApp/shop_order_list_size_app.do")
    Observable<Response<Integer>> getShopOrderListSize(@Field("shopId") String shopId,
                                                @Field("status") int status);

    @FormUrlEncoded
    @POST("mzzkd/sellersWithdrawApp/get_shop_withdraw_list_app.do")
    Observable<Response<List<WithdrawRecord>>> getShopWithdrawList(@Field("shopId") String shopId);


    @FormUrlEncoded
    @POST("mzzkd/shopApp/get_shop_details_by_id_app.do")
    Observable<Response<Shop>> getShopDetails(@Field("shopId") String shopId);

    @FormUrlEncoded
    @POST("mzzkd/shopReductionApp/get_reduction_by_shopId_app.do")
    Observable<Response<List<FullReduction>>> getShopReductions(@Field("shopId") String shopId);

    /**
     * Both amounts are Strings, so values such as "100" and "20" go out exactly as the caller
     * formats them, with no numeric check here.
     */
    @FormUrlEncoded
    @POST("mzzkd/shopReductionApp/add_shop_reduction_app.do")
    Observable<SimpleResponse> addShopReduction(@Field("shopId") String shopId,
                                         @Field("orderMoneyReductionValue") String orderMoneyReductionValue,
                                         @Field("reductionMoney")String reductionMoney);

    /**
     * enableType goes out as decimal text; this call and deleteShopReduction take the rule id, not
     * the shopId.
     */
    @FormUrlEncoded
    @POST("mzzkd/shopReductionApp/update_enable_type_app.do")
    Observable<SimpleResponse> updateReductionEnableType(@Field("id") String id, @Field("enableType") int enableType);

    @FormUrlEncoded
    @POST("mzzkd/shopReductionApp/delete_shop_reduction_app.do")
    Observable<SimpleResponse> deleteShopReduction(@Field("id") String id);

    /**
     * Withdrawal and bank-card addition use distinct code endpoints, this one under the withdraw
     * path and sendShopBankCardPhoneCode under the bank-card path.
     */
    @FormUrlEncoded
    @POST("mzzkd/sellersWithdrawApp/send_phone_code_by_shop_withdraw_app.do")
    Observable<Response<String>> sendShopWithdrawPhoneCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("mzzkd/shopBankCardInfoApp/send_phone_code_by_shop_add_bank_card_info_app.do")
    Observable<Response<String>> sendShopBankCardPhoneCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("mzzkd/shopApp/addShopApp.do")
    Observable<Response<String>> addShop(@Field("userId") String userId,
                           @Field("shopName") String shopName,
                           @Field("shopPhone") String shopPhone,
                           @Field("shopRegion") String shopRegion,
                           @Field("shopAddress") String shopAddress,
                           @Field("mainBusiness") String mainBusiness,
                           @Field("companyName") String companyName);

    @FormUrlEncoded
    @POST("mzzkd/shopApp/shop_product_upperShelf_app.do")
    Observable<SimpleResponse> upperShelfProduct(@Field("productId") String productId);

    @FormUrlEncoded
    @POST("mzzkd/shopApp/shop_product_lowerShelf_app.do")
    Observable<SimpleResponse> lowerShelfProduct(@Field("productId") String productId);

    @Multipart
    @POST("mzzkd/shopApp/shop_add_product_app.do")
    Observable<SimpleResponse> addShopProducts(@Part List<MultipartBody.Part> partList);

    @Multipart
    @POST("mzzkd/shopApp/shop_update_product_app.do")
    Observable<SimpleResponse> updateShopProducts(@Part List<MultipartBody.Part> partList);

    /**
     * getShopByUserId and getShopByUser both take a userId and return a Shop but post to different
     * paths, so they are separate server calls, not aliases.
     */
    @FormUrlEncoded
    @POST("mzzkd/shopApp/getUserIdByShop.do")
    Observable<Response<Shop>> getShopByUserId(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("mzzkd/shopApp/get_shop_by_user_app.do")
    Observable<Response<Shop>> getShopByUser(@Field("userId") String userId);

    /**
     * Takes the same fields as addShop plus the shop id; a null String among them is left out of
     * the form by Retrofit rather than sent empty.
     */
    @FormUrlEncoded
    @POST("mzzkd/shopApp/editShopApp.do")
    Observable<Response<String>> editShop(@Field("userId") String userId,
                            @Field("id") String id,
                            @Field("shopName") String shopName,
                            @Field("shopPhone") String shopPhone,
                            @Field("shopRegion") String shopRegion,
                            @Field("shopAddress") String shopAddress,
                            @Field("mainBusiness") String mainBusiness,
                            @Field("companyName") String companyName);

    /**
     * Several order numbers travel in the one shopOrderNos String field, so the caller decides how
     * they are joined before sending.
     */
    @FormUrlEncoded
    @POST("mzzkd/sellersWithdrawApp/shop_withdraw_app.do")
    Observable<SimpleResponse> withdrawShopMoney(@Field("shopId") String shopId,
                            @Field("phone") String phone ,
                            @Field("phoneCode") String phoneCode,
                            @Field("shopOrderNos") String shopOrderNos,
                            @Field("shopBankCardInfoId") String shopBankCardInfoId);

    @FormUrlEncoded
    @POST("mzzkd/shopBankCardInfoApp/shop_add_bank_card_info_app.do")
    Observable<SimpleResponse> addShopBankCard(@Field("shopId") String shopId,
                                        @Field("accountName") String accountName,
                                        @Field("bankCardNumber") String bankCardNumber,
                                        @Field("openingBank") String openingBank,
                                        @Field("phone") String phone,
                                        @Field("phoneCode") String phoneCode);

    @FormUrlEncoded
    @POST("mzzkd/shopBankCardInfoApp/shop_bank_card_info_del_app.do")
    Observable<SimpleResponse> deleteShopBankCard(@Field("id") String id);

    /**
     * The path sits under the lbs group rather than the shop group, though the call takes a shopId
     * together with the lbsId.
     */
    @FormUrlEncoded
    @POST("mzzkd/lbsApp/lbs_bind_shop_app.do")
    Observable<SimpleResponse> bindLbsToShop(@Field("shopId") String shopId, @Field("lbsId") String lbsId);

}
