/*
 * Every call ends in a User except fetchUserToken, which answers with a String. login takes a
 * mobile and vCode, loginByPassword takes a mobile and a password, and register needs a code and a
 * password.
 */
package app.discount.service;

import com.module.discount.data.bean.User;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 用户登录注册的数据源。
 */
public interface UserService extends DisposableCollection<Disposable> {
    void fetchUser(String userId, Observer<User> observer);

    void register(String mobile, String code, String password, Observer<User> observer);

    void login(String mobile, String vCode, Observer<User> observer);

    void loginByPassword(String mobile, String password, Observer<User> observer);

    void fetchUserToken(String mobile, Observer<String> observer);
}
