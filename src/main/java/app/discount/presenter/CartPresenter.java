/*
 * Presents the cart as one flat list of CurrencyGroup headers, each followed by its CartProduct
 * rows, which regroupByCurrency rebuilds after every change. Product lists come from
 * CartRepository through observers, which call back into the private helpers through the static
 * methods at the top. view.isAllSelected() picks the mode: when true, check changes apply only to
 * the local list; otherwise product ids are sent to the repository and an observer applies the
 * result. saveState snapshots the products and clearCart restores them, and pendingRefresh lets
 * login and cart-change events defer a reload until refreshCart runs.
 */
package app.discount.presenter;

import model.SectionItem;
import app.common.TaggedValue;
import app.common.UserManager;
import app.contract.CartContract;
import app.core.Dismissible;
import app.discount.api.CartRepository;
import app.util.CollectionUtils;
import app.util.NumberUtils;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.CartProduct;
import com.module.discount.data.bean.CurrencyGroup;

import mvp.BaseMvpPresenter;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.event.EventTracker;

public class CartPresenter extends BaseMvpPresenter<CartRepository, CartContract.CartView> implements CartContract.CartPresenter {

    // Static entry points for the callback classes (they reach the private helpers below).
    public static void refreshSummaryOf(CartPresenter p) { p.refreshSummary(); }
    public static List<SectionItem> applyCheckedToAllOf(CartPresenter p, boolean checked) { return p.applyCheckedToAll(checked); }
    public static List<SectionItem> removeAndRegroupOf(CartPresenter p, List<CartProduct> items) { return p.removeAndRegroup(items); }
    public static List<SectionItem> setCheckedAndRegroupOf(CartPresenter p, List<CartProduct> items, boolean checked) { return p.setCheckedAndRegroup(items, checked); }
    public static List<SectionItem> groupByCurrencyOf(CartPresenter p, List<CartProduct> items) { return p.regroupByCurrency(items); }

    /**
     * The live sectioned list that is also handed to the view; regroupByCurrency clears and
     * refills this same instance rather than replacing it.
     */
    public final List<SectionItem> items = new ArrayList<>();
    /**
     * Snapshot of products taken by saveState and restored by clearCart; null until saveState
     * first runs.
     */
    public List<CartProduct> savedItems;
    /**
     * Set by onLogin and onAddCart, and cleared by refreshCart after it starts a reload.
     */
    public boolean pendingRefresh;

    @NonNull
    @Override
    public CartRepository createModel() {
        return new CartRepository();
    }

    @Override
    public void onCreate() {
        EventTracker.register(this);
    }

    @Override
    public void onDestroy() {
        items.clear();
        EventTracker.unregister(this);
        UserManager.getInstance().removeOnLoginChangedListener(this);
    }

    @Override
    public void onStart() {
        UserManager.getInstance().addOnLoginChangedListener(this);
        // Starts the first load; the true argument only makes setEditMode show the loading state.
        setEditMode(true);
    }

    @Override
    public void refreshCart() {
        // Reloads only when an event has flagged a change since the last reload, so repeated calls
        // without a change send no request.
        if (pendingRefresh) {
            setEditMode(true);
            pendingRefresh = false;
        }
    }

    @Override
    public void onLogin() {
        pendingRefresh = true;
    }

    @Override
    public void onLogout() {
        view.showCartItems(null);
        view.showEmptyCart();
    }

    @Subscribe
    public void onAddCart(TaggedValue taggedValue) {
        // Only counted once the view has loaded its data. The reload itself is deferred to refreshCart.
        if (view.isDataLoaded() && taggedValue.hasTag("TAG_CART_CHANGED")) {
            pendingRefresh = true;
        }
    }

    private void refreshSummary() {
        if (items.isEmpty()) {
            view.showItemPrice(0, NumberUtils.toBigDecimalString(0.0), false, false);
            view.showEmptyCart();
            return;
        }
        double totalAmount = 0;
        boolean allChecked = true;
        // stays true while no selectable product has been seen
        boolean noneAvailable = true;
        int checkedCount = 0;
        for (SectionItem sectionItem : items) {
            if (sectionItem instanceof CartProduct) {
                CartProduct item = (CartProduct) sectionItem;
                if (isUnavailable(item)) {
                    continue;
                }
                if (item.isChecked()) {
                    checkedCount++;
                    noneAvailable = false;
                    totalAmount = NumberUtils.add2(totalAmount, item.getAmount());
                } else {
                    noneAvailable = false;
                    allChecked = false;
                }
            }
        }
        // Example with isAllSelected false: one lower-shelf product is skipped, one checked
        // product of 12.5 and one unchecked product give a count of 1, a total of 12.5, checkAll
        // false and an enabled control.
        boolean checkAll = !noneAvailable && allChecked;
        view.showItemPrice(checkedCount, NumberUtils.toBigDecimalString(totalAmount), checkAll, view.isAllSelected() || !noneAvailable);
    }

