/*
 * Delivers the shop orders of one status to an observer, and also acts as a collection of
 * Disposables.
 */
package source;

import com.module.discount.data.bean.ShopOrder;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 按状态查询店铺订单的数据源。
 */
public interface ShopOrderDataSource extends DisposableCollection<Disposable> {
    void getShopOrders(int status, Observer<List<ShopOrder>> observer);
}
