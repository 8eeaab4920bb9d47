/*
 * Requests a session key from UserApi.getSessionKey with the given app id, secret and code, and
 * delivers it to the observer as text through ResponseMapper.mapText.
 */
package app.discount.api;

import app.network.ResponseMapper;
import app.network.RxSchedulers;
import app.discount.service.SessionService;
import alderio.UserApi;
import mvp.DisposableStore;
import mvp.Observer;

public class SessionApiImpl extends DisposableStore implements SessionService {

    @Override
    public void requestSessionKey(String appId, String secret, String code, Observer<String> observer) {
        provide(UserApi.class)
                .getSessionKey(appId, secret, code)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapText())
                .subscribe(new ObserverAdapter<>(1, observer));
    }
}
