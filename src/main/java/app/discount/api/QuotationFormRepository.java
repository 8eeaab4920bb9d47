/*
 * Saves a quotation area's form by serializing the items to JSON and sending that string, with the
 * area id, to QuotationApi. Serialization runs inside the emitter passed to toSingle, so it
 * happens in the subscribed chain rather than when the method is called. Its result feeds
 * bindQuotationArea through flatMap.
 */
package app.discount.api;

import alderio.QuotationApi;

import datasource.QuotationFormDataSource;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.QuotationFormItem;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import io.reactivex.ObservableEmitter;

import app.common.JsonUtils;

import app.network.RxSchedulers;

public class QuotationFormRepository extends DisposableStore implements QuotationFormDataSource
{
    @Override
    public void saveQuotationForm(String quotationAreaId, List<QuotationFormItem> formItems,
                                  Observer<SimpleResponse> observer)
    {
        toSingle((ObservableEmitter<String> emitter) ->
                 {
                     emitter.onNext(JsonUtils.toJson(formItems));
                     emitter.onComplete();
                 })
                .flatMap((json) -> provide(QuotationApi.class).bindQuotationArea(quotationAreaId, json))
                .compose(RxSchedulers.applyObservable())
                .subscribe(new ObserverAdapter<>(1, observer));
    }
}
