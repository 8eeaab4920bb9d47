/*
 * Exercises the seller's management screens against live API calls, each test logging in as
 * StandIn.SHOP_OWNER and reading results back through the APIs. placeOrder builds a buyer order
 * and moves it through paid, shipped and received stages. The dashboard, shipment and withdraw
 * tests depend on it. Other tests cover editing shop details, moving a product on and off the
 * shelf, editing a price, adding a stock address, adding a full-reduction rule and binding a
 * company location. Several tests build one activity, read the intent it queued with
 * nextStartedActivity and build the next activity from that intent, so screens chain the way they
 * would on a device.
 */
package com.module.discount.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.bean.Address;
import com.module.discount.data.bean.OrderDetail;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.Shop;
import com.module.discount.data.bean.StockAddress;
import com.module.discount.data.bean.User;
import com.module.discount.ui.widget.DynamicFrameLayout;
import com.module.universal.dialog.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import alderio.AddressApi;
import alderio.OrderApi;
import alderio.ProductApi;
import alderio.ShopApi;
import alderio.StockAddressApi;

import static com.module.discount.Screens.alertDialog;
import static com.module.discount.Screens.assertToast;
import static com.module.discount.Screens.click;
import static com.module.discount.Screens.menuItem;
import static com.module.discount.Screens.nextStartedActivity;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.trailingNumber;
import static com.module.discount.Screens.type;
import static com.module.discount.StandIn.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A16: the seller's shop management screens, logged in as the owner of the first seeded shop. */
@RunWith(RobolectricTestRunner.class)
public class ShopManagementJobsTest {

    /** A buyer orders one piece of the seller's first product on sale; stage 1 unpaid, 2 paid, 3 shipped, 4 received. */
    static String placeOrder(String buyerPhone, String sellerPhone, int stage) {
        // The seller is logged in first only to read the shop id; the buyer login that follows
        // makes the buyer the active user for the order calls.
        String shopId = StandIn.login(sellerPhone).getShopId();
        User buyer = StandIn.login(buyerPhone);
        // Takes index 0 of list 1 for the shop; j73 shows that list 1 holds products on the shelf
        // and list 2 those taken off.
        Product product = api(ProductApi.class).getProductListByShop(shopId, 1).blockingFirst().getResult().get(0);
        // Each call adds another address for the buyer, so repeated calls leave several addresses
        // on the account.
        Address address = api(AddressApi.class).addAddress(buyer.getId(), "张三", buyerPhone, "广东省", "深圳市", "南山区", "科技园1号", 1)
                .blockingFirst().getResult();
        List<OrderDetail> orders = api(OrderApi.class).addOrderByProduct(buyer.getId(), product.getId(), address.getId(), 1, 0, 0, 2)
                .blockingFirst().getResult();
        // Only the first returned order's shop order number is kept and advanced through the
        // stages.
        String no = orders.get(0).getShopOrderNo();
        // The stage checks add up: stage 4 runs all three steps, stage 2 only marks the order
        // paid, and stage 1 or lower leaves it unpaid.
        if (stage >= 2) {
            StandIn.server().markOrderPaid(no);
        }
        if (stage >= 3) {
            api(OrderApi.class).confirmShopUserSend(no).blockingFirst();
        }
        if (stage >= 4) {
            api(OrderApi.class).confirmOrderSend(no).blockingFirst();
        }
        // Logs the seller in again so that the calling test's screens run as the shop owner, not
        // as the buyer.
        StandIn.login(sellerPhone);
        return no;
    }

    @Test
    public void j71_shopDashboard() {
        // A stage 2 order is paid but not shipped, so the pending-shipment count on the dashboard
        // must be above zero.
        placeOrder(StandIn.SALESMAN, StandIn.SHOP_OWNER, 2);
        ShopManagerActivity activity = Robolectric.buildActivity(ShopManagerActivity.class).setup().get();
        // trailingNumber reads the number at the end of the label; polling waits for the dashboard
        // data to arrive.
        assertTrue(StandIn.idleUntil(() -> trailingNumber(activity.mOrderPendingShipText) > 0));
        assertTrue(trailingNumber(activity.mOrderToadyText) > 0);
        Shop shop = api(ShopApi.class).getShopByUser(StandIn.login(StandIn.SHOP_OWNER).getId()).blockingFirst().getResult();
        // The shown total must equal the server's shopMoney as formatted by
        // StringUtils.formatAmount.
        assertEquals(app.util.StringUtils.formatAmount(shop.getShopMoney()), activity.mTotalAmountText.getText().toString());
        click(activity.mOrderCompletedText);
        // The -1 default makes the check fail if the intent has no INTENT_STATUS extra.
        assertEquals(11, nextStartedActivity(activity, ShopOrdersActivity.class).getIntExtra("INTENT_STATUS", -1));
    }

