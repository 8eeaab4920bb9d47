/*
 * Lets the user pick shop orders for withdrawal. setRefreshing fetches the shop's orders, and
 * ShopOrderListSubscriber hands them to mergeOrders, which keeps earlier check marks and replaces
 * the stored list. Checking one order or all orders updates that list and the view, and
 * refreshCheckState derives the select-all and withdraw-button states. withdrawCheckedOrders sends
 * the checked order numbers and their summed payment to the view.
 */
package app.discount.presenter;

import app.common.UserManager;
import app.contract.ShopOrderContract;
import app.discount.api.ShopOrderApiImpl;
import com.module.discount.data.bean.ShopOrder;

import androidx.annotation.NonNull;

import app.util.NumberUtils;

import mvp.BaseMvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderSelectPresenter extends BaseMvpPresenter<ShopOrderApiImpl, ShopOrderContract.ShopOrderView> implements ShopOrderContract.ShopOrderPresenter {
    /**
     * Holds every loaded order, checked or not; equality through indexOf decides which stored
     * order matches a given one.
     */
    public final List<ShopOrder> selectedOrders = new ArrayList<>();

    /**
     * Example: checked orders A1 paying "10.5" and A2 paying "4" give "A1,A2" and the string of
     * 14.5. With none checked, the numbers string is empty. A payment that is not a number makes
     * parseDouble throw NumberFormatException.
     */
    private String[] getSelectedOrderInfo() {
        StringBuilder sb = new StringBuilder();
        double amount = 0;
        for (int i = 0, len = selectedOrders.size(); i < len; i++) {
            ShopOrder shopOrder = selectedOrders.get(i);
            if (shopOrder.isChecked()) {
                amount = NumberUtils.add(amount, Double.parseDouble(shopOrder.getPayment()));
                sb.append(shopOrder.getShopOrderNo()).append(",");
            }
        }
        String orderNos = sb.toString();
        if (orderNos.endsWith(",")) orderNos = orderNos.substring(0, orderNos.length() - 1);
        return new String[]{orderNos, NumberUtils.toBigDecimalString(amount)};
    }

    private void refreshCheckState() {
        boolean isAllChecked = true;
        boolean isAnyChecked = false;
        for (ShopOrder order : selectedOrders) {
            // Withdrawal orders count toward neither state, so an empty list, or one made only of
            // withdrawal orders, reports all checked and none checked.
            if (order.haveWithdrawal()) continue;
            if (order.isChecked()) isAnyChecked = true;
            else isAllChecked = false;
        }
        view.setAllChecked(isAllChecked);
        view.setWithdrawEnabled(isAnyChecked);
    }

    /**
     * Every order gets the same flag here, except withdrawal orders, which are left unchecked, and
     * the whole list is redrawn.
     */
    @Override
    public void checkAllOrders(boolean isChecked) {
        for (ShopOrder order : selectedOrders) {
            order.setChecked(isChecked && !order.haveWithdrawal());
        }
        view.showOrders(selectedOrders);
        // The withdraw state follows the flag directly here instead of going through
        // refreshCheckState.
        view.setWithdrawEnabled(isChecked);
    }

    @Override
    public void withdrawCheckedOrders() {
        String[] orderInfo = getSelectedOrderInfo();
        view.startWithdraw(orderInfo[0], orderInfo[1]);
    }

    @Override
    public void onDestroy() {
        selectedOrders.clear();
    }

    @Override
    public void onStart() {
        setRefreshing(true);
    }

    @Override
    public void setRefreshing(boolean refresh) {
        // With refresh false, the fetch runs without switching to the loading state.
        if (refresh) view.getStateView().showLoading();
        String shopId = UserManager.getInstance().getShopId();
        model.fetchShopOrders(shopId, new ShopOrderListSubscriber(this, view));
    }

    public static void applyOrders(ShopOrderSelectPresenter presenter, List<ShopOrder> data) {
        presenter.mergeOrders(data);
    }

    @NonNull
    @Override
    public ShopOrderApiImpl createModel() {
        return new ShopOrderApiImpl();
    }

    @Override
    public void setOrderChecked(ShopOrder order, boolean isChecked) {
        // The passed order replaces the stored element equal to it. An order not in the list is
        // ignored, but the check states are still recomputed.
        int i = selectedOrders.indexOf(order);
        if (i >= 0) {
            order.setChecked(isChecked);
            selectedOrders.set(i, order);
            view.showOrder(order);
        }
        refreshCheckState();
    }

    private void mergeOrders(List<ShopOrder> data) {
        for (int i = 0, len = data.size(); i < len; i++) {
            ShopOrder order = data.get(i);
            // Each incoming order takes the check mark of the stored order equal to it, so a
            // reload keeps the selection; new orders keep the flag they arrived with.
            int j = selectedOrders.indexOf(order);
            if (j >= 0) {
                ShopOrder fromOrder = selectedOrders.get(j);
                order.setChecked(fromOrder.isChecked());
            }
        }
        // The view gets the new list before it replaces selectedOrders, and refreshCheckState then
        // reads the merged flags.
        view.showOrders(data);
        selectedOrders.clear();
        selectedOrders.addAll(data);
        refreshCheckState();
    }
}
