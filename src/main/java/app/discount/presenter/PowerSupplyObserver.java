/*
 * Shows the power supply list loaded by ListPresenter. An empty list switches the state view to
 * empty; otherwise the state view switches to content before the list is passed on.
 */
package app.discount.presenter;

import app.contract.ControlSystemContract;

import com.module.discount.data.bean.PowerSupply;

import mvp.Observer;

import java.util.List;

public class PowerSupplyObserver implements Observer<List<PowerSupply>> {

  public final ListPresenter presenter;

  public PowerSupplyObserver(ListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onNext(List<PowerSupply> list) {
    if (list.isEmpty()) {
      presenter.view
          .getStateView().showEmpty();
    } else {
      presenter.view
          .getStateView().showContent();
      presenter.view
          .showPowerSupplies(list);
    }
  }

  @Override public void onError(Throwable e) {
    // Errors are shown against the state view rather than with a message resource.
    presenter.view.showError(
        presenter.view
            .getStateView(),
        e);
  }
}
