/*
 * Handles the result of fetching the current user's shop and picks the next screen from its check
 * status. Status 2 navigates to shop management, status 1 shows a review message, and any other
 * status shows the shop with a toast. A failure whose message is "redirect" is turned into
 * showShop(null). Other failures show an error.
 */
package app.discount.presenter;

import app.contract.ShopHomeContract;
import app.core.Dismissible;
import subscriber.BaseSubscriber;

import com.module.discount.R;
import com.module.discount.data.bean.Shop;

public class HomeShopStatusSubscriber extends BaseSubscriber<Shop> {

    /**
     * Only its view is used, for navigation, toasts and showing the shop.
     */
    public final HomePresenter owner;

    public HomeShopStatusSubscriber(HomePresenter owner, Dismissible dismissible) {
        super(dismissible);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Shop shop) {
        // Status 2 opens the shop manager and 1 shows the review message; every other value
        // counts as loaded and shows the shop.
        switch (shop.getCheckStatus()) {
            // Status 2 leaves the shop unshown and navigates away.
            case 2:
                owner.view.navigateToShopManager();
                break;
            case 1:
                owner.view
                        .showToast(R.string.store_application_dialog_on_examine_message);
                break;
            // For example, status 0 or 3 lands here. The loaded toast appears first, then showShop
            // receives the shop.
            default:
                owner.view
                        .showToast(R.string.home_toast_shop_data_loaded);
                owner.view.showShop(shop);
                break;
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // A failure whose message is exactly "redirect" is not shown as an error; the view gets
        // showShop(null) instead.
        if ("redirect".equals(e.getMessage())) {
            // The view must accept null here and treat it as having no shop to show.
            owner.view.showShop(null);
        } else {
            owner.view
                    .showError(e, R.string.home_toast_shop_data_load_failed);
        }
    }
}
