/*
 * Loads all stock addresses of a user and hands the list to the Observer rather than returning it.
 */
package contract;

import com.module.discount.data.bean.StockAddress;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 仓库地址列表的数据源。
 */
public interface StockAddressListApi extends DisposableCollection<Disposable> {
    void loadStockAddresses(String userId, Observer<List<StockAddress>> observer);
}
