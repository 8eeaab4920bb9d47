/*
 * Answers a product search from local storage. Inside an emitter passed to toMaybe, it calls the
 * browse-record DAO's queryRecent with the keyword, and the returned list reaches the observer
 * after the single scheduler transform.
 */
package app.discount.api;

import datasource.ProductDataSource;

import com.module.discount.data.bean.Product;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import io.reactivex.SingleEmitter;

import app.network.RxSchedulers;

import database.ApiManager;

public class ProductRepository extends DisposableStore implements ProductDataSource
{
    @Override
    public void searchProducts(String keyword,  Observer<List<Product>> observer)
    {
        toMaybe((SingleEmitter<List<Product>> emitter) ->
                {
                    emitter.onSuccess(ApiManager.getInstance().browseRecordDao().queryRecent(keyword));
                })
                .compose(RxSchedulers.applySingle())
                .subscribe(new SingleObserverAdapter<>(1, observer));
    }
}
