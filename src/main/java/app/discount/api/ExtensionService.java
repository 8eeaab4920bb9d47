/*
 * Serves a salesman's extension data. loadCustomers fetches the customer list, and
 * loadOrderPandect builds one ExtensionOrderPandect summary from five requests run together. Two
 * private loaders wrap text results in TaggedValue with tag 1 or 2, and the third wraps each order
 * count in a ShopOrderCount that carries the status it asked for. loadOrderPandect merges the five
 * streams, collects every item into one untyped list and then sorts each item into the summary by
 * its class and tag.
 */
package app.discount.api;

import alderio.SalesmanApi;

import contract.ExtensionApi;

import com.module.discount.data.bean.ExtensionCustomer;
import com.module.discount.data.bean.ExtensionOrderPandect;
import com.module.discount.data.bean.ShopOrderCount;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class ExtensionService extends DisposableStore implements ExtensionApi {
    /**
     * Pairs a text value with an integer tag, so that after collection into one untyped list
     * loadOrderPandect can tell the percentage (tag 1) from the performance (tag 2).
     */
    private static class TaggedValue {
        public String value;
        public int type;

        public TaggedValue(int tag, String value) {
            this.type = tag;
            this.value = value;
        }

        public static int getType(TaggedValue data) {
            return data.type;
        }

        public static String getValue(TaggedValue data) {
            return data.value;
        }
    }

    /**
     * Performance text from getSalesmanAchievement, tagged 2. No scheduler transformer is composed
     * here; loadOrderPandect composes RxSchedulers.applySingleSchedulers() on the collected result
     * instead.
     */
    private Observable<TaggedValue> loadPerformance(String userId) {
        return provide(SalesmanApi.class)
                .getSalesmanAchievement(userId)
                .flatMap(ResponseMapper.mapText())
                .map(data -> new TaggedValue(2, data));
    }

    /**
     * Percentage text from getSalesmanMoney, tagged 1, which the summary builder maps to
     * setPercentage.
     */
    private Observable<TaggedValue> loadPercentage(String userId) {
        return provide(SalesmanApi.class)
                .getSalesmanMoney(userId)
                .flatMap(ResponseMapper.mapText())
                .map(data -> new TaggedValue(1, data));
    }

    @Override
    public void loadCustomers(String userId, Observer<List<ExtensionCustomer>> observer) {
        provide(SalesmanApi.class)
                .getSalesmanExtensionUsers(userId)
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.extractResult())
                .subscribe(new ObserverAdapter(2, observer));
    }

    @Override
    public void loadOrderPandect(String userId, Observer<ExtensionOrderPandect> observer) {
        // concatArrayEagerDelayError subscribes to all five sources at once but emits their items
        // in argument order. It holds any error until every source has terminated, so a single
        // failed request still fails the whole summary, and the observer receives that error only
        // after the other requests finish.
        Observable.concatArrayEagerDelayError(
                loadPercentage(userId),
                loadPerformance(userId),
                loadOrderCount(userId, 1),
                loadOrderCount(userId, 2),
                loadOrderCount(userId, 10)
        )
                .collect(ArrayList<Object>::new, ArrayList::add)
                .compose(RxSchedulers.applySingleSchedulers())
                .flatMap((Function<ArrayList<Object>, SingleSource<ExtensionOrderPandect>>) values -> {
                    // Any tag other than 1 is treated as performance, so a new TaggedValue tag
                    // needs its own branch here. Each ShopOrderCount is stored under its own
                    // status: the status-10 request yields ShopOrderCount(10, n), which becomes
                    // setCountByStatus(10, n).
                    ExtensionOrderPandect data = new ExtensionOrderPandect();
                    for (Object value : values) {
                        if (value instanceof TaggedValue) {
                            TaggedValue tagValue = (TaggedValue) value;
                            int tag = TaggedValue.getType(tagValue);
                            if (tag == 1) {
                                data.setPercentage(TaggedValue.getValue(tagValue));
                            } else {
                                data.setPerformance(TaggedValue.getValue(tagValue));
                            }
                        } else if (value instanceof ShopOrderCount) {
                            ShopOrderCount orderCount = (ShopOrderCount) value;
                            int orderStatus = orderCount.getType();
                            int count = orderCount.getCount();
                            data.setCountByStatus(orderStatus, count);
                        }
                    }

                    return Single.just(data);
                })
                .subscribe(new SingleObserverAdapter(1, observer));
    }

    /**
     * Pairs the unwrapped count with the status that was requested. Once the streams are merged,
     * the count alone no longer shows which of the three requests it answered.
     */
    private Observable<ShopOrderCount> loadOrderCount(String userId, int orderStatus) {
        return provide(SalesmanApi.class)
                .getExtensionUserOrdersSize(userId, orderStatus)
                .flatMap(ResponseMapper.extractResult())
                .flatMap(count -> Observable.just(new ShopOrderCount(orderStatus, count)));
    }
}
