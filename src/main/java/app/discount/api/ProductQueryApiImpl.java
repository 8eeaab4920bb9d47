/*
 * Lists a shop's products and switches one product on or off the shelf. setProductOnShelf picks
 * the ShopApi call from the onShelf flag and reports the SimpleResponse unmapped. fetchProductList
 * maps the product list with ResponseMapper.mapResponse.
 */
package app.discount.api;

import alderio.ProductApi;
import alderio.ShopApi;

import app.discount.service.ProductQueryService;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Product;

import io.reactivex.Observable;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class ProductQueryApiImpl extends DisposableStore implements ProductQueryService {

    @Override
    public void setProductOnShelf(String productId, int onShelf, Observer<SimpleResponse> observer) {
        Observable<SimpleResponse> observable;
        ShopApi shopApi = provide(ShopApi.class);
        // Only exactly 1 calls upperShelfProduct, so passing 2, for example, unlists the product.
        if (1 == onShelf) {
            observable = shopApi.upperShelfProduct(productId);
        } else {
            // NOTE : Could be 0 or other non-one values.
            observable = shopApi.lowerShelfProduct(productId);
        }
        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(new ObserverAdapter<>(2, observer));
    }

    @Override
    public void fetchProductList(String shopId, Observer<List<Product>> observer) {
        // The second argument is a literal null here, so the list is requested without that
        // filter.
        provide(ProductApi.class).getProductListByShop(shopId, null)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapResponse())
                .subscribe(new ObserverAdapter<>(1, observer));
    }
}
