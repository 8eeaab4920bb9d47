/*
 * Declares Retrofit form POSTs for login and registration, SMS codes, bank cards and share text.
 * Each method returns an RxJava Observable that sends its request when subscribed. The payload
 * comes wrapped in Response, or in SimpleResponse where no payload is returned. The methods share
 * no state and may be called in any order. getShareInfo alone is not form-encoded, because it
 * sends no fields and Retrofit rejects a form-encoded method without any.
 */
package alderio;

import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.BankCard;
import com.module.discount.data.bean.ShareInfo;
import com.module.discount.data.bean.User;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户 / 账号. Like the other user endpoints (RedEnvelopeApi) every path sits under mzzkd/userApp/.
 * Null String fields are dropped from the form body.
 */
public interface UserApi {

    /**
     * Posts only userId; getUserInfo below sends the same field to a different path and also
     * answers with a User.
     */
    @FormUrlEncoded
    @POST("mzzkd/userApp/get_user_by_id_app.do")
    Observable<Response<User>> getUser(@Field("userId") String userId);

    /**
     * Same user record; the caller reads redpocketMoney from it.
     */
    @FormUrlEncoded
    @POST("mzzkd/userApp/get_user_info_app.do")
    Observable<Response<User>> getUserInfo(@Field("userId") String userId);

    /**
     * Sends mobile, code and password as three form fields and answers with a User record.
     */
    @FormUrlEncoded
    @POST("mzzkd/userApp/user_register_app.do")
    Observable<Response<User>> registerUser(@Field("mobile") String mobile,
                                            @Field("code") String code,
                                            @Field("password") String password);

    /**
     * The code travels in a field named vCode, unlike the code field used by the register and
     * WeChat calls.
     */
    @FormUrlEncoded
    @POST("mzzkd/userApp/user_login_by_code_app.do")
    Observable<Response<User>> loginWithCode(@Field("mobile") String mobile, @Field("vCode") String vCode);

    /**
     * Sends mobile and password as form fields; like the code login, it answers with a User.
     */
    @FormUrlEncoded
    @POST("mzzkd/userApp/user_login_by_password_app.do")
    Observable<Response<User>> loginWithPassword(@Field("mobile") String mobile,
                                                 @Field("password") String password);

    /**
     * 微信登录: code is the WeChat SendAuth code.
     */
    @FormUrlEncoded
    @POST("mzzkd/userApp/user_login_by_wechat_app.do")
    Observable<Response<User>> loginByCode(@Field("code") String code);

    /**
     * Sends an SMS verification code to mobile.
     */
    @FormUrlEncoded
    @POST("mzzkd/userApp/send_phone_code_app.do")
    Observable<Response<String>> getVerifyToken(@Field("mobile") String mobile);

    /**
     * Callers pass (wxUnionid, phone, sms code): binds a phone to a WeChat user.
     */
    @FormUrlEncoded
    @POST("mzzkd/userApp/user_bind_phone_app.do")
    Observable<SimpleResponse> changePassword(@Field("token") String token,
                                              @Field("password") String password,
                                              @Field("code") String code);

    /**
     * Sends an SMS code for binding a user bank card.
     */
    @FormUrlEncoded
    @POST("mzzkd/userApp/send_phone_code_by_user_add_bank_card_info_app.do")
    Observable<Response<String>> getUserToken(@Field("userId") String userId);

    /**
     * 添加用户银行卡
     */
    @FormUrlEncoded
    @POST("mzzkd/userApp/user_add_bank_card_info_app.do")
    Observable<SimpleResponse> updateUserInfo(@Field("userId") String userId,
                                              @Field("phone") String phone,
                                              @Field("name") String name,
                                              @Field("addr") String addr,
                                              @Field("city") String city,
                                              @Field("area") String area);

    /**
     * 修改用户银行卡
     */
    @FormUrlEncoded
    @POST("mzzkd/userApp/user_edit_bank_card_info_app.do")
    Observable<SimpleResponse> updateUserDetailInfo(@Field("userId") String userId,
                                                    @Field("name") String name,
                                                    @Field("addr") String addr,
                                                    @Field("phone") String phone,
                                                    @Field("city") String city,
                                                    @Field("area") String area,
                                                    @Field("stockName") String stockName);

    /**
     * Callers pass (userId, old password, new password): 修改密码.
     */
    @FormUrlEncoded
    @POST("mzzkd/userApp/user_update_password_app.do")
    Observable<Response<String>> getSessionKey(@Field("appId") String appId,
                                               @Field("secret") String secret,
                                               @Field("code") String code);

    /**
     * Posts only userId and returns all of the user's cards as one list inside a single Response.
     */
    @FormUrlEncoded
    @POST("mzzkd/userApp/user_bank_card_info_list_app.do")
    Observable<Response<List<BankCard>>> getUserBankCards(@Field("userId") String userId);

    /**
     * 微信分享的标题和描述
     */
    @POST("mzzkd/userApp/get_share_info_app.do")
    Observable<Response<ShareInfo>> getShareInfo();
}
