/*
 * Saves one StockAddress for a user and reports a SimpleResponse to the callback; the interface
 * also collects Disposable handles.
 */
package contract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.StockAddress;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 仓库地址保存的数据源。
 */
public interface StockAddressApi extends DisposableCollection<Disposable> {
    void saveStockAddress(String userId, StockAddress stockAddress, Observer<SimpleResponse> callback);
}
