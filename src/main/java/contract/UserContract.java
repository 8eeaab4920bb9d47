/*
 * Fetches a user's red-pocket balance and delivers it as a String to the Observer.
 */
package contract;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 红包余额的数据源。
 */
public interface UserContract extends DisposableCollection<Disposable> {
    void getRedpocketMoney(String userId, Observer<String> observer);
}
