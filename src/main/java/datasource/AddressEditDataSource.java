/*
 * Saves a user's delivery address and deletes one by id, and each call reports a SimpleResponse to
 * its Observer; the interface also collects Disposables.
 */
package datasource;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Address;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 收货地址保存与删除的数据源。
 */
public interface AddressEditDataSource extends DisposableCollection<Disposable> {
    void saveAddress(String userId, Address address, Observer<SimpleResponse> observer);

    void deleteAddress(String addressId, Observer<SimpleResponse> observer);
}