    @Override
    public void clearCart() {
        // Rebuilds the list from the saveState snapshot; with no snapshot it only refreshes the
        // summary of the current list.
        if (savedItems != null) {
            view.showCartItems(regroupByCurrency(savedItems));
        }
        refreshSummary();
    }

    @Override
    public void saveState() {
        // Reuses the existing list and keeps only products, each stored as item.clone(), so
        // headers are rebuilt later by regroupByCurrency.
        if (savedItems == null) {
            savedItems = new ArrayList<>();
        } else {
            savedItems.clear();
        }
        for (SectionItem sectionItem : items) {
            if (sectionItem instanceof CartProduct) {
                CartProduct item = (CartProduct) sectionItem;
                savedItems.add(item.clone());
            }
        }
    }

    @Override
    public void setAllSelected(boolean selected) {
        // In local mode every header and product is toggled without a request; otherwise the ids
        // of all available products go to the repository and CartSelectObserver receives the
        // chosen state.
        if (view.isAllSelected()) {
            view.showCartItems(applyCheckedToAll(selected));
            refreshSummary();
        } else {
            String checkedIds = joinProductIds(items);
            if (checkedIds == null) {
                return;
            }
            model.updateCartProductChecked(checkedIds, selected, new CartSelectObserver(this, selected));
        }
    }

	@Override
    public void setEditMode(boolean editable) {
        if (UserManager.getInstance().isLoggedIn()) {
            if (editable) {
                view.getStateView().showLoading();
            }
            String userId = UserManager.getInstance().getUserId();
            model.getCartProducts(userId, new CartListObserver(this, view));
        } else {
            view.getStateView().showEmpty();
        }
    }

    @Override
    public void addToCart(CartProduct cartItem) {
        Dismissible loading = view.showLoading();
        model.deleteCartProduct(cartItem.getId(), new AddToCartObserver(this, loading, cartItem));
    }

    @Override
    public void checkout() {
        // Sends the ids of the checked products; a checked lower-shelf product is left out of the
        // id string when isAllSelected is false.
        List<CartProduct> checkedItems = getCheckedItems();
        String checkedIds = joinProductIds(checkedItems);
        if (checkedIds == null) {
            return;
        }
        view.showLoading();
        model.deleteCartProduct(checkedIds, new CartBatchObserver(this, checkedItems));
    }

    private List<CartProduct> getCheckedItems() {
        List<CartProduct> cartItems = new ArrayList<>();
        for (SectionItem sectionItem : items) {
            if (sectionItem instanceof CartProduct) {
                CartProduct item = (CartProduct) sectionItem;
                if (item.isChecked()) {
                    cartItems.add(item);
                }
            }
        }
        return cartItems;
    }

    @Override
    public void setCartQuantity(CartProduct item, int quantity) {
        model.updateCartProductCount(item.getId(), quantity, new CartQuantityObserver(this, item, quantity));
    }

    private List<SectionItem> applyCheckedToAll(boolean isChecked) {
        for (SectionItem sectionItem : items) {
            if (sectionItem instanceof CurrencyGroup) {
                ((CurrencyGroup) sectionItem).setChecked(isChecked);
            }
            if (sectionItem instanceof CartProduct) {
                ((CartProduct) sectionItem).setChecked(isChecked);
            }
        }
        return items;
    }

    private boolean isUnavailable(CartProduct item) {
        // Lower-shelf products count as unavailable only outside the isAllSelected mode, so in
        // that mode they can be selected and summed.
        return !view.isAllSelected() && item.isLowerShelf();
    }

