/*
 * Declares presenter and view types with no members beyond the base MVP interfaces.
 */
package app.contract;

import mvp.ComponentLifecycle;
import mvp.MvpView;

/**
 * 空的契约类，当做基的契约类
 */
public interface EmptyContract {

  interface EmptyPresenter extends ComponentLifecycle {

  }

  interface EmptyView extends MvpView {

  }
}
