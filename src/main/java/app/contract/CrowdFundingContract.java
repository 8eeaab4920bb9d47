/*
 * Declares the data source that lists a user's crowdfunding orders and cancels one.
 */
package app.contract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.CrowdFundingOrder;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 众筹订单数据源。
 */
public interface CrowdFundingContract extends DisposableCollection<Disposable> {
    void getCrowdFundingOrders(String userId, Observer<List<CrowdFundingOrder>> observer);

    /**
     * Cancellation goes by deposit order id rather than by user id.
     */
    void cancelCrowdFunding(String depositOrderId, Observer<SimpleResponse> observer);
}
