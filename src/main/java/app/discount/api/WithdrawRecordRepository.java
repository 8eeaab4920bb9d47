/*
 * Lists the signed-in user's withdrawal records from SalesmanApi, unwrapped by ResponseMapper and
 * delivered through ObserverAdapter 1.
 */
package app.discount.api;

import contract.WithdrawContract;

import alderio.SalesmanApi;

import com.module.discount.data.bean.WithdrawRecord;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.common.UserManager;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class WithdrawRecordRepository extends DisposableStore implements WithdrawContract {
	@Override
	public void getWithdrawRecords(Observer<List<WithdrawRecord>> observer) {
		// The user id is read when the method is called, so the records follow whoever UserManager
		// reports as signed in at that moment.
		final String userId = UserManager.getInstance().getUserId();
		provide(SalesmanApi.class).getSalesmanWithdrawList(userId).compose(RxSchedulers.ioMain())
			.flatMap(ResponseMapper.mapResponse()).subscribe(new DisposableStore.ObserverAdapter(1, observer));
	}
}
