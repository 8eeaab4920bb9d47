/*
 * Saves an address, creating it when it has no id and editing it otherwise, and deletes addresses
 * by id. Each outcome goes to an Observer<SimpleResponse>. Both methods obtain AddressApi through
 * provide and wrap the observer in an ObserverAdapter.
 */
package app.discount.api;

import app.util.StringUtils;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Address;

import alderio.AddressApi;

import datasource.AddressEditDataSource;

import mvp.DisposableStore;
import mvp.Observer;

import io.reactivex.Observable;

import app.network.RxSchedulers;

public class AddressEditRepository extends DisposableStore implements AddressEditDataSource
{
    @Override
    public void saveAddress(String userId, Address address, Observer<SimpleResponse> observer)
    {
        AddressApi api = provide(AddressApi.class);

        // An empty id means a new address. The add call's response is copied into a fresh
        // SimpleResponse, with its result becoming the data, so both branches share the type
        // Observable<SimpleResponse>.
        Observable<SimpleResponse> o = StringUtils.isEmpty(address.getId()) ?
                api.addAddress(userId, address.getReceiverName(), address.getReceiverPhone(), address.getReceiverProvince(),
                               address.getReceiverCity(), address.getReceiverDistrict(), address.getReceiverAddress(),
                               address.getDefault())
                   .map((response) ->
                        {
                            SimpleResponse simpleResponse = new SimpleResponse();
                            simpleResponse.setStatus(response.getStatus());
                            simpleResponse.setData(response.getResult());
                            simpleResponse.setMessage(response.getMessage());
                            return simpleResponse;
                        }):
                api.editAddress(userId, address.getId(), address.getReceiverName(), address.getReceiverPhone(),
                                address.getReceiverProvince(), address.getReceiverCity(), address.getReceiverDistrict(),
                                address.getReceiverAddress(), address.getDefault());

        // The scheduler transform and the subscription are applied once to whichever branch was
        // chosen.
        o.compose(RxSchedulers.applyObservable())
         .subscribe(new ObserverAdapter<>(1, observer));
    }

    @Override
    public void deleteAddress(String addressId, Observer<SimpleResponse> observer)
    {
        // Deletion needs only the address id; the adapter gets 3 here, not the 1 used for saves.
        provide(AddressApi.class).deleteAddress(addressId)
                                 .compose(RxSchedulers.applyObservable())
                                 .subscribe(new ObserverAdapter<>(3, observer));
    }
}
