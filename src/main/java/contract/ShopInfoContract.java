/*
 * Reads a user's Shop and writes back an edited Shop, and the write answers with a String through
 * its Observer.
 */
package contract;

import com.module.discount.data.bean.Shop;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 店铺信息读取与修改的数据源。
 */
public interface ShopInfoContract extends DisposableCollection<Disposable> {
    void getShopInfo(String userId, Observer<Shop> observer);

    void updateShopInfo(String userId, Shop shop, Observer<String> observer);
}
