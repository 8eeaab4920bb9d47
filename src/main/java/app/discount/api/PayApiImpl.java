/*
 * Starts payments for an order with Alipay or WeChat Pay, and fetches the under-pay account info.
 * Both pay methods read the current user id from UserManager and ask OrderApi for an order string
 * or a PayReq. They then hand it to the matching payment SDK. A response status of 6 skips the SDK
 * and emits a fixed result instead. A null PayInfo makes either pay method return at once without
 * calling the observer.
 */
package app.discount.api;

import android.app.Activity;

import app.common.UserManager;
import app.discount.exception.ApiException;
import app.network.ResponseMapper;
import app.network.RxSchedulers;
import app.discount.service.PayService;
import com.alipay.sdk.app.PayTask;
import com.module.discount.R;
import com.module.discount.data.bean.AccountInfo;
import com.module.discount.data.bean.PayInfo;
import com.module.discount.data.bean.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import alderio.OrderApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.DisposableStore;
import mvp.Observer;

import java.util.Map;

public class PayApiImpl extends DisposableStore implements PayService {

    @Override
    public void payWithAlipay(Activity activity, PayInfo payInfo, Observer<PayResult> observer) {
        // Returning here leaves the observer untouched, so a caller waiting on it gets no callback
        // at all.
        if (payInfo == null) {
            return;
        }
        String userId = UserManager.getInstance().getUserId();
        provide(OrderApi.class).getAliPayOrderString(userId, payInfo.getOrderNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> Observable.<PayResult>create(emitter -> {
                    if (response.isSuccessful()) {
                        String orderString = response.getResult();
                        PayTask alipay = new PayTask(activity);
                        // The map returned by payV2 is wrapped unchanged in a PayResult for the
                        // observer.
                        Map<String, String> result = alipay.payV2(orderString, true);
                        PayResult payResult = new PayResult(result);
                        emitter.onNext(payResult);
                        emitter.onComplete();
                    } else if(response.getStatus() == 6){
                        // Status 6 emits a PayResult built from the fixed code string instead of
                        // launching PayTask.
                        emitter.onNext(new PayResult("9000"));
                        emitter.onComplete();
                    } else {
                        emitter.onError(new ApiException(response.getMessage()));
                    }
                }).subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverAdapter<>(1, observer));
    }

    @Override
    public void fetchAccountInfo(Observer<AccountInfo> observer) {
        // Needs no user id; the account info from getUnderPayAccountInfo is mapped like the other
        // fetches.
        provide(OrderApi.class).getUnderPayAccountInfo()
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapResponse())
                .subscribe(new ObserverAdapter<>(3, observer));
    }

    @Override
    public void payWithWechat(Activity activity, PayInfo payInfo, Observer<Integer> observer) {
        if (payInfo == null) {
            return;
        }
        String userId = UserManager.getInstance().getUserId();
        provide(OrderApi.class).getWeChatPayRequest(userId, payInfo.getOrderNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        PayReq request = response.getResult();
                        IWXAPI api = WXAPIFactory.createWXAPI(activity, request.appId);
                        if (api.isWXAppInstalled()) {
                            request.extData = payInfo.toString();
                            // The observer receives 0 when sendReq reports that the request was
                            // handed to WeChat and 1 when it was not; the payment outcome itself
                            // is not part of this value.
                            return Observable.just(api.sendReq(request) ? 0 : 1);
                        } else {
                            // A missing WeChat app becomes an ApiException with the localized
                            // message from resources, so the observer sees it as an error.
                            return Observable.error(new ApiException(activity.getString(R.string.error_not_install_wechat)));
                        }
                    } else if(response.getStatus() == 6){
                        // Status 6 short-circuits with -1, which the observer can tell apart from
                        // 0 and 1, and the SDK is not used.
                        return Observable.just(-1);
                    } else {
                        return Observable.error(new ApiException(response.getMessage()));
                    }
                })
                .subscribe(new ObserverAdapter<>(2, observer));
    }
}
