/*
 * Robolectric tests for the salesman's extension screens: the dashboard totals, withdrawing
 * commission, the orders of invited customers and second-level customers with their monthly
 * amounts. invitedCustomer registers a new user through a direct HTTP post that carries an
 * inviter's code, and ShopManagementJobsTest.placeOrder gives that user orders. openDashboard then
 * logs in as the salesman and opens ExtensionActivity. Each test compares the screens with values
 * read straight from SalesmanApi, so expected and shown figures come from the same server state.
 */
package com.module.discount.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.bean.ExtensionCustomer;
import com.module.discount.data.bean.ShopOrder;
import com.module.discount.data.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import alderio.SalesmanApi;
import app.discount.api.UserApiImpl;
import app.util.StringUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.module.discount.Screens.alertDialog;
import static com.module.discount.Screens.assertToast;
import static com.module.discount.Screens.click;
import static com.module.discount.Screens.nextStartedActivity;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.trailingNumber;
import static com.module.discount.Screens.type;
import static com.module.discount.StandIn.api;
import static com.module.discount.ui.activities.ShopManagementJobsTest.placeOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** A18: the salesman's extension screens, logged in as the seeded salesman (invitation code S1001). */
@RunWith(RobolectricTestRunner.class)
public class ExtensionJobsTest {
    /**
     * Seeds the phone counter with a number from 10000000 to 49999999 when nanoTime is not
     * negative, so "137" plus it gives an eleven-digit number. A remainder of 1234567 gives
     * 11234567, and the first phone is then 13711234568. Each call takes the next number, so
     * phones differ within a run and between runs.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 40000000) + 10000000);

    /**
     * A new user who registered with an inviter's code (password 123456). The app's register form has no
     * invitation field, so this posts the registration the way an invitation page would.
     */
    static JsonObject invitedCustomer(String inviterCode) throws Exception {
        // incrementAndGet gives each call its own phone, so one test can register several
        // customers.
        String phone = "137" + PHONES.incrementAndGet();
        // fetchUserToken runs for the new phone before the form is built, and the form then takes
        // the code that StandIn.server().sentCode reports for that phone; the two calls must stay
        // in this order.
        StandIn.<String>await(o -> new UserApiImpl().fetchUserToken(phone, o));
        FormBody form = new FormBody.Builder().add("mobile", phone).add("code", StandIn.server().sentCode(phone))
                .add("password", "123456").add("invitationPeopleCode", inviterCode).build();
        // The path is appended straight to the discount.api.url property, so that value must end
        // with a slash.
        Request request = new Request.Builder().url(System.getProperty("discount.api.url") + "mzzkd/userApp/user_register_app.do").post(form).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // Returns only the data object of the reply; callers read its phone, id and
            // invitationCode fields. try-with-resources closes the response after the body has
            // been read.
            return new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /**
     * Logs in as the salesman first, then waits until refreshing has stopped and at least one
     * customer row is listed.
     */
    private static ExtensionActivity openDashboard() {
        StandIn.login(StandIn.SALESMAN);
        ExtensionActivity activity = Robolectric.buildActivity(ExtensionActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> !activity.mRefreshLayout.isRefreshing() && activity.customersAdapter.getItemCount() > 0));
        return activity;
    }

    /**
     * Scans the customer adapter's items for the id and throws an AssertionError if none matches,
     * so the test fails with the missing id.
     */
    private static int positionOf(ExtensionActivity activity, String customerId) {
        List<ExtensionCustomer> customers = activity.customersAdapter.items;
        for (int i = 0; i < customers.size(); i++) {
            if (customers.get(i).getId().equals(customerId)) {
                return i;
            }
        }
        throw new AssertionError("customer not listed: " + customerId);
    }

