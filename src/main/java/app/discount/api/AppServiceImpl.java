/*
 * Acts as the app-level service. It registers a ShopApiImpl and a CreditApplyInfoRepository as
 * components and forwards shop, share and credit-apply calls to them. It handles refreshing the
 * signed-in user itself. The forwarding methods find their component by class through
 * getComponent, so they rely on registerComponents having added it. refreshUserInfo fetches the
 * user from UserApi, stores it through UserManager and only then hands it to the observer.
 */
package app.discount.api;

import alderio.UserApi;

import app.discount.service.AppService;

import android.content.Context;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.CreditApplyInfo;
import com.module.discount.data.bean.Shop;
import com.module.discount.data.bean.User;

import mvp.ComponentHolder;
import mvp.Observer;

import io.reactivex.Observable;

import app.common.UserManager;

import app.discount.exception.ApiException;
import app.network.RxSchedulers;

public class AppServiceImpl extends ComponentHolder implements AppService {

    @Override
    public void registerComponents(@NonNull ComponentRegistry registry) {
        registry.addAll(new ShopApiImpl(),
                new CreditApplyInfoRepository());
    }

    @Override
    public void refreshUserInfo(String userId, Observer<User> observer) {
        provide(UserApi.class).getUser(userId).compose(RxSchedulers.applySchedulers())
                .flatMap(response -> {
                    // A successful response alone is not enough: if no user is logged in, the
                    // stream fails with an ApiException carrying the response message, so a
                    // refresh that finishes after logout stores nothing.
                    if (response.isSuccessful() && UserManager.getInstance().isLoggedIn()) {
                        // The user reaches the observer only when saveUser returns true; a false
                        // return becomes a plain Exception instead of an ApiException.
                        if (UserManager.getInstance().saveUser(response.getResult())) {
                            return Observable.just(response.getResult());
                        }
                        return Observable.error(new Exception("refresh user info failed because can not save user info."));
                    }
                    return Observable.error(new ApiException(response.getMessage()));
                })
                .subscribe(new ObserverAdapter<>(1, observer));
    }

    @Override
    public void fetchShopDelegate(String userId, Observer<Shop> observer) {
        getComponent(ShopApiImpl.class).fetchShop(userId, observer);
    }

    @Override
    public void fetchCreditApplyInfo(String userId, Observer<CreditApplyInfo> observer) {
        getComponent(CreditApplyInfoRepository.class).getCreditApplyInfo(userId, observer);
    }

    @Override
    public void shareToWechatDelegate(Context context, String shopId, Observer<Boolean> observer) {
        getComponent(ShopApiImpl.class).shareToWechat(context, shopId, observer);
    }
}
