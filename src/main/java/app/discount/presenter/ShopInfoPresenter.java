/*
 * Edits a shop's details and submits them. onStart takes the Shop parcelable from the activity's
 * "INTENT_ORDERS" extra and shows it, or else starts from a new Shop, so getShop returns a
 * non-null object after onStart. onShopLoaded checks the name, phone and main business, then the
 * view's open switch, and only then sends updateShop with a StoreApplySubscriber that holds the
 * loading dialog.
 */
package app.discount.presenter;

import app.common.UserManager;
import app.contract.ShopContract;
import app.core.Dismissible;
import app.discount.api.ShopUpdateRepository;
import app.util.StringUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.module.discount.R;
import com.module.discount.data.bean.Shop;

import mvp.BaseMvpPresenter;

public class ShopInfoPresenter extends BaseMvpPresenter<ShopUpdateRepository, ShopContract.ShopView>
        implements ShopContract.ShopPresenter {

    /**
     * Handed to the view through getShop; onShopLoaded validates and sends this same object.
     */
    public Shop shop;

    @Override
    public void onStart() {
        // Casts the view to an activity to read the intent, so the view must be an
        // AppCompatActivity.
        shop = ((AppCompatActivity) view).getIntent()
                .getParcelableExtra("INTENT_ORDERS");
        if (shop != null) {
            view.showShop(shop);
        } else {
            shop = new Shop();
        }
    }

    @NonNull
    @Override
    public ShopUpdateRepository createModel() {
        return new ShopUpdateRepository();
    }

    @Override
    public final Shop getShop() {
        return shop;
    }

    @Override
    public void onShopLoaded() {
        // Runs before validation, so it happens even when the input is rejected.
        view.showShopEmpty();
        if (!isShopValid(shop)) {
            view.showToast(R.string.store_application_toast_invalid_input);
            return;
        }
        final String userId = UserManager.getInstance().getUserId();
        // With the switch off nothing is sent and the user is prompted to open the store instead.
        if (view.isShopOpen()) {
            Dismissible dismissible = view.showLoading();
            model.updateShop(userId, shop, new StoreApplySubscriber(this, dismissible));
        } else {
            view.showToast(R.string.store_application_toast_open_store_control);
        }
    }

    private boolean isNotEmpty(String text) {
        return !StringUtils.isEmpty(text);
    }

    private boolean isShopValid(Shop shop) {
        // All three fields must be non-empty per StringUtils.isEmpty. For example, a shop with a
        // name and phone but no main business fails and gets the invalid-input toast; no other
        // fields are checked.
        return isNotEmpty(shop.getShopName())
                && isNotEmpty(shop.getShopPhone())
                && isNotEmpty(shop.getMainBusiness());
    }
}
