/*
 * Tests that join a crowd funding from the order confirmation screen and cancel a crowd funding
 * deposit order from the orders list. crowdFunding always takes the first listing from
 * HomeService, and depositOrder searches the user's crowd funding orders by deposit number. Both
 * tests therefore act on the same listing and check the outcome against the server. Buyers come
 * from CheckoutJobsTest.buyer, and j48 relies on the buyer already having a default address.
 * crowdFundingPage and find search the fragment tree depth-first, because the list fragment may
 * sit inside a child fragment manager.
 */
package com.module.discount.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.bean.Address;
import com.module.discount.data.bean.CrowdFunding;
import com.module.discount.data.bean.CrowdFundingOrder;
import com.module.discount.data.bean.CrowdFundingSimpleOrder;
import com.module.discount.data.bean.PayInfo;
import com.module.discount.data.bean.User;
import com.module.discount.ui.fragments.CrowdFundingOrdersFragment;
import com.module.universal.dialog.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.discount.api.AddressListRepository;
import app.discount.api.CrowdFundingRepository;
import app.discount.api.HomeService;
import app.discount.api.OrderApiImpl;

import static com.module.discount.Screens.alertDialog;
import static com.module.discount.Screens.click;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.waitForNextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A9 crowd funding (J47-J48) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CrowdFundingJobsTest {

    static CrowdFunding crowdFunding() {
        // get(0) throws if the server lists no crowd fundings.
        return StandIn.<List<CrowdFunding>>await(new HomeService()::listCrowdFunding).value.get(0);
    }

    static CrowdFundingOrder depositOrder(User user, String depositNo) {
        // Scans every crowd funding order of the user. It throws AssertionError when none has the
        // given deposit number.
        for (CrowdFundingOrder o : StandIn.<List<CrowdFundingOrder>>await(c -> new CrowdFundingRepository().getCrowdFundingOrders(user.getId(), c)).value) {
            if (depositNo.equals(o.getDepositOrderNo())) {
                return o;
            }
        }
        throw new AssertionError("no deposit order " + depositNo);
    }

    @Test
    public void j47_joinACrowdFunding() {
        User user = CheckoutJobsTest.buyer("蒋众筹");
        CrowdFunding cf = crowdFunding();
        // Opens order confirmation for two slices of the listing, with EXTRA_FROM set to 3.
        Intent intent = new Intent().putExtra(OrderConfirmActivity.EXTRA_ID, cf.getId()).putExtra(OrderConfirmActivity.EXTRA_NUMBER, 2).putExtra(OrderConfirmActivity.EXTRA_FROM, 3);
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        assertTrue("deposit shown", StandIn.idleUntil(() -> activity.mDepositAmountView.getVisibility() == View.VISIBLE));
        // The expected deposit is quantity × slice price × deposit percentage. For example, a
        // slice price of 100 and a percentage of 0.1 give 20.0, so the shown text must start with
        // "20".
        double deposit = 2 * cf.getSingleSlicePrice() * cf.getDepositPercentage();
        assertTrue(activity.mDepositAmountText.getText().toString().startsWith(String.valueOf((int) deposit)));
        // Picks payment option "3" with the checkout test's helper before confirming.
        CheckoutJobsTest.choose(activity, "3");
        click(activity.findViewById(R.id.confirm_button));
        // The PayInfo comes from the next started activity's extras. Its order number is a deposit
        // number, which depositOrder then looks up.
        PayInfo info = waitForNextStartedActivity(activity).getParcelableExtra(PaymentCompleteActivity.EXTRA_PAY_INFO);
        assertEquals(PayInfo.TYPE_DEPOSIT, info.getType());
        assertEquals(2, depositOrder(user, info.getOrderNo()).getProductVo().getQuantity());
    }

    @Test
    public void j48_cancelACrowdFundingOrder() {
        User user = CheckoutJobsTest.buyer("韩众筹");
        List<Address> addresses = StandIn.<List<Address>>await(o -> new AddressListRepository().loadAddresses(user.getId(), o)).value;
        String shippingId = addresses.stream().filter(Address::isDefault).findFirst().get().getId();
        // Creates the deposit order directly through OrderApiImpl, not through the UI, so the test
        // only exercises the list and the cancel flow.
        String no = StandIn.<CrowdFundingSimpleOrder>await(o -> new OrderApiImpl().fetchCrowdFundingSimpleOrder(user.getId(), shippingId, crowdFunding().getId(), 1, 2, o)).value.getCrowdFundingDepositOrderNo();

        // EXTRA_POSITION 4 opens the orders screen on the tab at index 4.
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class, new Intent().putExtra(OrdersActivity.EXTRA_POSITION, 4)).setup().get();
        CrowdFundingOrdersFragment page = crowdFundingPage(activity);
        assertTrue(StandIn.idleUntil(() -> page.adapter.getItemCount() > 0));
        int position = 0;
        // The loop stops at the last row. If the order is missing, the checks below fail on that
        // row instead of reading past the end.
        while (position < page.adapter.getItemCount() - 1 && !no.equals(page.adapter.getItem(position).getDepositOrderNo())) {
            position++;
        }
        View row = row(page.mOrderList.getRecyclerView(), position);
        CrowdFundingOrder order = page.adapter.getItem(position);
        // The row must show the unit price followed by " × 1".
        assertEquals("单价¥" + order.getProductVo().getPrice() + " × 1", ((TextView) row.findViewById(R.id.text_product_price_info)).getText().toString());
        // The countdown text must use the first value of getDifferentTime() as the number of days
        // left.
        assertEquals("剩余天数：" + order.getDifferentTime().first + "天", ((TextView) row.findViewById(R.id.text_countdown)).getText().toString());
        click(row.findViewById(R.id.button_second_action));
        // The cancel confirmation is looked up in the page's child fragment manager, not the
        // activity's.
        AlertDialog dialog = alertDialog(page.getChildFragmentManager());
        assertEquals(activity.getString(R.string.message_order_cancel), dialog.controller.messageView.getText().toString());
        click(dialog.controller.positiveButton);
        // Waits until the server reports deposit status 0 for this order after the dialog is
        // confirmed.
        assertTrue(StandIn.idleUntil(() -> depositOrder(user, no).getDepositOrderStatus() == 0));
    }

    static CrowdFundingOrdersFragment crowdFundingPage(OrdersActivity activity) {
        // The wait's result is ignored. If the fragment never appears, this returns null and the
        // caller fails on first use.
        StandIn.idleUntil(() -> find(activity.getSupportFragmentManager().getFragments()) != null);
        return find(activity.getSupportFragmentManager().getFragments());
    }

    /**
     * Depth-first search that returns the first CrowdFundingOrdersFragment found, or null. It
     * descends only into added fragments, because getChildFragmentManager throws
     * IllegalStateException on a fragment that is not attached.
     */
    private static CrowdFundingOrdersFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof CrowdFundingOrdersFragment) {
                return (CrowdFundingOrdersFragment) f;
            }
            CrowdFundingOrdersFragment child = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
