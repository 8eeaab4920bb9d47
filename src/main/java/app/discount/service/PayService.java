/*
 * Two pay calls that both need an Activity and a PayInfo but report differently, one as a
 * PayResult and the other as a plain Integer. fetchAccountInfo takes no argument besides its
 * Observer.
 */
package app.discount.service;

import android.app.Activity;

import com.module.discount.data.bean.AccountInfo;
import com.module.discount.data.bean.PayInfo;
import com.module.discount.data.bean.PayResult;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 支付宝/微信支付与收款账户的数据源。
 */
public interface PayService extends DisposableCollection<Disposable> {
    void payWithAlipay(Activity activity, PayInfo payInfo, Observer<PayResult> observer);

    void fetchAccountInfo(Observer<AccountInfo> observer);

    void payWithWechat(Activity activity, PayInfo payInfo, Observer<Integer> observer);
}
