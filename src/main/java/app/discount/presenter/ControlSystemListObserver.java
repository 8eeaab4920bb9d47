/*
 * Receives the control system list for ListPresenter and switches the view's state view between
 * content, empty and error.
 */
package app.discount.presenter;

import com.module.discount.data.bean.ControlSystem;
import mvp.Observer;
import java.util.List;

public class ControlSystemListObserver implements Observer<List<ControlSystem>> {

  public final ListPresenter presenter;

  public ControlSystemListObserver(ListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onNext(List<ControlSystem> controlSystems) {
    // An empty list only switches to the empty state. showControlSystems is called only when there
    // is at least one item.
    if (!controlSystems.isEmpty()) {
      presenter.getView().getStateView().showContent();
      presenter.getView().showControlSystems(controlSystems);
    }
    else presenter.getView().getStateView().showEmpty();
  }

  @Override public void onError(Throwable e) {
    presenter.getView().showError(presenter.getView().getStateView(), e);
  }
}
