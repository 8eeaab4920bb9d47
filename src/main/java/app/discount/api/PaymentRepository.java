/*
 * Starts Alipay and WeChat payments for an order. Both methods read the current user id, ask
 * OrderApi for the payment payload for payInfo's order number, and switch between io and main
 * threads themselves instead of using the shared transformer. Alipay's blocking SDK call runs on
 * an io thread, and the dismissible is closed on the main thread once the order request ends. The
 * WeChat request is sent from the main thread and reports whether sendReq succeeded as 0 or 1.
 */
package app.discount.api;

import alderio.OrderApi;

import app.contract.PaymentContract;

import app.core.Dismissible;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.module.discount.data.bean.PayInfo;
import com.module.discount.data.bean.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.common.UserManager;

import app.discount.exception.ApiException;

public class PaymentRepository extends DisposableStore implements PaymentContract {

    @Override
    public void payByAlipay(final Activity activity, Dismissible dismissible, PayInfo payInfo, Observer<PayResult> observer) {
        // With no pay info, the dismissible is closed and the observer is never called.
        if (payInfo == null) {
            dismissible.dismiss();
            return;
        }
        String userId = UserManager.getInstance().getUserId();
        // doOnTerminate sits after the first observeOn. The dismissible is therefore closed on the
        // main thread as soon as the order-string request completes or fails, before the payment
        // screen finishes.
        provide(OrderApi.class).getAliPayOrderString(userId, payInfo.getOrderNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {
                    if (dismissible != null) {
                        dismissible.dismiss();
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(orderInfo -> {
                    if (orderInfo.isSuccessful()) {
                        String orderString = orderInfo.getResult();
                        // payV2 blocks until the Alipay flow ends, which is why the observeOn
                        // before this step moves it onto Schedulers.io(). The returned map is
                        // wrapped in a PayResult, and the last observeOn brings it back to the
                        // main thread.
                        Map<String, String> result = new PayTask(activity).payV2(orderString, true);
                        return Observable.just(new PayResult(result));
                    }
                    // A failed order-string response becomes an ApiException that carries the
                    // server message.
                    return Observable.error(new ApiException(orderInfo.getMessage()));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableStore.ObserverAdapter<>(1, observer));
    }

    @Override
    public void payByWechat(Activity activity, PayInfo payInfo, Observer<Integer> observer) {
        // Unlike payByAlipay, a null payInfo here just returns, with no callback and nothing to
        // dismiss.
        if (payInfo == null) {
            return;
        }
        String userId = UserManager.getInstance().getUserId();
        provide(OrderApi.class).getWeChatPayRequest(userId, payInfo.getOrderNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(request -> {
                    // This flatMap runs on the main thread because of the observeOn before it, so
                    // the WeChat API is created and called from there.
                    if (request.isSuccessful()) {
                        PayReq payReq = request.getResult();
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, payReq.appId);
                        // When WeChat is not installed, the error text is taken from a string
                        // resource through the activity.
                        if (wxapi.isWXAppInstalled()) {
                            // extData sends payInfo's string form along with the request. The
                            // value emitted is 0 when sendReq returns true and 1 otherwise.
                            payReq.extData = payInfo.toString();
                            boolean success = wxapi.sendReq(payReq);
                            return Observable.just(success ? 0 : 1);
                        } else {
                            return Observable.error(new ApiException(activity.getString(2131755655)));
                        }
                    } else {
                        return Observable.error(new ApiException(request.getMessage()));
                    }
                })
                .subscribe(new DisposableStore.ObserverAdapter<>(2, observer));
    }
}
