/*
 * Four calls that answer through an Observer rather than a return value. Three take a user id; the
 * share call takes a Context and a shop id and reports a Boolean. It is also a
 * DisposableCollection of RxJava Disposables.
 */
package app.discount.service;

import android.content.Context;

import com.module.discount.data.bean.CreditApplyInfo;
import com.module.discount.data.bean.Shop;
import com.module.discount.data.bean.User;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 用户信息、店铺与赊销申请的聚合服务的数据源。
 */
public interface AppService extends DisposableCollection<Disposable> {
    void refreshUserInfo(String userId, Observer<User> observer);

    void fetchShopDelegate(String userId, Observer<Shop> observer);

    void fetchCreditApplyInfo(String userId, Observer<CreditApplyInfo> observer);

    void shareToWechatDelegate(Context context, String shopId, Observer<Boolean> observer);
}
