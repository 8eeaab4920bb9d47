package app.discount.presenter;

import app.contract.ControlSystemContract;

import com.module.discount.data.bean.PowerSupply;

import mvp.Observer;

import java.util.List;

/**
 * Fills the power supply list, or shows the empty state when the list is empty.
 */
public class PowerSupplyObserver implements Observer<List<PowerSupply>> {

  public final ListPresenter presenter;

  public PowerSupplyObserver(ListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onNext(List<PowerSupply> list) {
    if (list.isEmpty()) {
      ((ControlSystemContract.ControlSystemView) ListPresenter.getView6(presenter))
          .getStateView().showEmpty();
    } else {
      ((ControlSystemContract.ControlSystemView) ListPresenter.getView7(presenter))
          .getStateView().showContent();
      ((ControlSystemContract.ControlSystemView) ListPresenter.getView8(presenter))
          .showPowerSupplies(list);
    }
  }

  /**
   * The error is shown inside the loading view, replacing the spinner.
   */
  @Override public void onError(Throwable e) {
    ((ControlSystemContract.ControlSystemView) ListPresenter.getView10(presenter)).showError(
        ((ControlSystemContract.ControlSystemView) ListPresenter.getView9(presenter))
            .getStateView(),
        e);
  }
}
