/*
 * Two calls: fetchVerifyToken answers a phone number with a String, and changePassword takes a
 * token String together with the new password and a code.
 */
package app.discount.service;

import com.module.discount.data.SimpleResponse;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 修改密码的数据源。
 */
public interface PasswordService extends DisposableCollection<Disposable> {
    void fetchVerifyToken(String phoneNumber, Observer<String> observer);

    void changePassword(String token, String password, String code, Observer<SimpleResponse> observer);
}
