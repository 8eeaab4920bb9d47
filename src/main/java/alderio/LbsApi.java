/*
 * Declares the Retrofit calls for location records: listing them by position, company name, city
 * or owning user, and adding, claiming, sharing, praising and jumping to one. The distributor list
 * takes no arguments and so has no @FormUrlEncoded, because Retrofit rejects a form-encoded method
 * that has no @Field. Paths have no leading slash, so they are appended to the base URL's own
 * path.
 */
package alderio;

import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.LbsInfo;
import com.module.discount.data.bean.LocationInfo;
import com.module.discount.data.bean.PraiseInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LbsApi {

    @POST("mzzkd/lbsApp/lbs_distributor_list_app.do")
    Observable<Response<List<LocationInfo>>> getDistributorList();

    /**
     * The double coordinates are written with their toString form, so a longitude of 116.4 goes
     * out as the field text "116.4".
     */
    @FormUrlEncoded
    @POST("mzzkd/lbsApp/get_lbs_list_by_location_app.do")
    Observable<Response<List<LocationInfo>>> getLbsListByLocation(@Field("userId") String userId,
                                                           @Field("longitude") double longitude,
                                                           @Field("latitude") double latitude);
    @FormUrlEncoded
    @POST("mzzkd/lbsApp/get_lbs_list_by_companyName_app.do")
    Observable<Response<List<LocationInfo>>> getLbsListByCompanyName(@Field("companyName") String companyName);
    @FormUrlEncoded
    @POST("mzzkd/userShareLbsApp/add_user_share_lbs_app.do")
    Observable<SimpleResponse> addUserShareLbs(@Field("userId") String userId, @Field("lbsId") String lbsId);
    /**
     * whetherNewUser goes out as decimal text, and a null String argument in this interface is
     * left out of the form by Retrofit rather than sent empty.
     */
    @FormUrlEncoded
    @POST("mzzkd/lbsApp/user_praise_app.do")
    Observable<SimpleResponse> praiseLbs(@Field("userId") String userId, @Field("lbsId") String lbsId,
                                  @Field("whetherNewUser") int whetherNewUser);


    @FormUrlEncoded
    @POST("mzzkd/lbsApp/get_lbs_By_companyname_and_phone_similar_app.do")
    Observable<Response<List<LbsInfo>>> getSimilarLbsByCompanyAndPhone(@Field("companyName") String companyName,
                                                                @Field("contactPhone") String contactPhone,
                                                                @Field("userId") String userId);
    /**
     * Each map entry becomes one form field, and Retrofit throws on a null map, key or value, so
     * absent values have to be left out of the map instead of mapped to null.
     */
    @FormUrlEncoded
    @POST("mzzkd/lbsApp/add_lbs_app.do")
    Observable<Response<LbsInfo>> addLbs(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("mzzkd/lbsApp/get_lbs_list_by_user_app.do")
    Observable<Response<List<LbsInfo>>> getLbsListByUser(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("mzzkd/lbsApp/get_lbs_list_by_city_app.do")
    Observable<Response<List<LocationInfo>>> getLbsListByCity(@Field("userId") String userId,
                                                       @Field("city") String city);
    @FormUrlEncoded
    @POST("mzzkd/lbsApp/lbs_claim_app.do")
    Observable<SimpleResponse> claimLbs(@Field("lbsId") String lbsId, @Field("userId") String userId);


    @FormUrlEncoded
    @POST("mzzkd/lbsApp/lbs_jump_app.do")
    Observable<Response<PraiseInfo>> jumpLbs(@Field("lbsId") String lbsId, @Field("wxUnionid") String wxUnionid);
}
