/*
 * Fetches the power supply and control system lists from QuotationApi, each composed with
 * RxSchedulers.ioMain() and unwrapped by ResponseMapper.mapResponse().
 */
package app.discount.api;

import contract.PowerSupplyContract;

import alderio.QuotationApi;

import com.module.discount.data.bean.ControlSystem;
import com.module.discount.data.bean.PowerSupply;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class PowerSupplyRepository extends DisposableStore implements PowerSupplyContract {
	@Override
	public void getPowerSupplies(Observer<List<PowerSupply>> observer) {
		provide(QuotationApi.class).getPowerSupplyList()
			.compose(RxSchedulers.ioMain())
			.flatMap(ResponseMapper.mapResponse()).subscribe(new DisposableStore.ObserverAdapter(1, observer));
	}

	@Override
	public void getControlSystems(Observer<List<ControlSystem>> observer) {
		// This call uses ObserverAdapter number 1, as getPowerSupplies does, so the two requests
		// share that number.
		provide(QuotationApi.class).getControlSystemList()
			.compose(RxSchedulers.ioMain())
			.flatMap(ResponseMapper.mapResponse()).subscribe(new DisposableStore.ObserverAdapter(1, observer));
	}
}
