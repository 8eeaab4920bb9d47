/*
 * Thin CartApi wrappers for listing a user's cart and for deleting, checking and re-counting a
 * cart item. Each call is composed with RxSchedulers.ioMain() and reported through an
 * ObserverAdapter numbered 1 to 4.
 */
package app.discount.api;

import contract.CartContract;

import alderio.CartApi;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.CartProduct;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class CartRepository extends DisposableStore implements CartContract {
	@Override
	public void deleteCartProduct(String cartProductId, Observer<SimpleResponse> observer) {
		provide(CartApi.class).deleteCartItems(cartProductId).compose(RxSchedulers.ioMain()).subscribe(new DisposableStore.ObserverAdapter(3, observer));
	}

	@Override
	public void getCartProducts(String userId, Observer<List<CartProduct>> observer) {
		// Only the list call is unwrapped by ResponseMapper.mapResponse(); the three write calls
		// hand the raw SimpleResponse to the observer.
		provide(CartApi.class).listCartProducts(userId).compose(RxSchedulers.ioMain()).flatMap(ResponseMapper.mapResponse()).subscribe(new DisposableStore.ObserverAdapter(1, observer));
	}

	@Override
	public void updateCartProductChecked(String cartProductId, boolean checked, Observer<SimpleResponse> observer) {
		// The API takes the check state as an int: true becomes 1 and false becomes 0.
		provide(CartApi.class).checkCartItems(cartProductId, checked ? 1 : 0).compose(RxSchedulers.ioMain()).subscribe(new DisposableStore.ObserverAdapter(4, observer));
	}

	@Override
	public void updateCartProductCount(String cartProductId, int productCount, Observer<SimpleResponse> observer) {
		// productCount is forwarded unchanged, with no range check here.
		provide(CartApi.class).updateCartQuantity(cartProductId, productCount).compose(RxSchedulers.ioMain()).subscribe(new DisposableStore.ObserverAdapter(2, observer));
	}
}
