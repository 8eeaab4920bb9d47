/*
 * Declares the Retrofit endpoints for user adverts: paged listing, posting text with or without an
 * image, liking and commenting. The form endpoints send their @Field values as a URL-encoded body,
 * while the image upload builds a multipart body instead.
 */
package alderio;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Advertisement;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AdvertApi {

    @POST("mzzkd/advertApp/get_user_advert_all_list_app.do")
    @FormUrlEncoded
    Observable<Response<List<Advertisement>>> listAdvertisements(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    @Multipart
    @POST("mzzkd/advertApp/add_user_advert_file_app.do")
    Observable<SimpleResponse> uploadAdvertImage(
            @Part("userId") RequestBody userId,
            @Part("advertContent") RequestBody advertContent,
            @Part MultipartBody.Part file);

    /**
     * 点赞。
     */
    @POST("mzzkd/advertApp/user_advert_praise_app.do")
    @FormUrlEncoded
    Observable<SimpleResponse> praiseAdvert(
            @Field("userAdvertId") String userAdvertId);

    @POST("mzzkd/advertApp/add_user_advert_app.do")
    @FormUrlEncoded
    Observable<SimpleResponse> addAdvert(
            @Field("userId") String userId,
            @Field("advertContent") String content);

    /**
     * The form key is toUserid with a lower-case i. The key, not the parameter name, is what the
     * server receives.
     */
    @POST("mzzkd/advertApp/user_comment_app.do")
    @FormUrlEncoded
    Observable<SimpleResponse> addComment(
            @Field("advertId") String advertId,
            @Field("userId") String userId,
            @Field("toUserid") String toUserId,
            @Field("commentContent") String content);

}
