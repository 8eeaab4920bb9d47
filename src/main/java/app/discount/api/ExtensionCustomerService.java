/*
 * Loads a salesman's recent extension customers for a caller-supplied user id through
 * SalesmanApi.getTwoSalesmanExtensionUsers. It composes RxSchedulers.ioToMain(), unwraps the
 * payload with ResponseMapper.extractResult() and passes the customer list to the observer through
 * an ObserverAdapter.
 */
package app.discount.api;

import alderio.SalesmanApi;

import contract.ExtensionCustomerApi;

import com.module.discount.data.bean.ExtensionCustomer;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class ExtensionCustomerService extends DisposableStore implements ExtensionCustomerApi {
    @Override
    public void loadRecentCustomers(String userId, Observer<List<ExtensionCustomer>> observer) {
        provide(SalesmanApi.class).getTwoSalesmanExtensionUsers(userId)
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new ObserverAdapter(1, observer));
    }
}
