/*
 * Fetches a user's profile from UserApi and passes on only its red-pocket money value.
 */
package app.discount.api;

import contract.UserContract;

import alderio.UserApi;

import mvp.DisposableStore;
import mvp.Observer;

import io.reactivex.Observable;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class UserRepository extends DisposableStore implements UserContract {
	@Override
	public void getRedpocketMoney(String userId, Observer<String> observer) {
		provide(UserApi.class).getUserInfo(userId)
			.compose(RxSchedulers.ioMain()).flatMap(ResponseMapper.mapResponse())
			.flatMap(user -> Observable.just(user.getRedpocketMoney()))
			.subscribe(new DisposableStore.ObserverAdapter(1, observer));
	}
}
