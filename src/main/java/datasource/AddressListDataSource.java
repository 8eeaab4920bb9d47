/*
 * Loads a user's address list and removes an address by id; the list and the removal's
 * SimpleResponse both arrive through Observer callbacks.
 */
package datasource;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Address;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 收货地址列表的数据源。
 */
public interface AddressListDataSource extends DisposableCollection<Disposable> {
    void removeAddress(String addressId, Observer<SimpleResponse> observer);

    void loadAddresses(String userId, Observer<List<Address>> observer);
}
