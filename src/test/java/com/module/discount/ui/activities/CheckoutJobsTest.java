/*
 * Walks the checkout flow on OrderConfirmActivity and the payment screens under Robolectric, with
 * orders and addresses kept by StandIn. Static helpers prepare each test: buyer logs the shop
 * owner in and adds a new default address, and cartCheckout prepares one product and opens the
 * confirm screen with no extras. choose selects a payment method by its view tag, and newestUnpaid
 * reads the resulting order back through OrderWrapperApiImpl. Tests confirm, capture the started
 * screen or the toast, and compare the stored order with what was chosen.
 */
package com.module.discount.ui.activities;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.RadioGroup;

import org.robolectric.RuntimeEnvironment;

import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Address;
import com.module.discount.data.bean.OrderWrapper;
import com.module.discount.data.bean.PayInfo;
import com.module.discount.data.bean.PreOrder;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.User;
import com.module.universal.dialog.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.discount.api.AddressEditRepository;
import app.discount.api.OrderWrapperApiImpl;
import app.discount.api.SmsCodeRepository;
import app.discount.api.SternProductApiImpl;

import static com.module.discount.Screens.alertDialog;
import static com.module.discount.Screens.click;
import static com.module.discount.Screens.galleryPhoto;
import static com.module.discount.Screens.list;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.toastAfter;
import static com.module.discount.Screens.waitForNextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A7 checkout and payment (J35-J41) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    /** Logs the shop owner in and gives him a new default address named after the receiver. */
    static User buyer(String receiver) {
        return withAddress(StandIn.login(StandIn.SHOP_OWNER), receiver);
    }

    /** Gives the logged-in user a new default address named after the receiver. */
    static User withAddress(User user, String receiver) {
        Address a = new Address();
        a.receiverName = receiver;
        a.receiverPhone = "13700000000";
        a.receiverProvince = "广东省";
        a.receiverCity = "深圳市";
        a.receiverDistrict = "南山区";
        a.receiverAddress = "科技园1号";
        // setDefault(1) makes this the default address, which j37 relies on when it skips the
        // default receiver's row.
        a.setDefault(1);
        // A failed save stops the test here instead of surfacing later as a missing-address toast.
        assertTrue(StandIn.<SimpleResponse>await(o -> new AddressEditRepository().saveAddress(user.getId(), a, o)).value.isSuccessful());
        return user;
    }

    /** A whole-lot product (tail type 1, in stock, on sale), found by the search. */
    static Product product() {
        return StandIn.<List<Product>>await(o -> new SternProductApiImpl().fetchSternProducts("电源", o)).value.get(0);
    }

    /** Puts one product into the user's cart and opens the confirm screen as the cart's "Buy" does. */
    static OrderConfirmActivity cartCheckout(User user) {
        // The SmsCodeRepository.sendSmsCode call with the user id, the searched product id and 2
        // must succeed first; the screen is then built with no extras and awaited until its
        // product adapter has rows.
        assertTrue(StandIn.<SimpleResponse>await(o -> new SmsCodeRepository().sendSmsCode(user.getId(), product().getId(), 2, o)).value.isSuccessful());
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class).setup().get();
        assertTrue("pre-order shown", StandIn.idleUntil(() -> activity.productAdapter.getItemCount() > 0));
        return activity;
    }

    static void choose(OrderConfirmActivity activity, String payTag) {
        // Payment options are found by tag: the tests use "1" with Alipay, "2" with WeChat and "3"
        // for the choice that shows the account info view and is stored as payment type 3.
        click(activity.mPaymentMethodGroup.findViewWithTag(payTag));
    }

    /** The newest unpaid shop order of the user, through the app's order list repository. */
    static OrderWrapper newestUnpaid(User user) {
        // Page 1 is requested and its first entry taken, so this must run after an order has been
        // submitted.
        return StandIn.<List<OrderWrapper>>await(o -> new OrderWrapperApiImpl().fetchOrderWrappers(user.getId(), 1, o)).value.get(0);
    }

    @Test
    public void j35_checkOutTheCart() {
        User user = buyer("王收货");
        OrderConfirmActivity activity = cartCheckout(user);
        String id = product().getId();
        int at = 0;
        // The adapter holds rows other than PreOrder.Item, so the index walks to the first item
        // whose product id matches; that adapter index is also the row position read below.
        while (!(activity.productAdapter.getItem(at) instanceof PreOrder.Item) || !id.equals(((PreOrder.Item) activity.productAdapter.getItem(at)).getProductId())) {
            at++;
        }
        TextView tailType = row(list(activity.mProductList), at).findViewById(R.id.txtOrderTailType);
        assertEquals("whole lot", activity.getString(R.string.text_packed), tailType.getText().toString());
        // The reduction row's visibility must follow its text: visible when non-empty, gone when
        // empty.
        assertEquals("reduction row", activity.mFullReductionText.length() > 0 ? View.VISIBLE : View.GONE, activity.mFullReductionView.getVisibility());
        // With the starting choice the account info view is hidden, and choosing "3" must show it.
        assertEquals("WeChat checked", View.GONE, activity.mAccountInfoView.getVisibility());
        choose(activity, "3");
        assertEquals(View.VISIBLE, activity.mAccountInfoView.getVisibility());
        click(activity.findViewById(R.id.confirm_button));
        Intent next = waitForNextStartedActivity(activity, PaymentCompleteActivity.class);
        PayInfo info = next.getParcelableExtra(PaymentCompleteActivity.EXTRA_PAY_INFO);
        // Both the payment type handed to PaymentCompleteActivity and the one stored on the shop
        // order must be 3, the tag chosen above.
        assertEquals(3, info.getPaymentType());
        OrderWrapper order = newestUnpaid(user);
        assertEquals(info.getOrderNo(), order.getOrderNo());
        assertEquals(3, order.shopOrder.getPaymentType());
    }

    @Test
    public void j35_submitWithoutAddressAsksForOne() {
        // A new user: the seed users may have addresses from other tests.
        String phone = "13600000035";
        // A freshly registered user has no address, and the buy-now extras are passed directly, so
        // no cart setup is needed.
        StandIn.register(phone, "secret123");
        Intent intent = new Intent().putExtra(OrderConfirmActivity.EXTRA_ID, product().getId()).putExtra(OrderConfirmActivity.EXTRA_NUMBER, 1).putExtra(OrderConfirmActivity.EXTRA_FROM, 2);
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        assertTrue(StandIn.idleUntil(() -> activity.productAdapter.getItemCount() > 0));
        // toastAfter runs the click and returns the toast it raised; without an address the screen
        // must answer with this prompt.
        String toast = toastAfter(() -> click(activity.findViewById(R.id.confirm_button)));
        assertEquals(activity.getString(2131755643), toast);
    }

    @Test
    public void j36_buyOneProductNow() {
        User user = buyer("李收货");
        Product product = product();
        // Quantity 2 sent in EXTRA_NUMBER must reach the stored order item, checked at the end.
        Intent intent = new Intent().putExtra(OrderConfirmActivity.EXTRA_ID, product.getId()).putExtra(OrderConfirmActivity.EXTRA_NUMBER, 2).putExtra(OrderConfirmActivity.EXTRA_FROM, 2);
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        assertTrue("pre-order shown", StandIn.idleUntil(() -> activity.productAdapter.getItemCount() > 0));
        choose(activity, "3");
        click(activity.findViewById(R.id.confirm_button));
        PayInfo info = waitForNextStartedActivity(activity).getParcelableExtra(PaymentCompleteActivity.EXTRA_PAY_INFO);
        OrderWrapper order = newestUnpaid(user);
        assertEquals(info.getOrderNo(), order.getOrderNo());
        assertEquals(product.getId(), order.shopOrderItems.get(0).getProductId());
        assertEquals(2, order.shopOrderItems.get(0).getQuantity());
    }

    @Test
    public void j37_pickAnotherAddressAtCheckout() {
        User user = buyer("赵默认");
        OrderConfirmActivity confirm = cartCheckout(user);
        click(confirm.findViewById(R.id.address_change_view));
        Intent choice = waitForNextStartedActivity(confirm);
        assertTrue(choice.getBooleanExtra(AddressesActivity.CHOICE_EXTRA_KEY, false));
        AddressesActivity addresses = Robolectric.buildActivity(AddressesActivity.class, choice).setup().get();
        assertTrue(StandIn.idleUntil(() -> addresses.adapter.getItemCount() > 1));
        // The non-default address is picked: if row 0 holds the receiver set by buyer, row 1 is
        // taken, else row 0.
        int pick = addresses.adapter.getItem(0).getReceiverName().equals("赵默认") ? 1 : 0;
        Address picked = addresses.adapter.getItem(pick);
        click(row(addresses.mAddressList.getRecyclerView(), pick));
        // Picking a row in AddressesActivity must update the confirm screen that started it, and
        // the submitted order must carry the same receiver.
        assertEquals(picked.getReceiverName(), confirm.mAddressNameText.getText().toString());
        choose(confirm, "3");
        click(confirm.findViewById(R.id.confirm_button));
        waitForNextStartedActivity(confirm);
        OrderWrapper order = newestUnpaid(user);
        assertEquals(picked.getReceiverName(), order.getReceiverName());
    }

    @Test
    public void j38_payWithAlipay() {
        User user = buyer("钱支付宝");
        Application app = RuntimeEnvironment.getApplication();
        // Storage and phone-state permissions are granted here, so this path runs without the
        // rationale dialog that j38_refusedPermissionsStopAlipay covers.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        OrderConfirmActivity activity = cartCheckout(user);
        choose(activity, "1");
        String unpaid = toastAfter(() -> click(activity.findViewById(R.id.confirm_button)));
        assertNotNull("Alipay answered", unpaid);
        // The first confirm creates the order but must not report payment_success while the order
        // is still unpaid.
        assertTrue(!activity.getString(R.string.payment_success).equals(unpaid));
        // Marking the newest unpaid order paid on the StandIn server lets the second confirm
        // report payment_success and move on to PaymentCompleteActivity.
        StandIn.server().markOrderPaid(newestUnpaid(user).getOrderNo());
        String paid = toastAfter(() -> click(activity.findViewById(R.id.confirm_button)));
        assertEquals(activity.getString(R.string.payment_success), paid);
        waitForNextStartedActivity(activity, PaymentCompleteActivity.class);
    }

    @Test
    public void j38_refusedPermissionsStopAlipay() {
        // No permissions are granted here, so confirming with Alipay brings up the appcompat
        // rationale dialog, and refusing it must toast permission_required_message.
        OrderConfirmActivity activity = cartCheckout(buyer("钱拒绝"));
        choose(activity, "1");
        click(activity.findViewById(R.id.confirm_button));
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog));
        androidx.appcompat.app.AlertDialog rationale = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        String toast = toastAfter(() -> click(rationale.getButton(DialogInterface.BUTTON_NEGATIVE)));
        assertEquals(activity.getString(R.string.permission_required_message), toast);
    }

    @Test
    public void j39_payWithWeChat() {
        User user = buyer("孙微信");
        OrderConfirmActivity activity = cartCheckout(user);
        choose(activity, "2");
        String unpaid = toastAfter(() -> click(activity.findViewById(R.id.confirm_button)));
        // No WeChat app is present, so the first confirm toasts error_not_install_wechat; the rest
        // mirrors the Alipay test.
        assertEquals(activity.getString(R.string.error_not_install_wechat), unpaid);
        StandIn.server().markOrderPaid(newestUnpaid(user).getOrderNo());
        String paid = toastAfter(() -> click(activity.findViewById(R.id.confirm_button)));
        assertEquals(activity.getString(R.string.payment_success), paid);
        waitForNextStartedActivity(activity, PaymentCompleteActivity.class);
    }

    @Test
    public void j40_uploadTransferVoucher() throws Exception {
        User user = buyer("周转账");
        OrderConfirmActivity confirm = cartCheckout(user);
        choose(confirm, "3");
        click(confirm.findViewById(R.id.confirm_button));
        waitForNextStartedActivity(confirm);
        // getShopOrderNo, not getOrderNo, is what the voucher screen takes as EXTRA_ORDER_NO.
        String orderNo = newestUnpaid(user).getShopOrderNo();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Intent intent = new Intent().putExtra(PaymentVoucherActivity.EXTRA_TYPE, 1).putExtra(PaymentVoucherActivity.EXTRA_ORDER_NO, orderNo);
        PaymentVoucherActivity activity = Robolectric.buildActivity(PaymentVoucherActivity.class, intent).setup().get();
        // Uploading before a picture is chosen must be refused with the input_pay_voucher_dialog
        // toast.
        assertEquals(activity.getString(R.string.input_pay_voucher_dialog), toastAfter(() -> click(activity.findViewById(R.id.btnUpload))));

        click(activity.findViewById(R.id.ivVoucher));
        AlertDialog source = alertDialog(activity.getSupportFragmentManager());
        // The dialog's view exists only after the fragment is created, so the wait precedes the
        // radio check that starts the picker.
        StandIn.idleUntil(() -> source.getView() != null);
        ((RadioGroup) source.getView().findViewById(R.id.radioGroup)).check(R.id.radioQuestion);
        Intent pick = waitForNextStartedActivity(activity);
        // The picker result is supplied by hand with a file Uri from galleryPhoto, after which the
        // upload must succeed.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(galleryPhoto("voucher.jpg"))));
        assertEquals(activity.getString(R.string.order_voucher_success_message), toastAfter(() -> click(activity.findViewById(R.id.btnUpload))));
    }

    @Test
    public void j41_seeThePaymentResult() {
        // The PayInfo is built directly with TYPE_PAYMENT, payment type 3, order number NO123 and
        // amount 640.00, so no checkout run is needed first.
        PayInfo info = PayInfo.obtain(PayInfo.TYPE_PAYMENT, 3, "NO123", "640.00");
        Intent intent = new Intent().putExtra(PaymentCompleteActivity.EXTRA_PAY_INFO, info);
        PaymentCompleteActivity activity = Robolectric.buildActivity(PaymentCompleteActivity.class, intent).setup().get();
        assertTrue(activity.mPaymentText.getText().toString().contains("640"));
        assertEquals(activity.getString(R.string.tip_fill_gift_card), activity.mCompletedText.getText().toString());
        click(activity.findViewById(R.id.btnCheckOrder));
        Intent orders = waitForNextStartedActivity(activity, OrdersActivity.class);
        // OrdersActivity must open at position 1; the default of -1 makes a missing extra fail the
        // assert.
        assertEquals(1, orders.getIntExtra("INTENT_POSITION", -1));
    }
}
