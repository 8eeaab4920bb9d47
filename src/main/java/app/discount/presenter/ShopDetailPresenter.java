/*
 * Drives the shop detail screen. onStart loads the current user's shop through ShopInfoRepository,
 * and ShopDetailSubscriber stores it with setShop and shows it. onShopInfoLoaded later checks that
 * same Shop object and saves it. The shop field is the state shared between load and save, so a
 * save attempted before the first load has arrived does nothing.
 */
package app.discount.presenter;

import app.contract.ShopDetailContract;
import app.core.Dismissible;
import app.discount.api.ShopInfoRepository;
import app.util.StringUtils;

import androidx.annotation.NonNull;

import com.module.discount.R;
import com.module.discount.data.bean.Shop;

import mvp.BaseMvpPresenter;

import app.common.UserManager;

/**
 * Loads the current user's shop info on start and saves edits through the same repository.
 */
public class ShopDetailPresenter extends BaseMvpPresenter<ShopInfoRepository, ShopDetailContract.ShopInfoView>
        implements ShopDetailContract.ShopInfoPresenter {

    public Shop shop;

    /**
     * Static setter used by ShopDetailSubscriber; it returns the stored shop so the call can also
     * serve as an expression.
     */
    public static Shop setShop(ShopDetailPresenter presenter, Shop shop) {
        presenter.shop = shop;
        return shop;
    }

    @Override
    public void onStart() {
        // onShopInfoFailed performs the load, so the first load and a retry share one path.
        onShopInfoFailed();
    }

    @NonNull
    @Override
    public ShopInfoRepository createModel() {
        return new ShopInfoRepository();
    }

    @Override
    public Shop getShopInfo() {
        return shop;
    }

    @Override
    public void onShopInfoLoaded() {
        // Nothing is saved before the shop has loaded, while shop is still null.
        if (shop == null) {
            return;
        }
        // The empty-info state is shown before the check, so it appears even when the save is then
        // refused.
        view.showShopInfoEmpty();
        // Name, phone and main business must all be non-empty.
        if (!isShopValid(shop)) {
            view.showToast(R.string.store_application_toast_invalid_input);
            return;
        }
        final String userId = UserManager.getInstance().getUserId();
        // The loading Dismissible is passed into ShopSaveSubscriber together with this presenter.
        Dismissible dismissible = view.showLoading();
        model.updateShopInfo(userId, shop, new ShopSaveSubscriber(this, dismissible));
    }

    private boolean isNotEmpty(String text) {
        return !StringUtils.isEmpty(text);
    }

    /**
     * Each of the three fields must be non-empty as StringUtils.isEmpty judges it, and a single
     * empty field refuses the whole save.
     */
    private boolean isShopValid(Shop shop) {
        return isNotEmpty(shop.getShopName())
                && isNotEmpty(shop.getShopPhone())
                && isNotEmpty(shop.getMainBusiness());
    }

    @Override
    public void onShopInfoFailed() {
        final String userId = UserManager.getInstance().getUserId();
        // Shown here; ShopDetailSubscriber dismisses it or hands it to showError.
        view.getStateView().showLoading();
        model.getShopInfo(userId, new ShopDetailSubscriber(this));
    }
}
