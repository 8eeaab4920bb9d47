/*
 * Handles the password-change flow against UserApi. fetchVerifyToken requests a token for a phone
 * number. changePassword sends that token with the new password and code and reports the
 * SimpleResponse unmapped.
 */
package app.discount.api;

import alderio.UserApi;

import app.discount.service.PasswordService;

import com.module.discount.data.SimpleResponse;

import mvp.DisposableStore;
import mvp.Observer;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class PasswordApiImpl extends DisposableStore implements PasswordService {

    @Override
    public void fetchVerifyToken(String phoneNumber, Observer<String> observer) {
        // ResponseMapper.mapText is used here, so the observer receives a String rather than a
        // bean.
        provide(UserApi.class).getVerifyToken(phoneNumber)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapText())
                .subscribe(new ObserverAdapter<>(2, observer));
    }

    @Override
    public void changePassword(String token, String password, String code, Observer<SimpleResponse> observer) {
        provide(UserApi.class).changePassword(token, password, code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ObserverAdapter<>(1, observer));
    }
}
