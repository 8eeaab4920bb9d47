/*
 * Loads the full brand list with no arguments and passes it to the Observer callback.
 */
package datasource;

import com.module.discount.data.bean.Brand;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 品牌列表的数据源。
 */
public interface BrandDataSource extends DisposableCollection<Disposable> {
    void loadBrands(Observer<List<Brand>> observer);
}