    @Test
    public void j72_editShopInfo() {
        StandIn.login(StandIn.SHOP_OWNER);
        ShopDetailActivity activity = Robolectric.buildActivity(ShopDetailActivity.class).setup().get();
        // The first field showing the seeded shop name marks the end of the load.
        assertTrue(StandIn.idleUntil(() -> "光彩显示旗舰店".contentEquals(activity.mSomeViews.get(0).getText())));
        // The edit item shows whichever of data and menu comes first; the menu is built again after the data here.
        assertTrue("edit item shown", activity.editMenuItem.isVisible());
        // Rebuilding the menu after the data has loaded checks the other order of the two events.
        activity.invalidateOptionsMenu();
        assertTrue("edit item shown", StandIn.idleUntil(() -> activity.editMenuItem.isVisible()));
        // Choosing edit must enable field 2, which is then used for the phone number.
        activity.onOptionsItemSelected(activity.editMenuItem);
        assertTrue(activity.mSomeViews.get(2).isEnabled());
        type(activity.mSomeViews.get(2), "13811112222");
        // Field 4 acts as the save control here; the toast confirms the update and the phone is
        // then read back from the server.
        click(activity.mSomeViews.get(4));
        assertToast("修改成功");
        Shop shop = api(ShopApi.class).getShopByUser(StandIn.login(StandIn.SHOP_OWNER).getId()).blockingFirst().getResult();
        assertEquals("13811112222", shop.getShopPhone());
    }

    @Test
    public void j73_takeProductOffAndOnTheShelf() {
        String shopId = StandIn.login(StandIn.SHOP_OWNER).getShopId();
        ProductManagerActivity activity = Robolectric.buildActivity(ProductManagerActivity.class).setup().get();
        // Waits for at least three products to load, so row 0 and its adapter item exist.
        assertTrue(StandIn.idleUntil(() -> activity.productAdapter.getItemCount() >= 3));
        Product product = activity.productAdapter.getItem(0);
        TextView shelf = row(activity.mProductList.getRecyclerView(), 0).findViewById(R.id.btnShelf);
        // The first row starts on the shelf. One tap moves it to list 2 and a second tap moves it
        // back to list 1.
        assertEquals(activity.getString(R.string.text_shelf_off), shelf.getText().toString());
        click(shelf);
        assertToast(activity.getString(R.string.product_add_success));
        assertTrue(ids(api(ProductApi.class).getProductListByShop(shopId, 2).blockingFirst().getResult()).contains(product.getId()));
        // Row 0 is looked up again instead of reusing shelf, since the list may have rebound its
        // views after the first change.
        click(row(activity.mProductList.getRecyclerView(), 0).findViewById(R.id.btnShelf));
        assertToast(activity.getString(2131755610));
        assertTrue(ids(api(ProductApi.class).getProductListByShop(shopId, 1).blockingFirst().getResult()).contains(product.getId()));
    }

    /**
     * Collects product ids in list order; an empty list gives an empty result.
     */
    private static List<String> ids(List<Product> products) {
        List<String> ids = new java.util.ArrayList<>();
        for (Product p : products) {
            ids.add(p.getId());
        }
        return ids;
    }

    @Test
    public void j74_editProductPrice() {
        String shopId = StandIn.login(StandIn.SHOP_OWNER).getShopId();
        Product product = api(ProductApi.class).getProductListByShop(shopId, 1).blockingFirst().getResult().get(0);
        // Passing an existing product as INTENT_PRODUCTS opens the editor on that product;
        // j74_newProductWithoutCategoryIsRefused opens it with no extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductEditActivity.class).putExtra("INTENT_PRODUCTS", product);
        ProductEditActivity activity = Robolectric.buildActivity(ProductEditActivity.class, intent).setup().get();
        // Field 4 takes the price; "333.00" is later compared with the stored price as 333.0 with
        // a tolerance of 0.001.
        type(activity.mSomeViews.get(4), "333.00");
        click(activity.mOpBtn);
        // Success is reported as the message of an AlertDialog, not as a toast.
        assertEquals(activity.getString(R.string.success_product_price), alertDialog(activity.getSupportFragmentManager()).controller.messageView.getText().toString());
        Product saved = null;
        // Scans the on-shelf list for the edited product; if ids repeat, the last match is kept.
        for (Product p : api(ProductApi.class).getProductListByShop(shopId, 1).blockingFirst().getResult()) {
            saved = p.getId().equals(product.getId()) ? p : saved;
        }
        assertEquals(333.0, saved.getDoublePrice(), 0.001);
    }

