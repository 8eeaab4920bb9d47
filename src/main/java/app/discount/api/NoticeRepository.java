/*
 * fetchNotice ignores its arguments and returns without making a request or calling the observer,
 * so no result or error ever reaches the observer.
 */
package app.discount.api;

import datasource.NoticeDataSource;

import com.module.discount.data.SimpleResponse;

import mvp.DisposableStore;
import mvp.Observer;

public class NoticeRepository extends DisposableStore implements NoticeDataSource
{
    @Override
    public void fetchNotice(String type, String page, Observer<SimpleResponse> observer)
    {
        // Intentionally does nothing.
    }
}
