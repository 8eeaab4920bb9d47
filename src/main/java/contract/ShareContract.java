/*
 * Withdrawal source: sendPhoneCode reports a String, and withdraw takes a phone, a phone code, an
 * amount, a bank card id and order numbers.
 */
package contract;

import com.module.discount.data.SimpleResponse;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 提现（店铺或业务员）的数据源。
 */
public interface ShareContract extends DisposableCollection<Disposable> {
    void sendPhoneCode(String phone, Observer<String> observer);

    void withdraw(String phone, String phoneCode, String amount, String bankCardId, String orderNos, Observer<SimpleResponse> observer);
}
