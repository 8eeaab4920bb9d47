/*
 * Runs the shop pandect screen. onStart and the amount events reload the pandect through
 * ShopPandectRepository into ShopPandectCallback. onShopOrderPandectError, despite its name, binds
 * the shop to a location id. Events reach this presenter through EventTracker between onCreate and
 * onDestroy: amount changes reload, and location results bind.
 */
package app.discount.presenter;

import app.core.Dismissible;

import androidx.annotation.NonNull;

import app.common.TaggedValue;
import app.common.UserManager;
import app.contract.ShopOrderPandectContract;
import app.discount.api.ShopPandectRepository;

import mvp.BaseMvpPresenter;

import org.greenrobot.eventbus.Subscribe;

import app.event.EventTracker;

/**
 * Presenter for the shop pandect screen. It listens on EventTracker from onCreate to onDestroy, so
 * events from other screens can trigger reloads.
 */
public class ShopManagerPresenter extends BaseMvpPresenter<ShopPandectRepository, ShopOrderPandectContract.ShopOrderPandectView>
        implements ShopOrderPandectContract.ShopOrderPandectPresenter {

    public com.module.discount.data.bean.Shop shop;

    @Override
    public void onCreate() {
        // EventTracker.register skips an object that is already registered, so a repeated onCreate
        // does not subscribe twice.
        EventTracker.register(this);
    }

    @NonNull
    @Override
    public ShopPandectRepository createModel() {
        return new ShopPandectRepository();
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
    }

    @Override
    public void onStart() {
        // Every start reloads the pandect, so returning to the screen refreshes it.
        onShopOrderPandectLoaded();
    }

    @Override
    public void onShopOrderPandectError(String locationId) {
        // A null location only switches the view to its loading state. A non-null one binds the
        // shop to that location behind a dismissible dialog.
        if (null == locationId) {
            view.showShopOrderPandectLoading();
        }
        else {
            Dismissible dialog = view.showLoading();
            String shopId = UserManager.getInstance().getShopId();
            // Uses ShopPandectRepository#bindShop(...)
            model.bindShop(shopId, locationId
                    , new ShopActionCallback(this, dialog));
        }
    }

    @Override
    public void onShopOrderPandectFailed() {
        // Does nothing until shop is set. A withdraw amount of exactly 0 shows a toast instead of
        // the retry state.
        if (null != shop) {
            // This is an exact comparison with 0: an amount of 0 gives the toast, and any other
            // value, including a negative one, gives the retry state.
            if (0 == shop.getWithdrawAmount()) {
                view.showToast(2131755656);
            }
            else {
                view.showShopOrderPandectRetry();
            }
        }
    }

    @Override
    public void onShopOrderPandectLoaded() {
        // The empty state is shown before the request is made, so the screen resets at the start
        // of every reload.
        view.showShopOrderPandectEmpty();
        String shopId = UserManager.getInstance().getShopId();
        // Uses ShopPandectRepository#getShopPandect(...)
        model.getShopPandect(shopId, new ShopPandectCallback(this, view));
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onShopAmountChanged(TaggedValue e) {
        // Withdrawals and confirmed shipments change the amount, so both reload the pandect.
        if (e.hasAnyTag(new String[]{"TAG_WITHDRAW_SUCCEED", "TAG_ORDER_SHIP_CONFIRMED"})) {
            onShopOrderPandectLoaded();
        }
        else if (e.hasTag("TAG_LOCATION_RESULT")) {
            // The location result payload is expected to be an LbsInfo, and its id is what gets
            // bound.
            com.module.discount.data.bean.LbsInfo lbs = (com.module.discount.data.bean.LbsInfo) e.payload;
            onShopOrderPandectError(lbs.getId());
        }
    }
}
