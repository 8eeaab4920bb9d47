/*
 * Flash sale data source that delivers the FlashSaleProduct list to an Observer and takes no
 * parameters.
 */
package contract;

import com.module.discount.data.bean.FlashSaleProduct;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 限时抢购数据源。
 */
public interface FlashSaleApi extends DisposableCollection<Disposable> {
    void loadFlashSales(Observer<List<FlashSaleProduct>> observer);
}
