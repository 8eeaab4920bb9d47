/*
 * Loads credit bondsmen grouped by city and lets the view switch between cities. onStart triggers
 * the load, and its callback stores the list in creditBondsmen; onBondsmanSelected then looks up a
 * city in that stored list.
 */
package app.discount.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.contract.BondsmanContract.BondsmanPresenter;
import app.contract.BondsmanContract.BondsmanView;
import app.discount.api.CreditBondsmanRepository;

import com.module.discount.data.bean.CreditBondsman;

import mvp.BaseMvpPresenter;

import java.util.List;

public class CreditBondsmenPresenter extends BaseMvpPresenter<CreditBondsmanRepository, BondsmanView>
        implements BondsmanPresenter {

    /**
     * Set only by CreditBondsmenCallback on a non-empty result; it stays null before the first
     * such load.
     */
    public List<CreditBondsman> creditBondsmen;

    @Override
    public
    @NonNull
    CreditBondsmanRepository createModel() {
        return new CreditBondsmanRepository();
    }

    @Override
    public void onBondsmanLoaded() {
        view.getStateView().showLoading();
        model.getBondsmen(new CreditBondsmenCallback(this));
    }

    @Override
    public void onStart() {
        onBondsmanLoaded();
    }

    @Override
    public void onBondsmanSelected(String name) {
        // Before any load, or for an unknown city, nothing changes. If city names repeat, the
        // first match wins.
        if (creditBondsmen != null) {
            for (CreditBondsman bondsman : creditBondsmen) {
                if (TextUtils.equals(name, bondsman.getCity())) {
                    view.showBondsmen(bondsman.getDataList());
                    return;
                }
            }
        }
    }
}
