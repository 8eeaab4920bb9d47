/*
 * Declares two Retrofit endpoints: one lists a user's Demand entries, and the other submits a new
 * entry built from an arbitrary field map.
 */
package alderio;

import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Demand;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InstallDugApi {

    @POST("mzzkd/installDugApp/get_user_install_dug_app.do")
    @FormUrlEncoded
    Observable<Response<List<Demand>>> listDemands(
            @Field("userId") String userId);

    /**
     * Every map entry is sent as a form field. A null key or value makes Retrofit throw before any
     * request is made.
     */
    @POST("mzzkd/installDugApp/add_install_dug_app.do")
    @FormUrlEncoded
    Observable<SimpleResponse> addInstallDug(
            @FieldMap Map<String, String> fields);

}
