/*
 * Handles WeChat sign-in in two steps. requestWechatAuth asks the installed WeChat app for an
 * authorization with the user-info scope. loginWithCode sends a code to UserApi.loginByCode and
 * receives a User, which is stored through UserManager before the observer learns of success.
 */
package app.discount.api;

import alderio.UserApi;

import contract.WechatLoginApi;

import android.content.Context;

import com.module.discount.R;
import com.module.discount.data.bean.User;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.discount.exception.ApiException;

import mvp.DisposableStore;
import mvp.Observer;

import java.security.SecureRandom;

import io.reactivex.Observable;
import io.reactivex.SingleOnSubscribe;

import app.common.UserManager;

import app.network.RxSchedulers;

public class WechatLoginService extends DisposableStore implements WechatLoginApi {
    @Override
    public void requestWechatAuth(Context context, Observer<Boolean> callback) {
        this.toMaybe((SingleOnSubscribe<Boolean>) emitter -> {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            // If WeChat is not installed, no request is sent and the observer gets an ApiException
            // carrying the localized hint.
            if (api.isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // state is a fixed prefix followed by a random number from 0 to 999998, for
                // example wechat_sdk_48213.
                req.state = "wechat_sdk_" + (new SecureRandom().nextInt(999999));

                // The observer receives sendReq's return value, not the outcome of the
                // authorization.
                emitter.onSuccess(api.sendReq(req));
            } else {
                // 提示用户没有安装微信
                emitter.onError(new ApiException(context.getString(R.string.hint_wechat_not_install)));
            }
        }).subscribe(new SingleObserverAdapter(1, callback));
    }

    @Override
    public void loginWithCode(String code, Observer<User> callback) {
        provide(UserApi.class).loginByCode(code)
                .compose(RxSchedulers.ioToMain())
                .flatMap(response -> {
                    // A successful response still fails the stream when UserManager.login returns
                    // false, so the observer sees success only after login has accepted the user.
                    // A failed response becomes an ApiException carrying the server message.
                    if (response.isSuccessful()) {
                        final User user = response.getResult();
                        if (UserManager.getInstance().login(user, true)) {
                            return Observable.just(user);
                        } else {
                            return Observable.error(new Exception("login failed because can not save user info."));
                        }
                    } else {
                        return Observable.error(new ApiException(response.getMessage()));
                    }
                })
                .subscribe(new ObserverAdapter(2, callback));
    }
}
