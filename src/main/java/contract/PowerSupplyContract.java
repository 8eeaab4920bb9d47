/*
 * Two parameterless list loads, power supplies and control systems, each report their list to
 * their own Observer; the interface also extends DisposableCollection of Disposable.
 */
package contract;

import com.module.discount.data.bean.ControlSystem;
import com.module.discount.data.bean.PowerSupply;

import io.reactivex.disposables.Disposable;

import java.util.List;

import mvp.DisposableCollection;
import mvp.Observer;

/**
 * 电源与控制系统列表的数据源。
 */
public interface PowerSupplyContract extends DisposableCollection<Disposable> {
    void getPowerSupplies(Observer<List<PowerSupply>> observer);

    void getControlSystems(Observer<List<ControlSystem>> observer);
}
