package com.module.discount.ui.activities;

import android.content.Intent;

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

import app.discount.api.AddressListRepository;
import app.discount.api.OrderActionApiImpl;
import app.discount.api.OrderApiImpl;
import app.discount.api.OrderDetailApiImpl;
import app.discount.api.OrderDetailRepository;
import app.discount.api.OrderWrapperApiImpl;
import app.discount.api.SmsCodeRepository;

import static com.module.discount.Screens.click;
import static com.module.discount.Screens.alertDialog;
import static com.module.discount.Screens.toastAfter;
import static com.module.discount.Screens.waitForNextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A8 my orders (J42-J46) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobsTest {

    /** Places an order for one product through the app's repositories; returns its shop order number. */
    static String placeOrder(User user, int paymentType) {
        assertTrue(StandIn.<SimpleResponse>await(o -> new SmsCodeRepository().sendSmsCode(user.getId(), CheckoutJobsTest.product().getId(), 2, o)).value.isSuccessful());
        List<Address> addresses = StandIn.<List<Address>>await(o -> new AddressListRepository().loadAddresses(user.getId(), o)).value;
        Address address = addresses.stream().filter(Address::isDefault).findFirst().get();
        OrderDetail detail = StandIn.<OrderDetail>await(o -> new OrderApiImpl().fetchOrderDetailByFlags(user.getId(), address.getId(), false, false, paymentType, o)).value;
        return detail.getShopOrderNo();
    }

    /** Places, pays (provider hook) and ships (seller's call) an order. */
    static String shippedOrder(User user) {
        String no = placeOrder(user, 2);
        StandIn.server().markOrderPaid(no);
        assertTrue(StandIn.<SimpleResponse>await(o -> new OrderDetailRepository().cancelOrder(no, o)).value.isSuccessful());
        return no;
    }

    static String newestOrderNo(User user) {
        return CheckoutJobsTest.newestUnpaid(user).getOrderNo();
    }

    static int status(String shopOrderNo) {
        return StandIn.<OrderDetail>await(o -> new OrderDetailApiImpl().fetchOrderDetailById(shopOrderNo, o)).value.getShopOrder().getStatus();
    }

    static OrdersFragment page(OrdersActivity activity, int status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrdersFragment && f.getArguments().getInt(OrdersFragment.STATUS_ARG_KEY) == status) {
                return (OrdersFragment) f;
            }
        }
        throw new AssertionError("no order page " + status);
    }

    static OrderDetailActivity detail(String shopOrderNo) {
        Intent intent = new Intent().putExtra(OrderDetailActivity.EXTRA_SHOP_ORDER_NO, shopOrderNo);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        assertTrue("detail shown", StandIn.idleUntil(() -> activity.mFirstBtn.getTag() != null || activity.mSecondBtn.getTag() != null));
        return activity;
    }

    /** Taps the detail button carrying this action. */
    static void tap(OrderDetailActivity activity, String action) {
        click((action.equals(activity.mFirstBtn.getTag()) ? activity.mFirstBtn : activity.mSecondBtn));
    }

    static String confirmDialog(FragmentManager fm) {
        AlertDialog dialog = alertDialog(fm);
        String message = dialog.controller.messageView.getText().toString();
        return toastAfter(() -> click(dialog.controller.positiveButton)) + "|" + message;
    }

    @Test
    public void j42_listMyUnpaidOrders() {
        User user = CheckoutJobsTest.buyer("吴列表");
        placeOrder(user, 2);
        int unpaid = StandIn.<List<OrderWrapper>>await(o -> new OrderWrapperApiImpl().fetchOrderWrappers(user.getId(), 1, o)).value.size();
        Intent intent = new Intent().putExtra(OrdersActivity.EXTRA_POSITION, 1);
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class, intent).setup().get();
        assertEquals(1, activity.mViewPager.getCurrentItem());
        OrdersFragment page = page(activity, 1);
        assertTrue(StandIn.idleUntil(() -> page.adapter.getItemCount() == unpaid));
    }

    @Test
    public void j43_viewAnOrderDetail() {
        User user = CheckoutJobsTest.buyer("郑详情");
        String no = placeOrder(user, 2);
        OrderDetailActivity activity = detail(no);
        assertTrue(activity.mConsigneeText.getText().toString().replace("\u3000", "").startsWith("郑详情"));
        assertTrue(activity.mAddressText.getText().toString().contains("科技园1号"));
        assertEquals(activity.getString(R.string.ord_orderno, newestOrderNo(user)), activity.mOrderNoText.getText().toString());
        assertEquals(1, activity.mProductList.getAdapter().getItemCount());
    }

    @Test
    public void j44_cancelAnUnpaidOrder() {
        User user = CheckoutJobsTest.buyer("冯取消");
        String no = placeOrder(user, 2);
        OrderDetailActivity activity = detail(no);
        tap(activity, "ORDER_ACTION_CANCEL");
        String shown = confirmDialog(activity.getSupportFragmentManager());
        assertEquals(activity.getString(2131755583) + "|" + activity.getString(R.string.txt_are_you_sure_to_cancel_order), shown);
        assertEquals(0, status(no));
    }

    @Test
    public void j45_confirmReceipt() {
        User user = CheckoutJobsTest.buyer("陈收货");
        String no = shippedOrder(user);
        OrderDetailActivity activity = detail(no);
        tap(activity, "ORDER_ACTION_CONFIRM");
        String shown = confirmDialog(activity.getSupportFragmentManager());
        assertEquals(activity.getString(2131755585) + "|" + activity.getString(R.string.msg_confirm_order_completed), shown);
        assertEquals(4, status(no));
    }

    @Test
    public void j46_commentOnAReceivedOrder() {
        User user = CheckoutJobsTest.buyer("褚评价");
        String no = shippedOrder(user);
        assertTrue(StandIn.<SimpleResponse>await(o -> new OrderActionApiImpl().archiveOrder(no, o)).value.isSuccessful());
        OrderDetailActivity activity = detail(no);
        tap(activity, "ORDER_ACTION_COMMENT");
        waitForNextStartedActivity(activity, CommentActivity.class);
    }
}
