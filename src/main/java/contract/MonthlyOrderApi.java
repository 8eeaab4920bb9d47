/*
 * Loads a user's monthly order amounts and delivers the list to the given Observer; the interface
 * also collects Disposable handles.
 */
package contract;

import com.module.discount.data.bean.MonthlyOrderAmount;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 月度订单金额的数据源。
 */
public interface MonthlyOrderApi extends DisposableCollection<Disposable> {
    void loadMonthlyOrderAmounts(String userId, Observer<List<MonthlyOrderAmount>> observer);
}
