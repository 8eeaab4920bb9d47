/*
 * Fetches notices by type and page, both passed as strings, and answers with a SimpleResponse.
 */
package datasource;

import com.module.discount.data.SimpleResponse;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 公告的数据源。
 */
public interface NoticeDataSource extends DisposableCollection<Disposable> {
    void fetchNotice(String type, String page, Observer<SimpleResponse> observer);
}
