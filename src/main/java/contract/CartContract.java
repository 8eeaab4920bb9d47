/*
 * Shopping cart data source. It lists a user's cart products and, by cart product id, deletes one
 * or updates its checked flag or count; each call answers through an Observer.
 */
package contract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.CartProduct;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 购物车数据源。
 */
public interface CartContract extends DisposableCollection<Disposable> {
    void deleteCartProduct(String cartProductId, Observer<SimpleResponse> observer);

    void getCartProducts(String userId, Observer<List<CartProduct>> observer);

    void updateCartProductChecked(String cartProductId, boolean checked, Observer<SimpleResponse> observer);

    void updateCartProductCount(String cartProductId, int productCount, Observer<SimpleResponse> observer);
}
