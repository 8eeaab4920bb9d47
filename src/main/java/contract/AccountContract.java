/*
 * Withdrawal-account data source. It submits account details along with a verification code and
 * fetches account details for a mobile number as a String; each result goes to an Observer.
 */
package contract;

import com.module.discount.data.SimpleResponse;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 提现账户（店铺、业务员、用户三种来源）的数据源。
 */
public interface AccountContract extends DisposableCollection<Disposable> {
    void submitWithdrawAccount(String verificationCode, String accountNumber, String name, String bankName, String bankCode, Observer<SimpleResponse> observer);

    void getAccountDetail(String mobile, Observer<String> observer);
}
