/*
 * Looks up a red envelope by code and claims one from an op id and a QR code id; results come back
 * through Observer callbacks.
 */
package contract;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.RedEnvelopes;

import io.reactivex.disposables.Disposable;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 红包的数据源。
 */
public interface RedEnvelopeContract extends DisposableCollection<Disposable> {
    void receiveRedEnvelope(String opId, String qrCodeId, Observer<SimpleResponse> observer);

    void getRedEnvelope(String code, Observer<RedEnvelopes> observer);
}
