/*
 * Requests an SMS code for a mobile number with a string key type and an int code type, and
 * reports a SimpleResponse to the Observer.
 */
package datasource;

import com.module.discount.data.SimpleResponse;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 短信验证码的数据源。
 */
public interface SmsCodeDataSource extends DisposableCollection<Disposable> {
    void sendSmsCode(String mobile, String smsKeyType, int codeType, Observer<SimpleResponse> observer);
}
