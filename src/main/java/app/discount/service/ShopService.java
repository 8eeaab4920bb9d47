/*
 * Same signatures as AppService's shop fetch and share calls: a user id yields a Shop, and a
 * Context with a shop id yields a Boolean.
 */
package app.discount.service;

import android.content.Context;

import com.module.discount.data.bean.Shop;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 店铺信息与分享的数据源。
 */
public interface ShopService extends DisposableCollection<Disposable> {
    void fetchShop(String userId, Observer<Shop> observer);

    void shareToWechat(Context context, String shopId, Observer<Boolean> observer);
}
