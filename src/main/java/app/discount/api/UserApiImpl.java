/*
 * Covers user sign-up, sign-in and lookup against UserApi. register, login and loginByPassword
 * share one pattern: the User from a successful response is passed to UserManager.login and
 * reaches the observer only if that call returns true. fetchUser and fetchUserToken skip
 * UserManager and only map the response, the token as text.
 */
package app.discount.api;

import app.common.UserManager;
import app.discount.exception.ApiException;
import app.network.ResponseMapper;
import app.network.RxSchedulers;
import app.discount.service.UserService;
import com.module.discount.data.bean.User;
import alderio.UserApi;
import io.reactivex.Observable;
import mvp.DisposableStore;
import mvp.Observer;

public class UserApiImpl extends DisposableStore implements UserService {
    @Override
    public void fetchUser(String userId, Observer<User> observer) {
        // Stores nothing in UserManager, unlike AppServiceImpl.refreshUserInfo, which calls the
        // same getUser endpoint.
        provide(UserApi.class)
                .getUser(userId)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapResponse())
                .subscribe(new ObserverAdapter<>(5, observer));
    }

    @Override
    public void register(String mobile, String code, String password, Observer<User> observer) {
        provide(UserApi.class).registerUser(mobile, code, password)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(response -> {
                    if(response.isSuccessful()){
                        User user = response.getResult();
                        // A user is emitted only after UserManager.login accepts it; a false
                        // return fails with a plain Exception rather than an ApiException, so a
                        // local storage failure is reported differently from a server rejection.
                        if(UserManager.getInstance().login(user, false)){
                            return Observable.just(user);
                        }
                        return Observable.error(new Exception("register failed because can not save user info."));
                    }
                    return Observable.error(new ApiException(response.getMessage()));
                })
                .subscribe(new ObserverAdapter<>(1, observer));
    }

    @Override
    public void login(String mobile, String vCode, Observer<User> observer) {
        // Same flow as register but with a verification code; an unsuccessful response yields an
        // ApiException carrying the server message.
        provide(UserApi.class).loginWithCode(mobile, vCode)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(response -> {
                    if(response.isSuccessful()){
                        User user = response.getResult();
                        if(UserManager.getInstance().login(user, false)){
                            return Observable.just(user);
                        }
                        return Observable.error(new Exception("login failed because can not save user info."));
                    }
                    return Observable.error(new ApiException(response.getMessage()));
                })
                .subscribe(new ObserverAdapter<>(3, observer));
    }

    @Override
    public void loginByPassword(String mobile, String password, Observer<User> observer) {
        // Password login repeats the code-login handling exactly, with its own error text when
        // saving fails.
        provide(UserApi.class).loginWithPassword(mobile, password)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(response -> {
                    if(response.isSuccessful()){
                        User user = response.getResult();
                        if(UserManager.getInstance().login(user, false)){
                            return Observable.just(user);
                        }
                        return Observable.error(new Exception("login failed because can not save user info."));
                    }
                    return Observable.error(new ApiException(response.getMessage()));
                })
                .subscribe(new ObserverAdapter<>(2, observer));
    }

    @Override
    public void fetchUserToken(String mobile, Observer<String> observer) {
        // Calls the same getVerifyToken endpoint as PasswordApiImpl.fetchVerifyToken and maps the
        // result to a String.
        provide(UserApi.class).getVerifyToken(mobile)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(ResponseMapper.mapText())
                .subscribe(new ObserverAdapter<>(4, observer));
    }
}