    @Test
    public void j82_salesmanDashboard() throws Exception {
        // The new customer is invited with the code S1001, so orders it places count for the
        // salesman.
        String phone = invitedCustomer("S1001").get("phone").getAsString();
        placeOrder(phone, StandIn.SHOP_OWNER, 4);
        placeOrder(phone, StandIn.SHOP_OWNER, 2);
        ExtensionActivity activity = openDashboard();
        // login is called again only to get the salesman's User and its id for the API calls
        // below.
        User salesman = StandIn.login(StandIn.SALESMAN);
        String commission = api(SalesmanApi.class).getSalesmanMoney(salesman.getId()).blockingFirst().getResult();
        // The wait's result is ignored, and the assertEquals after it reports both texts if the
        // amount never matches.
        StandIn.idleUntil(() -> StringUtils.formatMoney(commission).contentEquals(activity.mWithdrawAmountText.getText()));
        assertEquals(StringUtils.formatMoney(commission), activity.mWithdrawAmountText.getText().toString());
        // Lower bounds rather than exact counts, since other tests may have placed orders for the
        // salesman as well.
        assertTrue(trailingNumber(activity.mOrderToadyText) >= 2);
        assertTrue(trailingNumber(activity.mOrderPendingShipText) >= 1);
        click(activity.mOrderCompletedText);
        Intent completed = nextStartedActivity(activity, ShopOrdersActivity.class);
        assertEquals(11, completed.getIntExtra("INTENT_STATUS", -1));
        assertEquals(12, completed.getIntExtra("INTENT_FROM_WHERE", -1));
        // The list is opened from the started intent, so it receives the same extras checked
        // above.
        ShopOrdersActivity list = Robolectric.buildActivity(ShopOrdersActivity.class, completed).setup().get();
        assertTrue("the completed order listed", StandIn.idleUntil(() -> list.adapter.getItemCount() >= 1));
    }

