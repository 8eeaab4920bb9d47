/*
 * Declares the Retrofit endpoints for crowdfunding: listing campaigns and a user's orders, plus
 * the deposit order steps. getDepositPreOrder and createDepositOrder take the same user, campaign
 * id and slice count. The second also takes shippingId and paymentType and returns a
 * CrowdFundingSimpleOrder, and cancelDepositOrder works by order number.
 */
package alderio;

import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.CrowdFunding;
import com.module.discount.data.bean.CrowdFundingOrder;
import com.module.discount.data.bean.CrowdFundingPreOrder;
import com.module.discount.data.bean.CrowdFundingSimpleOrder;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CrowdFundingApi {

    @POST("mzzkd/crowdFundingApp/get_crowdFunding_info_app.do")
    Observable<Response<List<CrowdFunding>>> listCrowdFunding();

    @POST("mzzkd/crowdFundingApp/get_crowdFunding_order_app.do")
    @FormUrlEncoded
    Observable<Response<List<CrowdFundingOrder>>> listCrowdFundingOrders(
            @Field("userId") String userId);

    @POST("mzzkd/crowdFundingApp/crowdFunding_deposit_order_confirm_show_app.do")
    @FormUrlEncoded
    Observable<Response<CrowdFundingPreOrder>> getDepositPreOrder(
            @Field("userId") String userId,
            @Field("crowdFundingInfoId") String crowdFundingInfoId,
            @Field("purchaseSliceNumber") int purchaseSliceNumber);

    @POST("mzzkd/crowdFundingApp/add_crowdFunding_deposit_order_app.do")
    @FormUrlEncoded
    Observable<Response<CrowdFundingSimpleOrder>> createDepositOrder(
            @Field("userId") String userId,
            @Field("shippingId") String shippingId,
            @Field("crowdFundingInfoId") String crowdFundingInfoId,
            @Field("purchaseSliceNumber") int purchaseSliceNumber,
            @Field("paymentType") int paymentType);

    /**
     * The order is identified by its deposit order number string, not by the crowdfunding info id
     * used when it was created.
     */
    @POST("mzzkd/crowdFundingApp/cancel_crowdFunding_deposit_order_app.do")
    @FormUrlEncoded
    Observable<SimpleResponse> cancelDepositOrder(
            @Field("crowdFundingDepositOrderNo") String crowdFundingDepositOrderNo);

}
