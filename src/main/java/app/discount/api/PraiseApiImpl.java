/*
 * Handles praise for an item in a shop through LbsApi. praiseItem posts a praise and reports the
 * SimpleResponse unmapped. fetchPraiseInfo loads PraiseInfo through jumpLbs and maps it with
 * ResponseMapper.mapResponse.
 */
package app.discount.api;

import alderio.LbsApi;

import app.discount.service.PraiseService;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.PraiseInfo;

import mvp.DisposableStore;
import mvp.Observer;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class PraiseApiImpl extends DisposableStore implements PraiseService {

    @Override
    public void praiseItem(String shopId, String itemId, Observer<SimpleResponse> observer) {
        provide(LbsApi.class).praiseLbs(shopId, itemId, 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ObserverAdapter<>(1, observer));
    }

    @Override
    public void fetchPraiseInfo(String shopId, String itemId, Observer<PraiseInfo> observer) {
        provide(LbsApi.class).jumpLbs(shopId, itemId)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapResponse())
                .subscribe(new ObserverAdapter<>(2, observer));
    }
}
