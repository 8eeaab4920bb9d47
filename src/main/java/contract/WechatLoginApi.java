/*
 * WeChat login in two calls: requestWechatAuth reports a Boolean through its callback, and
 * loginWithCode turns a code string into a User.
 */
package contract;

import android.content.Context;

import com.module.discount.data.bean.User;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 微信登录的数据源。
 */
public interface WechatLoginApi extends DisposableCollection<Disposable> {
    void requestWechatAuth(Context context, Observer<Boolean> callback);

    void loginWithCode(String code, Observer<User> callback);
}
