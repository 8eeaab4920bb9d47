/*
 * Declares three Retrofit form posts for red-envelope money: crediting a user, creating a QR code
 * from a user and an identification string, and reading RedEnvelopes data by identification.
 */
package alderio;

import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.RedEnvelopes;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RedEnvelopeApi {

    @FormUrlEncoded
    @POST("mzzkd/userApp/user_add_redpocket_money_app.do")
    Observable<SimpleResponse> addRedpocketMoney(@Field("userId") String userId);

     /**
      * Creation returns only a SimpleResponse; getQrCodeByIdentification is the call here that
      * yields data for an identification.
      */
     @FormUrlEncoded
     @POST("mzzkd/userApp/user_redpocket_QR_code_app.do")
     Observable<SimpleResponse> createRedpocketQrCode(@Field("userId") String userId, @Field("identification") String identification);

    @FormUrlEncoded
    @POST("mzzkd/userApp/get_QR_code_by_identification_app.do")
    Observable<Response<RedEnvelopes>> getQrCodeByIdentification(@Field("identification") String identification);
}
