/*
 * Observer that behaves the same as PreOrderCallback: a loaded PreOrder goes to bindPreOrder and
 * errors go to the state view.
 */
package app.discount.presenter;

import com.module.discount.data.bean.PreOrder;
import mvp.Observer;

public class PreOrderSubscriber implements Observer<PreOrder> {

    private final PreOrderPresenter presenter;

    public PreOrderSubscriber(PreOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(PreOrder preOrder) {
        presenter.bindPreOrder(preOrder);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(presenter.view.getStateView(), e);
    }
}
