/*
 * Declares the single call that submits a credit application for a user and reports a
 * SimpleResponse.
 */
package app.contract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.CreditApplyInfo;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 赊销申请提交的数据源。
 */
public interface CreditApplySubmitContract extends DisposableCollection<Disposable> {
    /**
     * The whole CreditApplyInfo is sent together with the userId.
     */
    void submitCreditApply(String userId, CreditApplyInfo info, Observer<SimpleResponse> observer);
}
