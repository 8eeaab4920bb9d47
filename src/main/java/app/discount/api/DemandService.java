/*
 * Loads the demand list for a caller-supplied user id from InstallDugApi. It composes
 * RxSchedulers.ioToMain(), unwraps the payload with ResponseMapper.extractResult() and delivers
 * the list to the caller's Observer through an ObserverAdapter.
 */
package app.discount.api;

import alderio.InstallDugApi;

import contract.DemandApi;

import com.module.discount.data.bean.Demand;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class DemandService extends DisposableStore implements DemandApi {
    @Override
    public void loadDemands(String userId, Observer<List<Demand>> callback) {
        provide(InstallDugApi.class)
                .listDemands(userId)
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new ObserverAdapter(1, callback));
    }
}
