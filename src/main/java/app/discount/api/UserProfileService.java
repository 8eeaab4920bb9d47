/*
 * Updates and reads user account data through UserApi. The two update methods take the signed-in
 * user's id from UserManager, while getAccountDetail uses the id the caller passes in. Update
 * results reach the caller as a raw SimpleResponse. getAccountDetail's response is reduced to a
 * String with ResponseMapper.mapText().
 */
package app.discount.api;

import alderio.UserApi;

import contract.AccountContract;

import com.module.discount.data.SimpleResponse;

import mvp.DisposableStore;
import mvp.Observer;

import app.common.UserManager;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class UserProfileService extends DisposableStore implements AccountContract {
    @Override
    public void submitWithdrawAccount(String name, String phone, String addr, String city, String area, Observer<SimpleResponse> callback) {
        String userId = UserManager.getInstance().getUserId();
        provide(UserApi.class)
                .updateUserInfo(userId, phone, name, addr, city, area)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ObserverAdapter(1, callback));
    }

    @Override
    public void getAccountDetail(String userId, Observer<String> observer) {
        // Mapping the getUserToken response to text is what lets the observer receive a plain
        // String.
        provide(UserApi.class).getUserToken(userId)
                .compose(RxSchedulers.ioToMain())
                .flatMap(ResponseMapper.mapText())
                .subscribe(new ObserverAdapter(2, observer));
    }

    public void saveDetailedInfo(String name, String phone, String addr, String city, String area, String stockName, Observer<SimpleResponse> callback) {
        String userId = UserManager.getInstance().getUserId();
        // updateUserDetailInfo takes name, addr, then phone; this order differs from both this
        // method's parameters and submitWithdrawAccount.
        provide(UserApi.class)
                .updateUserDetailInfo(userId, name, addr, phone, city, area, stockName)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ObserverAdapter(3, callback));
    }
}