    private String joinProductIds(List<? extends SectionItem> items) {
        // Builds a comma-separated id string from products only, skipping headers and unavailable
        // items: ids 5 and 9 give "5,9," and then "5,9". Returns null for a null or empty list,
        // but an empty string when every entry is skipped.
        if (items == null || items.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0, size = items.size(); i < size; i++) {
            SectionItem sectionItem = items.get(i);
            if (sectionItem instanceof CartProduct) {
                CartProduct item = (CartProduct) sectionItem;
                if (isUnavailable(item)) {
                    continue;
                }
                builder.append(item.getId());
                builder.append(",");
            }
        }
        String result = builder.toString();
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    @Override
    public void setCartSelected(CartProduct item, boolean isChecked) {
        updateChecked(Collections.singletonList(item), isChecked);
    }

    @Override
    public void updateCartItem(int position, int subCount, boolean isChecked) {
        List<CartProduct> cartItems = new ArrayList<>();
        // position is the header's index and the children follow it: a header at 3 with subCount 2
        // reads indices 4 and 5. Each of these must be a CartProduct within the list's bounds.
        for (int index = position + 1, tail = position + subCount; index <= tail; index++) {
            CartProduct childItem = (CartProduct) items.get(index);
            cartItems.add(childItem);
        }
        updateChecked(cartItems, isChecked);
    }

    private void updateChecked(List<CartProduct> cartItems, boolean isChecked) {
        if (view.isAllSelected()) {
            view.showCartItems(setCheckedAndRegroup(cartItems, isChecked));
            refreshSummary();
        } else {
            String checkedIds = joinProductIds(cartItems);
            if (checkedIds == null) {
                return;
            }
            model.updateCartProductChecked(checkedIds, isChecked, new CartRefreshObserver(this, cartItems, isChecked));
        }
    }

    private List<SectionItem> removeAndRegroup(List<CartProduct> cartItems) {
        // Also removes the items from the snapshot so that a later clearCart does not bring them
        // back. Products are copied into newItems because regroupByCurrency clears items before it
        // reads its argument.
        if (!items.isEmpty()) {
            if (savedItems != null) {
                savedItems.removeAll(cartItems);
            }
            items.removeAll(cartItems);
            List<CartProduct> newItems = new ArrayList<>();
            for (SectionItem sectionItem : items) {
                if (sectionItem instanceof CartProduct) {
                    newItems.add((CartProduct) sectionItem);
                }
            }
            return regroupByCurrency(newItems);
        }
        return null;
    }

    private List<SectionItem> setCheckedAndRegroup(List<CartProduct> cartItems, boolean isChecked) {
        if (!items.isEmpty()) {
            for (CartProduct cartItem : cartItems) {
                // Looks items up with indexOf, so equals decides the match, and updates the
                // instance held in items, which may differ from the one passed in.
                int index = items.indexOf(cartItem);
                if (index >= 0) {
                    CartProduct item = (CartProduct) items.get(index);
                    item.setChecked(isChecked);
                }
            }
            List<CartProduct> newItems = new ArrayList<>();
            for (SectionItem sectionItem : items) {
                if (sectionItem instanceof CartProduct) {
                    newItems.add((CartProduct) sectionItem);
                }
            }
            return regroupByCurrency(newItems);
        }
        return null;
    }

    private List<SectionItem> regroupByCurrency(List<CartProduct> cartItems) {
        // items is cleared first, so callers must pass a list separate from items. mapGroups gives
        // the lambda a currency and its products, and each group becomes a header followed by
        // those products.
        items.clear();
        List<SectionItem> result = CollectionUtils.mapGroups(cartItems, (currency, children) -> {
            List<SectionItem> result1 = new ArrayList<>();
            CurrencyGroup header = new CurrencyGroup(currency);
            result1.add(header);
            result1.addAll(children);
            boolean checked = true;
            // stays true while no selectable product has been seen in this group
            boolean noneAvailable = true;
            for (CartProduct item : children) {
                if (isUnavailable(item)) {
                    continue;
                }
                noneAvailable = false;
                if (!item.isChecked()) {
                    checked = false;
                    break;
                }
            }
            // The header is checked only when the group has at least one available product and
            // every available product is checked; the loop stops at the first unchecked one.
            // childCount includes unavailable products.
            header.setEnabled(view.isAllSelected() || !noneAvailable);
            header.setChecked(!noneAvailable && checked);
            header.setChildCount(children.size());
            return result1;
        });
        items.addAll(result);
        return items;
    }
}
