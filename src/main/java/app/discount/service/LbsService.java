/*
 * One call that looks up a shop's LbsInfo list by shop id and delivers it to the Observer.
 */
package app.discount.service;

import com.module.discount.data.bean.LbsInfo;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 店铺位置列表的数据源。
 */
public interface LbsService extends DisposableCollection<Disposable> {
    void fetchLbsInfos(String shopId, Observer<List<LbsInfo>> observer);
}
