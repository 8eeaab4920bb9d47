/*
 * Declares the Retrofit calls for building quotations: reading categories, power supplies and
 * control systems, creating a quotation area, binding a plan to it as JSON text, generating the
 * quotation, listing by user and deleting by area, and uploading company data and company cases as
 * multipart lists. Calls with no arguments skip @FormUrlEncoded because Retrofit rejects a
 * form-encoded method without fields.
 */
package alderio;

import okhttp3.MultipartBody;

import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Category;
import com.module.discount.data.bean.CompanyCase;
import com.module.discount.data.bean.ControlSystem;
import com.module.discount.data.bean.PowerSupply;
import com.module.discount.data.bean.QuotationGenerateInfo;
import com.module.discount.data.bean.QuotationInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

///////////////////////////////////////////////////////////////////////////
/// 1. 获取报价类目一级列表
/// 2. 获取报价类目二级列表
/// 3. 获取所有电源
/// 4. 获取所有控制系统
/// 5. 添加区域报价
/// 6. 区域添加方案
/// 7. 生成报价
/// 8. 增加方案作品
/// 9. 增加公司方案
/// 10. 根据用户id获取报价集合
/// 11. 删除报价
///////////////////////////////////////////////////////////////////////////
public interface QuotationApi {

    @POST("mzzkd/quotationApp/get_quotation_category_one_list_app.do")
    Observable<Response<List<Category>>> getQuotationCategoryOneList();

    @FormUrlEncoded
    @POST("mzzkd/quotationApp/get_quotation_category_two_list_app.do")
    Observable<Response<List<Category>>> getQuotationCategoryTwoList(@Field("oneCategoryId") String oneCategoryId);

    @POST("mzzkd/quotationApp/get_power_supply_list_app.do")
    Observable<Response<List<PowerSupply>>> getPowerSupplyList();

    @POST("mzzkd/quotationApp/get_control_system_list_app.do")
    Observable<Response<List<ControlSystem>>> getControlSystemList();

    /**
     * Every map entry becomes a form field; Retrofit throws on a null map, key or value, so absent
     * values must be left out of the map.
     */
    @FormUrlEncoded
    @POST("mzzkd/quotationApp/add_quotation_area_app.do")
    Observable<Response<QuotationInfo>> addQuotationArea(@FieldMap Map<String, String> map);

    /**
     * appJson travels as one form field holding JSON the caller has already serialized; it is
     * URL-encoded in transit and not parsed at this layer.
     */
    @FormUrlEncoded
    @POST("mzzkd/quotationApp/bind_quotation_area_by_app_json.do")
    Observable<SimpleResponse> bindQuotationArea(@Field("id") String id, @Field("appJson") String appJson);

    @FormUrlEncoded
    @POST("mzzkd/quotationApp/get_quotation_app.do")
    Observable<Response<QuotationGenerateInfo>> getQuotation(@Field("quotationAreaId") String quotationAreaId);

    @FormUrlEncoded
    @POST("mzzkd/quotationApp/get_quotation_list_by_user_app.do")
    Observable<Response<List<QuotationInfo>>> getQuotationListByUser(@Field("userId") String userId);

    @Multipart
    @POST("mzzkd/quotationApp/add_quotation_company_app.do")
    Observable<SimpleResponse> addQuotationCompany(@Part List<MultipartBody.Part> list);

    @FormUrlEncoded
    @POST("mzzkd/quotationApp/delete_quotation_app.do")
    Observable<SimpleResponse> deleteQuotation(@Field("quotationAreaId") String quotationAreaId);

    @Multipart
    @POST("mzzkd/quotationApp/add_quotation_company_case_app.do")
    Observable<Response<CompanyCase>> addQuotationCompanyCase(@Part List<MultipartBody.Part> list);
}
