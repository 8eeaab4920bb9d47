/*
 * Loads a user's addresses and removes single addresses through AddressApi. Loading unwraps the
 * API response into the List<Address> its observer expects, while removal passes the
 * SimpleResponse through unchanged.
 */
package app.discount.api;

import datasource.AddressListDataSource;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Address;

import alderio.AddressApi;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class AddressListRepository extends DisposableStore implements AddressListDataSource
{
    @Override
    public void removeAddress(String addressId, Observer<SimpleResponse> observer)
    {
        provide(AddressApi.class).deleteAddress(addressId)
                                 .compose(RxSchedulers.applyObservable())
                                 .subscribe(new ObserverAdapter<>(2, observer));
    }

    @Override
    public void loadAddresses(String userId, Observer<List<Address>> observer)
    {
        // unwrap runs after the scheduler transform and turns each response into its address list
        // before it reaches the adapter.
        provide(AddressApi.class).listAddresses(userId)
                                 .compose(RxSchedulers.applyObservable())
                                 .flatMap(ResponseMapper.unwrap())
                                 .subscribe(new ObserverAdapter<>(1, observer));
    }
}
