/*
 * Manages the current shop's full-reduction entries through FullReductionService: it loads the
 * list on start and supports creating, deleting and toggling entries. Each write shows a loading
 * indicator and passes the Dismissible to an observer. Lists go to FullReductionSubscriber, which
 * shows either the entries or the empty state.
 */
package app.discount.presenter;

import app.common.UserManager;
import app.contract.FullReductionContract;
import app.core.Dismissible;
import app.discount.api.FullReductionService;
import app.util.StringUtils;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.FullReduction;

import mvp.BaseMvpPresenter;

public class FullReductionPresenter extends BaseMvpPresenter<FullReductionService, FullReductionContract.FullReductionView>
        implements FullReductionContract.FullReductionPresenter {

    @Override
    public void onStart() {
        loadReductions(true);
    }

    @Override
    public void loadReductions(boolean showLoading) {
        // showLoading only controls the loading state. The list always reloads for the current
        // shop.
        if (showLoading) {
            view.getStateView().showLoading();
        }
        String shopId = UserManager.getInstance().getShopId();
        model.loadFullReductions(shopId, new FullReductionSubscriber(this, view));
    }

    @NonNull
    @Override
    public FullReductionService createModel() {
        return new FullReductionService();
    }

    @Override
    public void addReduction(String price, String discount) {
        // If either field is empty, a validation toast is shown and no loading indicator or
        // request is started.
        if (StringUtils.isEmpty(price) || StringUtils.isEmpty(discount)) {
            view.showToast(R.string.dialog_create_full_reduction_input_from_validate);
            return;
        }
        Dismissible loading = view.showLoading();
        FullReduction reduction = new FullReduction();
        // The entry belongs to the logged-in user's shop; price is stored as the order threshold
        // value and discount as the reduction money.
        reduction.setShopId(UserManager.getInstance().getShopId());
        reduction.setOrderMoneyReductionValue(price);
        reduction.setReductionMoney(discount);
        model.saveFullReduction(reduction, new ReductionStatusObserver(this, loading));
    }

    @Override
    public void deleteReduction(FullReduction reduction) {
        Dismissible loading = view.showLoading();
        // Deletion hands the reduction itself to FullReductionSaveObserver along with the loading
        // handle.
        model.deleteFullReduction(reduction, new FullReductionSaveObserver(this, loading, reduction));
    }

    @Override
    public void toggleReduction(FullReduction reduction) {
        Dismissible loading = view.showLoading();
        // Toggling sends the existing entry as it is; FullReductionObserver receives only the
        // loading handle.
        model.toggleEnableType(reduction, new FullReductionObserver(this, loading));
    }
}
