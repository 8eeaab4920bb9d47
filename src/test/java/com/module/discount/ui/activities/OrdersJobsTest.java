/*
 * Robolectric tests for the my-orders list and order detail screens. Static helpers create orders
 * through the app's repositories (placeOrder, shippedOrder), read an order's status from the
 * server, pick the list page for a status, find an order's row once it has loaded, open the detail
 * screen, tap a detail button by its action tag, and accept a confirm dialog. The tests then drive
 * the list and detail screens and check the outcome in the UI as well as through status(). Other
 * test classes can use these helpers, since they are package-visible and static.
 */
package com.module.discount.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Address;
import com.module.discount.data.bean.OrderDetail;
import com.module.discount.data.bean.OrderWrapper;
import com.module.discount.data.bean.User;
import com.module.discount.ui.fragments.OrdersFragment;
import com.module.universal.dialog.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.common.OrderTexts;
import app.discount.api.AddressListRepository;
import app.discount.api.OrderActionApiImpl;
import app.discount.api.OrderApiImpl;
import app.discount.api.OrderDetailApiImpl;
import app.discount.api.OrderDetailRepository;
import app.discount.api.OrderWrapperApiImpl;
import app.discount.api.SmsCodeRepository;

import static com.module.discount.Screens.alertDialog;
import static com.module.discount.Screens.click;
import static com.module.discount.Screens.layOut;
import static com.module.discount.Screens.list;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.toastAfter;
import static com.module.discount.Screens.waitForNextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A8 my orders (J42-J46) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobsTest {

    /** Places an order for one product through the app's repositories; returns its shop order number. */
    static String placeOrder(User user, int paymentType) {
        // An SMS code must be requested for the product before the order can be placed; the call
        // has to report success.
        assertTrue(StandIn.<SimpleResponse>await(o -> new SmsCodeRepository().sendSmsCode(user.getId(), CheckoutJobsTest.product().getId(), 2, o)).value.isSuccessful());
        List<Address> addresses = StandIn.<List<Address>>await(o -> new AddressListRepository().loadAddresses(user.getId(), o)).value;
        // The buyer needs a default address, or get() throws NoSuchElementException; this is why
        // buyers come from CheckoutJobsTest.buyer or withAddress.
        Address address = addresses.stream().filter(Address::isDefault).findFirst().get();
        // The two false flags and the payment type pass straight to fetchOrderDetailByFlags, and
        // only the shop order number of the returned detail is kept.
        OrderDetail detail = StandIn.<OrderDetail>await(o -> new OrderApiImpl().fetchOrderDetailByFlags(user.getId(), address.getId(), false, false, paymentType, o)).value;
        return detail.getShopOrderNo();
    }

    /** Places, pays (provider hook) and ships (seller's call) an order. */
    static String shippedOrder(User user) {
        // The order is placed with payment type 2, the same value the other tests use.
        String no = placeOrder(user, 2);
        // The order is marked paid on the server side directly, with no payment screen involved.
        StandIn.server().markOrderPaid(no);
        // This call must report success; the tests that follow expect the order on status page 3.
        assertTrue(StandIn.<SimpleResponse>await(o -> new OrderDetailRepository().cancelOrder(no, o)).value.isSuccessful());
        return no;
    }

    static String newestOrderNo(User user) {
        // j43 compares this number, the newest unpaid order's number, with the one the detail
        // screen shows.
        return CheckoutJobsTest.newestUnpaid(user).getOrderNo();
    }

    static int status(String shopOrderNo) {
        // The status is read from the server's shop order, independently of any screen.
        return StandIn.<OrderDetail>await(o -> new OrderDetailApiImpl().fetchOrderDetailById(shopOrderNo, o)).value.getShopOrder().getStatus();
    }

    static OrdersFragment page(OrdersActivity activity, int status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by their STATUS_ARG_KEY argument. j46 asks for -1 on the
            // activity opened at position 0.
            if (f instanceof OrdersFragment && f.getArguments().getInt(OrdersFragment.STATUS_ARG_KEY) == status) {
                return (OrdersFragment) f;
            }
        }
        throw new AssertionError("no order page " + status);
    }

    /** The row of this shop order on the list page, once the page has loaded it. */
    static View orderRow(OrdersFragment page, String shopOrderNo) {
        // A one-element array lets the lambda passed to idleUntil record the index it found.
        int[] at = {-1};
        assertTrue(StandIn.idleUntil(() -> {
            // Scans from the last item down to the first and stops at a match or at -1. For
            // example, with 3 items and a match at index 1, at[0] takes the values 2, then 1, and
            // stops.
            for (at[0] = page.adapter.getItemCount() - 1; at[0] >= 0 && !shopOrderNo.equals(page.adapter.getItem(at[0]).getShopOrderNo()); at[0]--) {
            }
            // Returning false makes idleUntil retry until the page has loaded the row.
            return at[0] >= 0;
        }));
        // at[0] holds the index from the last scan, the one that succeeded.
        return row(list(page.mOrderList), at[0]);
    }

    static OrdersActivity orders(int position) {
        return Robolectric.buildActivity(OrdersActivity.class, new Intent().putExtra(OrdersActivity.EXTRA_POSITION, position)).setup().get();
    }

    static OrderDetailActivity detail(String shopOrderNo) {
        Intent intent = new Intent().putExtra(OrderDetailActivity.EXTRA_SHOP_ORDER_NO, shopOrderNo);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // A tag on either button means the detail has loaded and bound its actions.
        assertTrue("detail shown", StandIn.idleUntil(() -> activity.mFirstBtn.getTag() != null || activity.mSecondBtn.getTag() != null));
        return activity;
    }

    /** Taps the detail button carrying this action. */
    static void tap(OrderDetailActivity activity, String action) {
        // If the first button's tag does not match, the second button is clicked without checking
        // its tag.
        click((action.equals(activity.mFirstBtn.getTag()) ? activity.mFirstBtn : activity.mSecondBtn));
    }

    static String confirmDialog(FragmentManager fm) {
        AlertDialog dialog = alertDialog(fm);
        String message = dialog.controller.messageView.getText().toString();
        // The toast shown after accepting is joined to the dialog's message with "|", so one
        // string checks both, for example "toast|message".
        return toastAfter(() -> click(dialog.controller.positiveButton)) + "|" + message;
    }

    @Test
    public void j42_listMyUnpaidOrders() {
        User user = CheckoutJobsTest.buyer("吴列表");
        placeOrder(user, 2);
        // The API's count of status-1 orders is what the list page must show.
        int unpaid = StandIn.<List<OrderWrapper>>await(o -> new OrderWrapperApiImpl().fetchOrderWrappers(user.getId(), 1, o)).value.size();
        Intent intent = new Intent().putExtra(OrdersActivity.EXTRA_POSITION, 1);
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class, intent).setup().get();
        // EXTRA_POSITION selects the pager page the activity opens on.
        assertEquals(1, activity.mViewPager.getCurrentItem());
        OrdersFragment page = page(activity, 1);
        assertTrue(StandIn.idleUntil(() -> page.adapter.getItemCount() == unpaid));
    }

    @Test
    public void j43_viewAnOrderDetail() {
        User user = CheckoutJobsTest.buyer("郑详情");
        String no = placeOrder(user, 2);
        OrderDetailActivity activity = detail(no);
        // Ideographic spaces (U+3000) are removed before the name prefix is compared.
        assertTrue(activity.mConsigneeText.getText().toString().replace("\u3000", "").startsWith("郑详情"));
        assertTrue(activity.mAddressText.getText().toString().contains("科技园1号"));
        assertEquals(activity.getString(R.string.ord_orderno, newestOrderNo(user)), activity.mOrderNoText.getText().toString());
        assertEquals(1, activity.mProductList.getAdapter().getItemCount());
        TextView tailType = row(list(activity.mProductList), 0).findViewById(R.id.simple_product_tail_type);
        // The first argument is only the message that is reported if the assertion fails.
        assertEquals("whole lot", activity.getString(2131755735), tailType.getText().toString());
        // Laying out the window by hand gives the views real sizes; without it every width would
        // stay 0.
        layOut(activity.getWindow().getDecorView());
        assertTrue("取消订单 has room beside 去支付", activity.mSecondBtn.getWidth() > 0);
        tap(activity, "ORDER_ACTION_CANCEL");
        confirmDialog(activity.getSupportFragmentManager());
        // A cancelled order has status 0.
        assertEquals(0, status(no));
    }

    @Test
    public void j44_cancelAnUnpaidOrder() {
        // A new buyer, so that the cancelled order is his only unpaid one.
        User user = CheckoutJobsTest.withAddress(StandIn.register("13600000044", "secret123"), "冯取消");
        String no = placeOrder(user, 2);
        OrdersActivity activity = orders(1);
        OrdersFragment page = page(activity, 1);
        click(orderRow(page, no).findViewById(R.id.btn_right));
        // The list page shows the dialog through its child fragment manager, so that is where it
        // is looked up.
        String shown = confirmDialog(page.getChildFragmentManager());
        assertEquals(activity.getString(2131755583) + "|" + activity.getString(R.string.msg_cancel_order), shown);
        assertEquals(0, status(no));
        // The freshly registered buyer had only this one unpaid order, so cancelling it must leave
        // the page empty.
        assertTrue("row dropped", StandIn.idleUntil(() -> page.adapter.getItemCount() == 0));
    }

    @Test
    public void j45_confirmReceipt() {
        User user = CheckoutJobsTest.buyer("陈收货");
        String no = shippedOrder(user);
        OrdersActivity orders = orders(3);
        View row = orderRow(page(orders, 3), no);
        // On page 3 a shipped order's right button carries the confirm-receipt label.
        assertEquals(orders.getString(R.string.order_order_confirmed), ((TextView) row.findViewById(R.id.btn_right)).getText().toString());
        click(row);
        // Tapping the row starts the detail screen; the order number is taken from that started
        // intent, not from the row.
        OrderDetailActivity activity = detail(waitForNextStartedActivity(orders, OrderDetailActivity.class).getStringExtra(OrderDetailActivity.EXTRA_SHOP_ORDER_NO));
        tap(activity, "ORDER_ACTION_CONFIRM");
        String shown = confirmDialog(activity.getSupportFragmentManager());
        assertEquals(activity.getString(2131755585) + "|" + activity.getString(R.string.msg_confirm_order_completed), shown);
        // Confirming receipt sets the status to 4, and the text expected on screen comes from
        // OrderTexts for that same status.
        assertEquals(4, status(no));
        String received = OrderTexts.getOrderStatusText(activity, 4);
        // The detail screen stays open and refreshes its state text in place after confirming.
        assertTrue("shown as received", StandIn.idleUntil(() -> !activity.isFinishing() && received.equals(activity.mStateText.getText().toString())));
    }

    @Test
    public void j46_commentOnAReceivedOrder() {
        User user = CheckoutJobsTest.buyer("褚评价");
        String no = shippedOrder(user);
        // The order is archived through the API before the list is opened, and that call must
        // succeed.
        assertTrue(StandIn.<SimpleResponse>await(o -> new OrderActionApiImpl().archiveOrder(no, o)).value.isSuccessful());
        OrdersActivity activity = orders(0);
        // Tapping the left button on the order's row must start CommentActivity.
        click(orderRow(page(activity, -1), no).findViewById(R.id.btn_left));
        waitForNextStartedActivity(activity, CommentActivity.class);
    }
}
