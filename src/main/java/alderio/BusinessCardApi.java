/*
 * Declares the Retrofit endpoints for viewing, creating and editing a user's business card and for
 * adding company cases to it. The write endpoints are multipart and take a ready-made list of
 * parts, so the caller chooses every part name and file.
 */
package alderio;

import okhttp3.MultipartBody;

import com.module.discount.data.Response;
import com.module.discount.data.bean.BusinessCard;
import com.module.discount.data.bean.CompanyCase;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface BusinessCardApi {

    @POST("mzzkd/userBusinessCardApp/see_user_business_card_app.do")
    @FormUrlEncoded
    Observable<Response<BusinessCard>> getBusinessCard(
            @Field("userId") String userId);

    /**
     * With an empty list the multipart body has no parts, and OkHttp refuses to build such a body,
     * so the list needs at least one part.
     */
    @Multipart
    @POST("mzzkd/userBusinessCardApp/edit_user_business_card_app.do")
    Observable<Response<BusinessCard>> editBusinessCard(
            @Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("mzzkd/userBusinessCardApp/add_user_business_card_company_case_app.do")
    Observable<Response<CompanyCase>> addCompanyCase(
            @Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("mzzkd/userBusinessCardApp/add_user_business_card_app.do")
    Observable<Response<BusinessCard>> addBusinessCard(
            @Part List<MultipartBody.Part> parts);

}
