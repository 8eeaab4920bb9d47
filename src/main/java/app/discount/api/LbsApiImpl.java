/*
 * Fetches the LbsInfo list for a shop id from LbsApi, applies the shared schedulers, maps the
 * response through ResponseMapper.mapResponse and delivers the list to the observer.
 */
package app.discount.api;

import com.module.discount.data.bean.LbsInfo;
import app.network.ResponseMapper;
import app.network.RxSchedulers;
import app.discount.service.LbsService;
import alderio.LbsApi;
import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

public class LbsApiImpl extends DisposableStore implements LbsService {

    @Override
    public void fetchLbsInfos(String shopId, Observer<List<LbsInfo>> observer) {
        provide(LbsApi.class).getLbsListByUser(shopId)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapResponse())
                .subscribe(new ObserverAdapter<>(1, observer));
    }
}
