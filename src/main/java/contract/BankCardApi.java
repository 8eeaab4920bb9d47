/*
 * Bank card data source that lists cards and deletes one by id, reporting through Observers; it
 * extends DisposableCollection of Disposable.
 */
package contract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.BankCard;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 银行卡列表与解绑的数据源。
 */
public interface BankCardApi extends DisposableCollection<Disposable> {
    void getBankCards(Observer<List<BankCard>> observer);

    void deleteBankCard(String bankCardId, Observer<SimpleResponse> observer);
}
