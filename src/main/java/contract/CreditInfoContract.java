/*
 * Credit-sale data source that returns a user's CreditInfo through an Observer.
 */
package contract;

import com.module.discount.data.bean.CreditInfo;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 赊销信息数据源。
 */
public interface CreditInfoContract extends DisposableCollection<Disposable> {
    void getCreditInfo(String userId, Observer<CreditInfo> observer);
}
