/*
 * Search history data source keyed by an int type. It loads entries, checks whether any exist
 * through a BooleanCallback, and adds content, returning a Long.
 */
package contract;

import app.core.subscriber.BooleanCallback;

import com.module.discount.data.bean.History;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 搜索历史数据源。
 */
public interface HistoryApi extends DisposableCollection<Disposable> {
    void loadHistory(int type, Observer<List<History>> observer);

    void hasHistory(int type, BooleanCallback callback);

    void addHistory(int type, String content, Observer<Long> callback);
}
