/*
 * Declares the data source for the list of credit guarantors.
 */
package app.contract;

import com.module.discount.data.bean.CreditBondsman;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 赊销担保人数据源。
 */
public interface CreditBondsmanContract extends DisposableCollection<Disposable> {
    /**
     * Takes no argument and delivers the full list to the observer.
     */
    void getBondsmen(Observer<List<CreditBondsman>> observer);
}
