/*
 * Credit-sale application data source that returns one user's CreditApplyInfo through an Observer.
 */
package contract;

import com.module.discount.data.bean.CreditApplyInfo;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 赊销申请信息数据源。
 */
public interface CreditApplyInfoContract extends DisposableCollection<Disposable> {
    void getCreditApplyInfo(String userId, Observer<CreditApplyInfo> observer);
}
