/*
 * City list data source that delivers one CitiesInfo to its Observer.
 */
package contract;

import com.module.discount.data.bean.CitiesInfo;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 城市列表数据源。
 */
public interface CitiesContract extends DisposableCollection<Disposable> {
    void getCities(Observer<CitiesInfo> observer);
}
