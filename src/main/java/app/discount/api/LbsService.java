/*
 * Searches for similar location entries by company name, phone and remarks, and claims one entry
 * for a user. Both requests go through the network LbsApi, which is written fully qualified
 * because the imported contract interface has the same simple name. Search results are unwrapped
 * with ResponseMapper.extractResult().
 */
package app.discount.api;

import contract.LbsApi;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.LbsInfo;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class LbsService extends DisposableStore implements LbsApi {
    @Override
    public void searchLbs(String companyName, String contactPhone, String remarks, Observer<List<LbsInfo>> callback) {
        provide(alderio.LbsApi.class)
                .getSimilarLbsByCompanyAndPhone(companyName, contactPhone, remarks)
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new ObserverAdapter(1, callback));
    }

    @Override
    public void removeLbs(String id, String userId, Observer<SimpleResponse> callback) {
        // The raw SimpleResponse is passed through without extraction, so the observer has to read
        // its status itself.
        provide(alderio.LbsApi.class)
                .claimLbs(id, userId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ObserverAdapter(2, callback));
    }
}
