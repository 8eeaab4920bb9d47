/*
 * Declares the two payment calls, one for each wallet.
 */
package app.contract;

import app.core.Dismissible;

import android.app.Activity;

import com.module.discount.data.bean.PayInfo;
import com.module.discount.data.bean.PayResult;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 支付宝/微信支付的数据源。
 */
public interface PaymentContract extends DisposableCollection<Disposable> {
    /**
     * Only the Alipay path takes a Dismissible and reports a PayResult.
     */
    void payByAlipay(Activity activity, Dismissible dismissible, PayInfo payInfo, Observer<PayResult> observer);

    /**
     * WeChat payment reports a plain Integer instead.
     */
    void payByWechat(Activity activity, PayInfo payInfo, Observer<Integer> observer);
}