    @Test
    public void j82_withdrawWithoutCommissionIsRefused() throws Exception {
        String phone = invitedCustomer("S1001").get("phone").getAsString();
        // Logs in as a user with no commission; the refusal must be shown as the
        // R.string.error_share toast.
        StandIn.login(phone);
        ExtensionActivity activity = Robolectric.buildActivity(ExtensionActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> !activity.mRefreshLayout.isRefreshing()));
        click(activity.mWithdrawBtn);
        assertToast(activity.getString(R.string.error_share));
    }

    @Test
    public void j83_withdrawCommission() throws Exception {
        placeOrder(invitedCustomer("S1001").get("phone").getAsString(), StandIn.SHOP_OWNER, 4);
        User salesman = StandIn.login(StandIn.SALESMAN);
        // A code is sent to the salesman's phone before the card is added, and sentCode then
        // supplies it to addSalesmanBankCard.
        api(SalesmanApi.class).sendSalesmanPhoneCode(StandIn.SALESMAN).blockingFirst();
        api(SalesmanApi.class).addSalesmanBankCard(salesman.getId(), "王小明", "6217000011112222333", "建设银行", StandIn.SALESMAN,
                StandIn.server().sentCode(StandIn.SALESMAN)).blockingFirst();
        // Counts the withdraw records before the withdrawal, so the last assertion can expect
        // exactly one more.
        int records = api(SalesmanApi.class).getSalesmanWithdrawList(salesman.getId()).blockingFirst().getResult().size();
        ExtensionActivity dashboard = openDashboard();
        String commission = api(SalesmanApi.class).getSalesmanMoney(salesman.getId()).blockingFirst().getResult();
        assertTrue(StandIn.idleUntil(() -> StringUtils.formatMoney(commission).contentEquals(dashboard.mWithdrawAmountText.getText())));
        click(dashboard.mWithdrawBtn);
        Intent next = nextStartedActivity(dashboard, WithdrawActivity.class);
        // The dashboard passes the commission text unchanged as INTENT_AMOUNT.
        assertEquals(commission, next.getStringExtra("INTENT_AMOUNT"));
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, next).setup().get();
        click(withdraw.findViewById(R.id.btn_withdraw_all));
        // The withdraw-all button copies that amount into the money field.
        assertEquals(withdraw.getIntent().getStringExtra("INTENT_AMOUNT"), withdraw.mMoneyEdit.getText().toString());
        type(withdraw.mPhoneEdit, StandIn.SALESMAN);
        click(withdraw.mBtnCode);
        // The code button turns disabled once the code has been requested.
        assertTrue("code button counts down", StandIn.idleUntil(() -> !withdraw.mBtnCode.isEnabled()));
        type(withdraw.mVerificationView, StandIn.server().sentCode(StandIn.SALESMAN));
        click(withdraw.findViewById(R.id.btn_my_bank_card));
        BankCardsJobsTest.pickFirstCard(withdraw);
        // The withdrawing message must be up after the card is picked.
        assertEquals(withdraw.getString(R.string.loading_withdrawing), alertDialog(withdraw.getSupportFragmentManager()).controller.messageView.getText().toString());
        // The server must hold exactly one more withdraw record than before.
        assertEquals(records + 1, api(SalesmanApi.class).getSalesmanWithdrawList(salesman.getId()).blockingFirst().getResult().size());
    }

    @Test
    public void j84_ordersOfMyCustomers() throws Exception {
        String no = placeOrder(invitedCustomer("S1001").get("phone").getAsString(), StandIn.SHOP_OWNER, 2);
        ExtensionActivity dashboard = openDashboard();
        click(dashboard.mOrderPendingShipText);
        ShopOrdersActivity orders = Robolectric.buildActivity(ShopOrdersActivity.class, nextStartedActivity(dashboard, ShopOrdersActivity.class)).setup().get();
        assertTrue(StandIn.idleUntil(() -> orders.adapter.getItemCount() > 0));
        int position = 0;
        // Walks the adapter until the order number matches; the loop goes by position and stops at
        // the first match.
        while (!no.equals(((ShopOrder) orders.adapter.getItem(position)).getShopOrderNo())) {
            position++;
        }
        click(row(orders.mOrderList.getRecyclerView(), position));
        ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class, nextStartedActivity(orders, ShopOrderDetailActivity.class)).setup().get();
        // Only the first six characters of the number are matched, so the number must be at least
        // six characters long for substring not to throw.
        assertTrue(StandIn.idleUntil(() -> detail.mOrderNoText.getText().toString().contains(no.substring(0, 6))));
        // The confirm button must not be visible on this detail screen.
        assertNotEquals(View.VISIBLE, detail.mBtnConfirm.getVisibility());
    }

    @Test
    public void j85_secondLevelCustomersAndMonthlyAmounts() throws Exception {
        JsonObject first = invitedCustomer("S1001");
        // The second customer registers with the first customer's invitation code, so it is a
        // second-level customer of the salesman.
        JsonObject second = invitedCustomer(first.get("invitationCode").getAsString());
        placeOrder(second.get("phone").getAsString(), StandIn.SHOP_OWNER, 2);
        ExtensionActivity dashboard = openDashboard();
        // The first customer's row is found by id, since its position among the salesman's
        // customers can vary.
        View customer = row(dashboard.mCustomerList, positionOf(dashboard, first.get("id").getAsString()));
        click(customer.findViewById(R.id.button_remind_action));
        SubordinateExtensionActivity subordinates = Robolectric.buildActivity(SubordinateExtensionActivity.class, nextStartedActivity(dashboard, SubordinateExtensionActivity.class)).setup().get();
        // The first customer has invited exactly one user, the second customer.
        assertTrue(StandIn.idleUntil(() -> subordinates.adapter.getItemCount() == 1));
        click(row(subordinates.mCustomerList.getRecyclerView(), 0));
        SubordinateCustomerAmountActivity amounts = Robolectric.buildActivity(SubordinateCustomerAmountActivity.class, nextStartedActivity(subordinates, SubordinateCustomerAmountActivity.class)).setup().get();
        assertTrue(StandIn.idleUntil(() -> amounts.adapter.getItemCount() == 1));
        TextView sum = row(amounts.mAmountList.getRecyclerView(), 0).findViewById(R.id.subordinate_amount_value);
        // The expected sum is the formatted monthSumPayment of the first entry the API returns for
        // the second customer.
        String month = api(SalesmanApi.class).getTwoSalesmanOrderMoney(second.get("id").getAsString()).blockingFirst().getResult().get(0).getMonthSumPayment();
        assertEquals(StringUtils.formatMoney(month), sum.getText().toString());
    }
}
