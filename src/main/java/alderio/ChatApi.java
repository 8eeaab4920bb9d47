/*
 * Declares the Retrofit endpoints for conversation lists and system push messages, plus two calls
 * that answer a push message by confirming or cancelling an apply or a receipt. Each method
 * returns a cold RxJava Observable, so the POST is sent only when something subscribes, and each
 * new subscription sends it again.
 */
package alderio;

import com.module.discount.data.Response;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Conversation;
import com.module.discount.data.bean.PushMessage;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChatApi {

    /**
     * The leading slash on every path here resolves from the host root, so any path segment in the
     * base URL is dropped for these calls.
     */
    @FormUrlEncoded
    @POST("/mzzkd/chatApp/chat_msg_list_app.do")
    Observable<Response<List<Conversation>>> getChatMessageList(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("/mzzkd/chatApp/get_all_mzzkd_sys_push_msg_app.do")
    Observable<Response<List<PushMessage>>> getSystemPushMessages(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("/mzzkd/userCreditQuotaApp/credit_quota_apply_lbs_confirm_or_cancel_app.do")
    Observable<SimpleResponse> confirmCreditQuotaApply(@Field("sysPushMsgId") String sysPushMsgId,
                                                @Field("applyId") String applyId,
                                                @Field("confirmOrCancel") int confirmOrCancel);

    @FormUrlEncoded
    @POST("/mzzkd/installDugApp/install_dug_confirm_or_cancel_receipt_app.do")
    Observable<SimpleResponse> confirmInstallDugReceipt(@Field("sysPushMsgId") String sysPushMsgId,
                                                 @Field("installDugId") String installDugId,
                                                 @Field("confirmOrCancel") int confirmOrCancel);
}
