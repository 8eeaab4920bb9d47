/*
 * Claims a red envelope and looks one up by code through RedEnvelopeApi, reporting to the caller's
 * Observer through ObserverAdapter 2 and 1.
 */
package app.discount.api;

import contract.RedEnvelopeContract;

import alderio.RedEnvelopeApi;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.RedEnvelopes;

import mvp.DisposableStore;
import mvp.Observer;

import io.reactivex.Observable;

import app.network.RxSchedulers;

public class RedEnvelopeRepository extends DisposableStore implements RedEnvelopeContract {
	@Override
	public void receiveRedEnvelope(String opId, String qrCodeId, Observer<SimpleResponse> observer) {
		final Observable<SimpleResponse> observable;
		final RedEnvelopeApi api = provide(RedEnvelopeApi.class);
		// A null qrCodeId claims by opId alone through addRedpocketMoney; any other value, even an
		// empty one, goes to createRedpocketQrCode with both ids.
		if (qrCodeId == null) {
			observable = api.addRedpocketMoney(opId);
		} else {
			observable = api.createRedpocketQrCode(opId, qrCodeId);
		}
		observable.compose(RxSchedulers.ioMain()).subscribe(new DisposableStore.ObserverAdapter(2, observer));
	}

	@Override
	public void getRedEnvelope(String code, Observer<RedEnvelopes> observer) {
		provide(RedEnvelopeApi.class).getQrCodeByIdentification(code)
			.compose(RxSchedulers.ioMain())
			.flatMap(response -> {
				// A null result becomes an error, so the observer never receives null; the reply
				// is unwrapped here rather than by ResponseMapper.
				if (response.getResult() == null) {
					return Observable.error(new Exception("the response data is null"));
				} else {
					return Observable.just(response.getResult());
				}
			}).subscribe(new DisposableStore.ObserverAdapter(1, observer));
	}
}
