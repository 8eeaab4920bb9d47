/*
 * Loads the shop's stock addresses into a list view and keeps it current. onCreate registers for
 * events and reads whether the screen was opened to choose an address, and onStart loads with the
 * loading state shown. Add and edit events from the edit screen then update rows without
 * reloading.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.Subscribe;

import com.module.discount.data.bean.StockAddress;

import app.common.TaggedValue;
import app.common.UserManager;

import app.contract.StockAddressListContract;

import app.event.EventTracker;

import app.discount.api.StockAddressListService;

import mvp.BaseMvpPresenter;

public class StockAddressListPresenter extends
        BaseMvpPresenter<StockAddressListService, StockAddressListContract.StockAddressListView>
        implements StockAddressListContract.StockAddressListPresenter {

    /**
     * Read once in onCreate from INTENT_CHOICE_ADDRESS; isStockAddressListEnabled returns it.
     */
    public boolean choosing;

    @Override
    @NonNull
    public StockAddressListService createModel() {
        return new StockAddressListService();
    }

    @Override
    public void onCreate() {
        EventTracker.register(this);
        choosing = view.getIntent().getBooleanExtra("INTENT_CHOICE_ADDRESS", false);
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
    }

    @Override
    public void onStart() {
        setStockAddressListEnabled(true);
    }

    @Override
    public void setStockAddressListEnabled(boolean keep) {
        String shopId = UserManager.getInstance().getShopId();
        // keep only controls the loading state; the request is sent either way, and
        // StockAddressListObserver fills or empties the list.
        if (keep) {
            view.getStateView().showLoading();
        }
        model.loadStockAddresses(shopId, new StockAddressListObserver(this, view));
    }

    @Override
    public boolean isStockAddressListEnabled() {
        return choosing;
    }

    @Subscribe
    public void onAddressChanged(TaggedValue tagValue) {
        if (tagValue.hasTag("TAG_ADD_STOCK_ADDRESS_SUCCEED")) {
            // Content is shown first, so an added address is visible even if the list was in its
            // empty state.
            view.getStateView().showContent();
            view.addStockAddress((StockAddress) tagValue.payload);
        } else if (tagValue.hasTag("TAG_EDIT_STOCK_ADDRESS_SUCCEED")) {
            // An edit event replaces the edited address's row (removeStockAddress updates it in
            // place). TAG_STOCK_ADDRESS_RESULT is not handled here.
            view.removeStockAddress((StockAddress) tagValue.payload);
        }
    }
}
