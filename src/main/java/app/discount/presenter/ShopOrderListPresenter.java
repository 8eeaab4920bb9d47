/*
 * Loads a list of shop orders filtered by a status from the launching Intent, using one of three
 * data sources chosen from INTENT_FROM_WHERE. It registers with EventTracker in onCreate and
 * unregisters in onDestroy. While registered, it reloads whenever a TAG_ORDER_SHIP_CONFIRMED event
 * arrives. Results flow back through ShopOrderSubscriber.
 */
package app.discount.presenter;

import android.content.Intent;

import androidx.annotation.NonNull;

import mvp.BaseMvpPresenter;

import app.common.TaggedValue;
import app.contract.ShopOrderListContract;
import app.discount.api.OrderListRepository;
import app.discount.api.ShopOrderListRepository;
import app.discount.api.ShopOrderRepository;
import source.ShopOrderDataSource;

import org.greenrobot.eventbus.Subscribe;

import app.event.EventTracker;

public class ShopOrderListPresenter extends BaseMvpPresenter<ShopOrderDataSource, ShopOrderListContract.ShopOrderView>
        implements ShopOrderListContract.ShopOrderPresenter {

    public int status;
    public int fromWhere;

    @Override
    public void onCreate() {
        EventTracker.register(this);
        Intent intent = view.getIntent();
        // Without the extra, status is -1, and that value is passed to getShopOrders unchanged.
        status = intent.getIntExtra("INTENT_STATUS", -1);
    }

    @NonNull
    @Override
    public ShopOrderDataSource createModel() {
        Intent intent = view.getIntent();
        // An extra of 11 gives ShopOrderRepository and any other value, such as 13, gives
        // ShopOrderListRepository. With no extra, fromWhere is set to 12 and an
        // OrderListRepository is built for INTENT_USERID.
        if (intent.hasExtra("INTENT_FROM_WHERE")) {
            fromWhere = intent.getIntExtra("INTENT_FROM_WHERE", 11);
            if (11 == fromWhere) {
                return new ShopOrderRepository();
            }
            else {
                return new ShopOrderListRepository();
            }
        }
        else {
            fromWhere = 12;
            String userId = intent.getStringExtra("INTENT_USERID");
            return new OrderListRepository(userId);
        }
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
    }

    @Override
    public void onStart() {
        setShopOrderEnabled(true);
    }

    @Override
    public int getShopOrderStatus() {
        return fromWhere;
    }

    @Override
    public void setShopOrderEnabled(boolean enabled) {
        // The flag only decides whether the loading state is shown; the request is sent either
        // way.
        if (enabled) {
            view.getStateView().showLoading();
        }

        model.getShopOrders(status, new ShopOrderSubscriber(this, view));
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onOrderChanged(TaggedValue e) {
        // Other tagged events are ignored; a ship confirmation reloads with the loading state
        // shown.
        if (e.hasTag("TAG_ORDER_SHIP_CONFIRMED")) {
            setShopOrderEnabled(true);
        }
    }
}
