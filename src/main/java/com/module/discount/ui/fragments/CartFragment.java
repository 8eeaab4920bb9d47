/*
 * Cart screen that shows sectioned cart rows through ShoppingCartAdapter and forwards selection,
 * quantity, edit, checkout and refresh actions to the CartContract presenter. The presenter calls
 * back into showCartItems, showItemPrice, showEmptyCart and the other view methods. Edit mode
 * lives in the title bar menu item: when it is visible and titled menu_done, isAllSelected reports
 * true. That flag switches the settlement button between order confirmation and a confirm dialog,
 * and decides whether price updates may rewrite the bottom bar. onViewReady dereferences
 * editMenuItem and cartAdapter, which only initData creates.
 */
package com.module.discount.ui.fragments;

import app.contract.CartContract;

import app.discount.presenter.CartPresenter;

import model.SectionItem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.CartProduct;
import com.module.discount.ui.activities.OrderConfirmActivity;
import com.module.discount.ui.activities.ProductDetailActivity;
import com.module.discount.ui.adapters.ShoppingCartAdapter;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseFragment;
import com.module.universal.dialog.AlertDialog;
import com.module.universal.widget.TitleBar;

import app.core.ErrorCallback;

import app.event.EventTracker;

import java.util.List;

public class CartFragment extends MBaseFragment<CartContract.CartPresenter> implements
        CartContract.CartView, FinalRefreshRecyclerView.OnRefreshListener,
        MenuItem.OnMenuItemClickListener, ShoppingCartAdapter.CartEventListener {
    @BindView(R.id.settlement_btn)
    public AppCompatButton mSettlementBtn;
    @BindView(R.id.select_all)
    public CheckBox mSelectAllChecker;
    @BindView(R.id.recycler_view)
    public FinalRefreshRecyclerView mCartList;
    @BindView(R.id.action_panel)
    public View mBottomBarView;
    @BindView(R.id.amount_text)
    public AppCompatTextView mAmountText;
    /**
     * Created hidden in initData; its visibility and title double as the edit-mode flag read by
     * isAllSelected.
     */
    public MenuItem editMenuItem;
    public ShoppingCartAdapter cartAdapter;

    public static CartFragment newInstance() {
        Bundle args = new Bundle();
        CartFragment fragment = new CartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initData() {
        TitleBar titleBar = findView(R.id.title_bar);
        // Stays hidden until the list's visibility listener, set in onViewReady, reports VISIBLE.
        editMenuItem = titleBar.getMenu().add(R.string.menu_edit).setVisible(false);
        editMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Looks up recycler_view again by id before attaching the adapter, so mCartList holds
        // whatever findView returns.
        mCartList = findView(R.id.recycler_view);
        mCartList.setAdapter(cartAdapter = new ShoppingCartAdapter(getContext()));
    }

    @Override
    public void showCartItems(List<SectionItem> products) {
        cartAdapter.replaceAll(products);
    }

    @Override
    public boolean isAllSelected() {
        // Reads edit mode from the menu item only: true when it exists, is visible and shows the
        // menu_done title; no row selection is consulted.
        return editMenuItem != null && editMenuItem.isVisible() &&
                TextUtils.equals(editMenuItem.getTitle(), getString(R.string.menu_done));
    }

    @Override
    public void onVisible() {
        // Each time the fragment becomes visible the cart is reloaded through the presenter.
        presenter.refreshCart();
    }

    @Override
    public void updateCartView() {
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public ErrorCallback getStateView() {
        return mCartList;
    }

    @Override
    public void stopRefreshing() {
        mCartList.setRefreshing(false);
    }

    @OnClick({R.id.settlement_btn, R.id.select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_all:
                // A CheckBox toggles itself before its click listeners run, so isChecked here is
                // the new state.
                presenter.setAllSelected(((CheckBox) view).isChecked());
                break;
            case R.id.settlement_btn:
                // In edit mode the button reads btn_remove and needs a confirm dialog before
                // presenter.checkout; outside edit mode it opens order confirmation directly.
                if (isAllSelected()) {
                    new AlertDialog.Builder(getChildFragmentManager())
                            .setTitleRes(R.string.dialog_title_warn)
                            .setMessageRes(R.string.dialog_message_prompt)
                            .setPositiveButtonRes(R.string.confirm, (dialog, v, which) ->
                                    presenter.checkout())
                            .setNegativeButtonRes(R.string.menu_done, null)
                            .show();
                } else {
                    OrderConfirmActivity.start(getContext());
                }
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Toggles on the item's current title: menu_edit enters edit mode; any other title leaves
        // it.
        if (TextUtils.equals(item.getTitle(), getString(R.string.menu_edit))) {
            item.setTitle(R.string.menu_done);
            // INVISIBLE rather than GONE keeps the amount text's space in the bottom bar while the
            // button shows the remove label.
            mAmountText.setVisibility(View.INVISIBLE);
            mSettlementBtn.setText(R.string.btn_remove);
            mSelectAllChecker.setEnabled(true);
            cartAdapter.setEditMode(true);

            presenter.saveState();
        } else {
            item.setTitle(R.string.menu_edit);
            mAmountText.setVisibility(View.VISIBLE);
            // Resets the label to a count of 0; showItemPrice writes the real count once the
            // presenter reports prices again.
            mSettlementBtn.setText(getString(R.string.fmt_buy_amount, 0));
            cartAdapter.setEditMode(false);

            presenter.clearCart();
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only calls presenter.setEditMode(false); the spinner ends when the
        // presenter calls stopRefreshing.
        presenter.setEditMode(false);
    }

    @Override
    public void onViewReady() {
        editMenuItem.setOnMenuItemClickListener(this);
        cartAdapter.setOnEventListener(this);

        cartAdapter.setOnItemClickListener((holder, position) -> {
            // Headers share the adapter, so only CartProduct rows react; a product with
            // isLowerShelf true shows a toast instead of opening its detail page.
            SectionItem item = cartAdapter.getItem(position);
            if (item instanceof CartProduct) {
                CartProduct cartProduct = (CartProduct) item;
                if (cartProduct.isLowerShelf()) {
                    showToast(R.string.msg_lower_shelf);
                } else {
                    ProductDetailActivity.start(getContext(), cartProduct.getProductId());
                }
            }
        });

        cartAdapter.setOnItemLongClickListener((holder, position) -> {
            SectionItem item = cartAdapter.getItem(position);
            if (item instanceof CartProduct) {
                new AlertDialog.Builder(getChildFragmentManager())
                        .setTitleRes(R.string.dialog_title_warn)
                        .setMessageRes(R.string.dialog_message_alert)
                        .setPositiveButtonRes(R.string.confirm, (dialog, v, which) ->
                                presenter.addToCart((CartProduct) cartAdapter.getItem(position)))
                        .setNegativeButtonRes(R.string.menu_done, null)
                        .show();
            }
            // The long press is consumed for every row, headers included, even though only
            // products get a dialog.
            return true;
        });

        // The edit item and bottom panel follow the list: both are shown on VISIBLE and hidden
        // (the panel GONE) for any other reported visibility.
        mCartList.setOnVisibilityChangeListener(visibility -> {
            if (visibility == View.VISIBLE) {
                editMenuItem.setVisible(true);
                mBottomBarView.setVisibility(View.VISIBLE);
            } else {
                editMenuItem.setVisible(false);
                mBottomBarView.setVisibility(View.GONE);
            }
        });
        mCartList.setErrorAction(v ->
                presenter.setEditMode(true));
        // The empty-state action posts an event tagged TAG_MAIN_FRAGMENT_SWITCH with the value 1.
        mCartList.setEmptyAction(v ->
                EventTracker.post("TAG_MAIN_FRAGMENT_SWITCH", 1));
        mCartList.setOnRefreshListener(this);
    }

    @Override
    public void showEmptyCart() {
        mCartList.showEmpty();
        // If the cart empties while editing, the adapter leaves edit mode, then the menu item is
        // reset to menu_edit and hidden, which makes isAllSelected false.
        if (isAllSelected()) {
            cartAdapter.setEditMode(false);
        }
        if (editMenuItem != null) {
            editMenuItem.setTitle(R.string.menu_edit);
            editMenuItem.setVisible(false);
        }
    }

    @Override
    public CartContract.CartPresenter createPresenter() {
        return new CartPresenter();
    }

    @Override
    public void onSectionCheckChanged(int section, int selected, boolean checked) {
        presenter.updateCartItem(section, selected, checked);
    }

    @Override
    public void onItemCheckChanged(CartProduct item, boolean checked) {
        presenter.setCartSelected(item, checked);
    }

    @Override
    public void onQuantityChanged(CartProduct item, int quantity) {
        presenter.setCartQuantity(item, quantity);
    }

    @Override
    public void showCartItem(SectionItem updateItem) {
        cartAdapter.updateItem(updateItem, 0);
    }

    @Override
    public void showItemPrice(int count, String payPrice, boolean allSelected, boolean enableSelect) {
        // Checkout is disabled at a count of 0. Price and count texts are written only outside
        // edit mode, so the remove label set in onMenuItemClick survives price updates.
        mSettlementBtn.setEnabled(count > 0);
        mSelectAllChecker.setEnabled(enableSelect);
        mSelectAllChecker.setChecked(allSelected);

        if (!isAllSelected()) {
            mAmountText.setVisibility(View.VISIBLE);
            mAmountText.setText(getString(R.string.fmt_total_amount, payPrice));
            mSettlementBtn.setText(getString(R.string.fmt_buy_amount, count));

            // Shows the edit item again after a price update, since showEmptyCart may have hidden
            // it.
            if (editMenuItem != null)
                editMenuItem.setVisible(true);
        }
    }
}
