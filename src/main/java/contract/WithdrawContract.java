/*
 * Loads the withdrawal record list with no arguments and passes it to the Observer; Disposable
 * handles are collected too.
 */
package contract;

import com.module.discount.data.bean.WithdrawRecord;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 提现记录的数据源。
 */
public interface WithdrawContract extends DisposableCollection<Disposable> {
    void getWithdrawRecords(Observer<List<WithdrawRecord>> observer);
}
