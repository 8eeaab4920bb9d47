/*
 * Shows one of two lists, chosen by the ARG_TYPE argument: control systems for type 1 or power
 * supplies for type 2. Each is loaded through PowerSupplyRepository into its own observer.
 */
package app.discount.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.contract.ControlSystemContract;
import app.discount.api.PowerSupplyRepository;

import com.module.discount.R;

import mvp.BaseMvpPresenter;

public class ListPresenter
    extends BaseMvpPresenter<PowerSupplyRepository, ControlSystemContract.ControlSystemView>
    implements ControlSystemContract.ControlSystemPresenter {

  /**
   * Stays at 1 when the view has no arguments or no ARG_TYPE entry.
   */
  public int listType = 1;

  private void loadTypeOne() {
    model.getControlSystems(new ControlSystemListObserver(this));
  }

  private void loadTypeTwo() {
    model.getPowerSupplies(new PowerSupplyObserver(this));
  }

  @Override public void onStart() {
    Bundle arguments = view.getArguments();
    if (arguments != null) {
      listType = arguments.getInt("ARG_TYPE", 1);
    }
    if (listType == 1) {
      view.showMessageRes(R.string.control_system_select);
    } else {
      view.showMessageRes(R.string.label_power_supply);
    }
    loadData();
  }

  @Override public void loadData() {
    view.getStateView().showLoading();
    // Values other than 1 and 2 show the loading state but start no request.
    switch (listType) {
      case 1:
        loadTypeOne();
        break;
      case 2:
        loadTypeTwo();
        break;
    }
  }

  @NonNull @Override public PowerSupplyRepository createModel() {
    return new PowerSupplyRepository();
  }
}
