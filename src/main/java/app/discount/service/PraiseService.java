/*
 * Two calls keyed by the same shop id and item id pair: one sends the praise and answers with a
 * SimpleResponse, and the other reads the PraiseInfo.
 */
package app.discount.service;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.PraiseInfo;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 点赞的数据源。
 */
public interface PraiseService extends DisposableCollection<Disposable> {
    void praiseItem(String shopId, String itemId, Observer<SimpleResponse> observer);

    void fetchPraiseInfo(String shopId, String itemId, Observer<PraiseInfo> observer);
}
