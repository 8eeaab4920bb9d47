/*
 * Loads a salesman's monthly order amounts for a caller-supplied user id through
 * SalesmanApi.getTwoSalesmanOrderMoney. It composes RxSchedulers.ioToMain(), unwraps the payload
 * with ResponseMapper.extractResult() and delivers the list through an ObserverAdapter.
 */
package app.discount.api;

import alderio.SalesmanApi;

import contract.MonthlyOrderApi;

import com.module.discount.data.bean.MonthlyOrderAmount;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class MonthlyOrderService extends DisposableStore implements MonthlyOrderApi {
    @Override
    public void loadMonthlyOrderAmounts(String userId, Observer<List<MonthlyOrderAmount>> observer) {
        provide(SalesmanApi.class).getTwoSalesmanOrderMoney(userId)
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new ObserverAdapter(1, observer));
    }
}
