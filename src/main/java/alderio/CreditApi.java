/*
 * Declares the Retrofit endpoints for a user's credit quota: reading the application and the
 * current quota, submitting an application, and listing repayment records. Every call except the
 * submission is keyed only by userId.
 */
package alderio;

import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.CreditApplyInfo;
import com.module.discount.data.bean.CreditInfo;
import com.module.discount.data.bean.CreditOrder;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CreditApi {

    @POST("mzzkd/userCreditQuotaApp/see_user_credit_quota_apply_app.do")
    @FormUrlEncoded
    Observable<Response<CreditApplyInfo>> getCreditApplyInfo(
            @Field("userId") String userId);

    /**
     * Each map entry becomes one form field. Retrofit throws if a key or value is null, so absent
     * fields must be left out of the map rather than mapped to null.
     */
    @POST("mzzkd/userCreditQuotaApp/add_user_credit_quota_apply_app.do")
    @FormUrlEncoded
    Observable<SimpleResponse> submitCreditApply(
            @FieldMap Map<String, String> fields);

    @POST("mzzkd/userCreditQuotaApp/get_user_repayment_record_by_month_app.do")
    @FormUrlEncoded
    Observable<Response<List<CreditOrder>>> listRepaymentRecords(
            @Field("userId") String userId);

    @POST("mzzkd/userCreditQuotaApp/see_user_credit_quota_app.do")
    @FormUrlEncoded
    Observable<Response<CreditInfo>> getCreditInfo(
            @Field("userId") String userId);

}
