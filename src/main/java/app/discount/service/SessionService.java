/*
 * One call that exchanges an app id, a secret and a code for a String delivered through the
 * Observer.
 */
package app.discount.service;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 会话密钥的数据源。
 */
public interface SessionService extends DisposableCollection<Disposable> {
    void requestSessionKey(String appId, String secret, String code, Observer<String> observer);
}
