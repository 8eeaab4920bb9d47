/*
 * Lists a user's quotations and deletes single quotations through QuotationApi. Loading unwraps
 * each response into the List<QuotationInfo> its observer expects. Deletion passes the
 * SimpleResponse through, with the adapter given 2 instead of the 1 used for loading.
 */
package app.discount.api;

import alderio.QuotationApi;

import datasource.QuotationListDataSource;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.QuotationInfo;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class QuotationListRepository extends DisposableStore implements QuotationListDataSource
{
    @Override
    public void deleteQuotation(String quotationId, Observer<SimpleResponse> observer)
    {
        provide(QuotationApi.class).deleteQuotation(quotationId)
                                   .compose(RxSchedulers.applyObservable())
                                   .subscribe(new ObserverAdapter<>(2, observer));
    }

    @Override
    public void loadQuotations(String userId, Observer<List<QuotationInfo>> observer)
    {
        provide(QuotationApi.class).getQuotationListByUser(userId)
                                   .compose(RxSchedulers.applyObservable())
                                   .flatMap(ResponseMapper.unwrap())
                                   .subscribe(new ObserverAdapter<>(1, observer));
    }
}