    @Test
    public void j74_newProductWithoutCategoryIsRefused() {
        StandIn.login(StandIn.SHOP_OWNER);
        // With no intent extra the editor starts a new product with no category, so a price alone
        // is not enough to save.
        ProductEditActivity activity = Robolectric.buildActivity(ProductEditActivity.class).setup().get();
        type(activity.mSomeViews.get(4), "100");
        click(activity.mOpBtn);
        assertToast(activity.getString(2131755563));
        // Tapping field 1, the category picker here, must first ask for a category.
        click(activity.mSomeViews.get(1));
        assertToast(activity.getString(R.string.msg_select_category));
    }

    @Test
    public void j75_addStockAddress() {
        String shopId = StandIn.login(StandIn.SHOP_OWNER).getShopId();
        StockAddressesActivity list = Robolectric.buildActivity(StockAddressesActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> list.adapter.getItemCount() >= 1));
        int before = list.adapter.getItemCount();
        // menuItem looks up the options item by its title string.
        list.onOptionsItemSelected(menuItem(list, list.getString(R.string.stock_address_add)));
        Intent next = nextStartedActivity(list, StockAddressEditActivity.class);
        // Permissions are granted before the edit screen is built, so the location lookup it
        // starts can fill in the region.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        StockAddressEditActivity edit = Robolectric.buildActivity(StockAddressEditActivity.class, next).setup().get();
        // Ready once the region field has text and the location progress indicator is no longer
        // visible.
        assertTrue(StandIn.idleUntil(() -> edit.mRegionEdit.length() > 0 && edit.mLocationProgress.getVisibility() != View.VISIBLE));
        type(edit.mNameEdit, "二号仓");
        type(edit.mAddressDetailEdit, "福永街道9号");
        click(edit.findViewById(R.id.save));
        assertToast(edit.getString(R.string.address_save_successful));
        // The list activity is still alive, so after the save it must reload by itself to before +
        // 1 rows and show its content state.
        assertTrue("the list shows the new address", StandIn.idleUntil(() -> list.adapter.getItemCount() == before + 1 && list.mStockAddressList.state == DynamicFrameLayout.STATE_CONTENT));
        boolean found = false;
        for (StockAddress a : api(StockAddressApi.class).getStockAddressList(shopId).blockingFirst().getResult()) {
            // The |= keeps found true once any stored address matches both the name and the
            // detail.
            found |= "二号仓".equals(a.getStockName()) && "福永街道9号".equals(a.getStockAddress());
        }
        assertTrue(found);
    }

    @Test
    public void j76_confirmShipment() {
        String no = placeOrder(StandIn.SALESMAN, StandIn.SHOP_OWNER, 2);
        ShopOrdersActivity list = Robolectric.buildActivity(ShopOrdersActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShopOrdersActivity.class).putExtra("INTENT_STATUS", 2).putExtra("INTENT_FROM_WHERE", 11)).setup().get();
        assertTrue(StandIn.idleUntil(() -> list.adapter.getItemCount() > 0));
        int position = 0;
        // Finds the row of the order placed above, since the list can also hold other orders.
        while (!no.equals(list.adapter.getItem(position).getShopOrderNo())) {
            position++;
        }
        click(row(list.mOrderList.getRecyclerView(), position));
        ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class, nextStartedActivity(list, ShopOrderDetailActivity.class)).setup().get();
        // The confirm button only appears once the order detail has loaded.
        assertTrue(StandIn.idleUntil(() -> detail.mBtnConfirm.getVisibility() == View.VISIBLE));
        click(detail.mBtnConfirm);
        AlertDialog confirm = alertDialog(detail.getSupportFragmentManager());
        assertEquals(detail.getString(R.string.shop_confirm_send_prompt), confirm.controller.messageView.getText().toString());
        click(confirm.controller.positiveButton);
        assertToast(detail.getString(R.string.my_order_detail_ship_confirm_success));
        // Status 3 is the same shipped state that placeOrder reaches at stage 3.
        assertEquals(3, api(OrderApi.class).getOrderByOrderNo(no).blockingFirst().getResult().getStatus());
    }

    @Test
    public void j77_addFullReduction() {
        StandIn.login(StandIn.SHOP_OWNER);
        FullReductionActivity activity = Robolectric.buildActivity(FullReductionActivity.class).setup().get();
        // Waits for the existing rules to load, so before is counted after the first load and not
        // from an empty list.
        assertTrue(StandIn.idleUntil(() -> activity.adapter.getItemCount() >= 1));
        int before = activity.adapter.getItemCount();
        // The threshold is 2000 and the discount is 120; the list must then grow by exactly one
        // rule.
        type(activity.mPriceEdit, "2000");
        type(activity.mDiscountEdit, "120");
        click(activity.findViewById(R.id.button_add_reduction));
        assertToast(activity.getString(R.string.save_success));
        assertTrue(StandIn.idleUntil(() -> activity.adapter.getItemCount() == before + 1));
    }

    @Test
    public void j78_bindCompanyEntryToShop() {
        StandIn.login(StandIn.SHOP_OWNER);
        ShopManagerActivity manager = Robolectric.buildActivity(ShopManagerActivity.class).setup().get();
        // The trade button starts UserLocationsActivity, and the test builds it from the queued
        // intent.
        click(manager.findViewById(R.id.mTradeBtn));
        UserLocationsActivity locations = Robolectric.buildActivity(UserLocationsActivity.class, nextStartedActivity(manager, UserLocationsActivity.class)).setup().get();
        RecyclerView list = locations.mLocationList.getRecyclerView();
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() > 0));
        click(row(list, 0));
        // The toast is checked with manager's resources; it comes from tapping a row in the
        // locations screen.
        assertToast(manager.getString(R.string.success_store_submit));
    }

    @Test
    public void j79_withdrawShopIncome() {
        // A stage 4, received, order gives the withdraw order list at least one row to select.
        placeOrder(StandIn.SALESMAN, StandIn.SHOP_OWNER, 4);
        String shopId = BankCardsJobsTest.addShopCard().getShopId();
        // The record count is taken before the withdrawal so the final check can expect exactly
        // one more record.
        int records = api(ShopApi.class).getShopWithdrawList(shopId).blockingFirst().getResult().size();
        ShopManagerActivity manager = Robolectric.buildActivity(ShopManagerActivity.class).setup().get();
        // Waits for the dashboard refresh to finish before tapping withdraw.
        assertTrue(StandIn.idleUntil(() -> !manager.mRefreshLayout.isRefreshing()));
        click(manager.mWithdrawBtn);
        WithdrawOrdersActivity orders = Robolectric.buildActivity(WithdrawOrdersActivity.class, nextStartedActivity(manager, WithdrawOrdersActivity.class)).setup().get();
        assertTrue(StandIn.idleUntil(() -> orders.adapter.getItemCount() > 0));
        // All orders are ticked before withdraw, and the next intent must carry them as the
        // INTENT_ORDERS string.
        click(orders.mChecker);
        click(orders.mWithdrawBtn);
        Intent next = nextStartedActivity(orders, WithdrawActivity.class);
        assertNotNull(next.getStringExtra("INTENT_ORDERS"));
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, next).setup().get();
        // The amount is filled in from the chosen orders and locked, so the test only supplies
        // phone, code and card.
        assertTrue(StandIn.idleUntil(() -> withdraw.mMoneyEdit.length() > 0 && !withdraw.mMoneyEdit.isEnabled()));
        type(withdraw.mPhoneEdit, StandIn.SHOP_OWNER);
        click(withdraw.mBtnCode);
        assertTrue("code button counts down", StandIn.idleUntil(() -> !withdraw.mBtnCode.isEnabled()));
        // The code is read from the server for the owner's phone after the countdown shows that
        // the request was sent.
        type(withdraw.mVerificationView, StandIn.server().sentCode(StandIn.SHOP_OWNER));
        click(withdraw.findViewById(R.id.btn_my_bank_card));
        BankCardsJobsTest.pickFirstCard(withdraw);
        // Picking the card submits the withdrawal, so the loading dialog is showing and the server
        // list has grown by one.
        assertEquals(withdraw.getString(R.string.loading_withdrawing), alertDialog(withdraw.getSupportFragmentManager()).controller.messageView.getText().toString());
        assertEquals(records + 1, api(ShopApi.class).getShopWithdrawList(shopId).blockingFirst().getResult().size());
    }
}
