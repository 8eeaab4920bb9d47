/*
 * Sends one CartApi request built from the mobile number, the key type, the code type and a fixed
 * 1. After the scheduler transform, the SimpleResponse reaches the observer through an
 * ObserverAdapter.
 */
package app.discount.api;

import com.module.discount.data.SimpleResponse;

import datasource.SmsCodeDataSource;

import alderio.CartApi;

import mvp.DisposableStore;
import mvp.Observer;

import app.network.RxSchedulers;

public class SmsCodeRepository extends DisposableStore implements SmsCodeDataSource
{
    @Override
    public void sendSmsCode(String mobile, String smsKeyType, int codeType, Observer<SimpleResponse> observer)
    {
        provide(CartApi.class).addToCart(mobile, smsKeyType, codeType, 1)
                              .compose(RxSchedulers.applyObservable())
                              .subscribe(new ObserverAdapter<>(1, observer));
    }
}
