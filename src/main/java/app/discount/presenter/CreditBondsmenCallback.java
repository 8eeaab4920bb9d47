/*
 * Receives the full bondsman list for CreditBondsmenPresenter and stores it on the presenter for
 * later city selection. It then fills the view with the city names and the first entry's bondsmen.
 * An empty list shows the empty state and leaves the stored list untouched, and an error shows the
 * error state.
 */
package app.discount.presenter;

import app.contract.BondsmanContract.BondsmanView;

import com.module.discount.data.bean.CreditBondsman;

import mvp.Observer;

import java.util.ArrayList;
import java.util.List;

public class CreditBondsmenCallback implements Observer<List<CreditBondsman>> {
    public final CreditBondsmenPresenter presenter;

    public CreditBondsmenCallback(CreditBondsmenPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<CreditBondsman> bondsmen) {
        BondsmanView view = presenter.getView();
        if (bondsmen.isEmpty()) {
            view.getStateView().showEmpty();
        } else {
            presenter.creditBondsmen = bondsmen;
            view.getStateView().showContent();

            // City names are collected in list order, so index i in the view's names matches
            // bondsmen.get(i).
            List<String> cities = new ArrayList<>();
            for (CreditBondsman bondsman : bondsmen) {
                cities.add(bondsman.getCity());
            }
            view.showBondsmanNames(cities);

            // The first city's bondsmen are shown by default
            view.showBondsmen(bondsmen.get(0).getDataList());
        }
    }

    @Override
    public void onError(Throwable t) {
        presenter.getView().showError(presenter.getView().getStateView(), t);
    }
}
