/*
 * Tests for the credit line against the server: applying through the form, tracking the approved
 * application, viewing the quota, listing credit bills and repaying one. The helpers set up state
 * through the app's repositories, not the UI. creditUser logs in the second shop owner, submits an
 * application only if none exists, and has the server approve QUOTA. buyOnCredit, which needs
 * creditUser's approval first, saves a default address, requests an SMS code and fetches an order
 * detail with credit flags. It then returns the shop order number of the last bill listed.
 * creditOrders fetches the bills again on every call, so each assertion sees the server's state at
 * that moment.
 */
package com.module.discount.ui.activities;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Address;
import com.module.discount.data.bean.CreditApplyInfo;
import com.module.discount.data.bean.CreditBondsman;
import com.module.discount.data.bean.CreditOrder;
import com.module.discount.data.bean.OrderDetail;
import com.module.discount.data.bean.PayInfo;
import com.module.discount.data.bean.User;
import com.module.discount.ui.fragments.CreditOrdersFragment;
import com.module.discount.ui.fragments.dialog.CreditBondsmanSelectorDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.discount.api.AddressEditRepository;
import app.discount.api.AddressListRepository;
import app.discount.api.CreditApplyInfoRepository;
import app.discount.api.CreditApplySubmitRepository;
import app.discount.api.CreditBondsmanRepository;
import app.discount.api.CreditOrderRepository;
import app.discount.api.OrderApiImpl;
import app.discount.api.SmsCodeRepository;

import static com.module.discount.Screens.click;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.toastAfter;
import static com.module.discount.Screens.type;
import static com.module.discount.Screens.waitForNextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A10 credit line (J49-J53) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CreditJobsTest {
    /**
     * The approved amount. j51 compares String.valueOf(QUOTA), which is "5000.0", with the screen
     * text, so the screen must show exactly that string.
     */
    private static final double QUOTA = 5000;

    /** The second shop owner, with an approved credit line of QUOTA (applied through the app's repository once). */
    static User creditUser() {
        // Login returns the User whose id keys every repository call below.
        User user = StandIn.login(StandIn.SECOND_SHOP_OWNER);
        // An application is submitted only when the repository returns null. Repeated calls in one
        // run therefore do not submit twice, while the approval below is applied on every call.
        if (StandIn.<CreditApplyInfo>await(o -> new CreditApplyInfoRepository().getCreditApplyInfo(user.getId(), o)).value == null) {
            CreditApplyInfo info = new CreditApplyInfo();
            info.setApplicant("李经理");
            info.setApplicantID("440300199001011234");
            info.setPhone(StandIn.SECOND_SHOP_OWNER);
            info.setContactCompany("深圳晶鼎光电有限公司");
            // Uses the first guarantor of the first group. This throws if the server lists no
            // groups or an empty first group.
            info.setGuaranteeLbsId(StandIn.<List<CreditBondsman>>await(new CreditBondsmanRepository()::getBondsmen).value.get(0).getDataList().get(0).getId());
            // Asserting success stops setup at once if the submit is refused, instead of failing
            // later at approval.
            assertTrue(StandIn.<SimpleResponse>await(o -> new CreditApplySubmitRepository().submitCreditApply(user.getId(), info, o)).value.isSuccessful());
        }
        // Approval is applied on every call, so each test starts with the quota set to QUOTA.
        StandIn.server().approveCredit(user.getId(), QUOTA);
        return user;
    }

    /** Buys one product with the credit line; returns the shop order number. */
    static String buyOnCredit(User user) {
        // The address is saved as the default, because the lookup below selects the default
        // address and the order needs its id.
        Address a = new Address();
        a.receiverName = "李经理";
        a.receiverPhone = StandIn.SECOND_SHOP_OWNER;
        a.receiverProvince = "广东省";
        a.receiverCity = "深圳市";
        a.receiverDistrict = "龙岗区";
        a.receiverAddress = "坂田街道8号";
        a.setDefault(1);
        StandIn.<SimpleResponse>await(o -> new AddressEditRepository().saveAddress(user.getId(), a, o));
        // Whether the save succeeded is not checked here. If no default address exists,
        // findFirst().get() throws NoSuchElementException.
        String shippingId = StandIn.<List<Address>>await(o -> new AddressListRepository().loadAddresses(user.getId(), o)).value
                .stream().filter(Address::isDefault).findFirst().get().getId();
        // The same value 2 is passed here and to the order request below.
        StandIn.<SimpleResponse>await(o -> new SmsCodeRepository().sendSmsCode(user.getId(), CheckoutJobsTest.product().getId(), 2, o));
        // The quota covers the whole order, so the server answers "paid" (status 6) without a number.
        StandIn.<OrderDetail>await(o -> new OrderApiImpl().fetchOrderDetailByFlags(user.getId(), shippingId, false, true, 2, o));
        List<CreditOrder> bills = creditOrders(user);
        // The last bill in the list is taken as the one just created, which assumes the server
        // returns bills in creation order.
        return bills.get(bills.size() - 1).getRepaymentOrderNo();
    }

    static List<CreditOrder> creditOrders(User user) {
        return StandIn.<List<CreditOrder>>await(o -> new CreditOrderRepository().getCreditOrders(user.getId(), o)).value;
    }

    @Test
    public void j49_applyForACreditLine() {
        StandIn.login(StandIn.SALESMAN);
        CreditApplyActivity activity = Robolectric.buildActivity(CreditApplyActivity.class).setup().get();
        type(activity.mNameEdit, "王小明");
        type(activity.mIdentifyEdit, "440300199202023456");
        type(activity.mPhoneEdit, StandIn.SALESMAN);
        type(activity.mCompanyEdit, "深圳光彩显示有限公司");
        click(activity.mAgreementChecker);
        // toastAfter runs the click and returns the toast text it produced. The expected strings
        // below are looked up by raw resource id.
        String incomplete = toastAfter(() -> click(activity.findViewById(R.id.applyBtn)));
        assertEquals(activity.getString(2131755563), incomplete);

        click(activity.mBondsmanText);
        // Waits until the guarantor dialog exists under tag "bondsman" and its child list has
        // rows. bondsmen returns null until then, so it is null-checked first.
        assertTrue(StandIn.idleUntil(() -> bondsmen(activity) != null && bondsmen(activity).mChildList.getAdapter().getItemCount() > 0));
        List<CreditBondsman> cities = StandIn.<List<CreditBondsman>>await(new CreditBondsmanRepository()::getBondsmen).value;
        click(row(bondsmen(activity).mGroupList, 1));
        // After group row 1 is clicked, the child list must hold exactly the guarantors of the
        // second group, as fetched from the repository.
        assertEquals("the second city's guarantors only", cities.get(1).getDataList().size(), bondsmen(activity).mChildList.getAdapter().getItemCount());
        click(row(bondsmen(activity).mChildList, 0));
        // Choosing a guarantor must store a tag on the text view and show text, and the next
        // submit relies on both.
        assertTrue(activity.mBondsmanText.getTag() != null && activity.mBondsmanText.getText().length() > 0);
        String sent = toastAfter(() -> click(activity.findViewById(R.id.applyBtn)));
        assertEquals(activity.getString(2131755553), sent);
        waitForNextStartedActivity(activity, CreditApplyProgressActivity.class);
    }

    static CreditBondsmanSelectorDialog bondsmen(CreditApplyActivity activity) {
        // Returns null while no fragment with tag "bondsman" is shown.
        return (CreditBondsmanSelectorDialog) activity.getSupportFragmentManager().findFragmentByTag("bondsman");
    }

    @Test
    public void j50_trackTheApprovedApplication() {
        creditUser();
        CreditApplyProgressActivity activity = Robolectric.buildActivity(CreditApplyProgressActivity.class).setup().get();
        String go = activity.getString(R.string.credit_apply_to_indent);
        assertTrue(StandIn.idleUntil(() -> go.equals(activity.mBackBtn.getText().toString())));
        click(activity.mBackBtn);
        waitForNextStartedActivity(activity, UserCreditLineActivity.class);
    }

    @Test
    public void j51_viewMyCreditLine() {
        creditUser();
        UserCreditLineActivity activity = Robolectric.buildActivity(UserCreditLineActivity.class).setup().get();
        // Each poll advances the main looper by 500 ms, so work the screen posts with a delay runs
        // between checks.
        assertTrue(StandIn.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return String.valueOf(QUOTA).equals(activity.mCreditAmountText.getText().toString());
        }));
    }

    @Test
    public void j52_seeCreditBills() {
        User user = creditUser();
        String shopOrderNo = buyOnCredit(user);
        StandIn.server().markOrderPaid(creditOrders(user).stream().filter(c -> shopOrderNo.equals(c.getRepaymentOrderNo())).findFirst().get().getRepaymentNo());
        int bills = creditOrders(user).size();
        UserCreditOrdersActivity activity = Robolectric.buildActivity(UserCreditOrdersActivity.class).setup().get();
        CreditOrdersFragment page = (CreditOrdersFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_user_credit_orders);
        assertTrue(StandIn.idleUntil(() -> page.adapter.getItemCount() == bills));
        int position = 0;
        // The loop stops at the last row. If the order is missing, the status check then runs on
        // the last row and fails there instead of reading out of range.
        while (position < bills - 1 && !shopOrderNo.equals(page.adapter.getItem(position).getRepaymentOrderNo())) {
            position++;
        }
        View row = row(page.mOrderList, position);
        assertEquals("repaid", activity.getString(R.string.module_discount_repayment_status_paid), ((TextView) row.findViewById(R.id.statusTextView)).getText().toString());
        click(row);
        Intent detail = waitForNextStartedActivity(activity, OrderDetailActivity.class);
        assertEquals(shopOrderNo, detail.getStringExtra(OrderDetailActivity.EXTRA_SHOP_ORDER_NO));
    }

    @Test
    public void j53_repayACreditBill() {
        User user = creditUser();
        String shopOrderNo = buyOnCredit(user);
        CreditOrder bill = creditOrders(user).stream().filter(c -> shopOrderNo.equals(c.getRepaymentOrderNo())).findFirst().get();
        PayInfo info = PayInfo.obtain(PayInfo.TYPE_REPAYMENT, bill.getRepaymentNo(), String.valueOf(bill.getRepaymentMoney()));
        CreditRepaymentActivity activity = Robolectric.buildActivity(CreditRepaymentActivity.class,
                new Intent().putExtra(CreditRepaymentActivity.INTENT_PAY_INFO_KEY, info)).setup().get();
        // Only the integer part is compared as a prefix, so the check does not depend on how the
        // screen formats decimals.
        assertTrue(activity.mRepaymentAmountText.getText().toString().startsWith(String.valueOf(bill.getRepaymentMoney().intValue())));
        // The first click comes before any method is chosen, and its toast is compared by raw
        // resource id.
        String wechat = toastAfter(() -> click(activity.findViewById(R.id.paymentBtn)));
        assertEquals(activity.getString(2131755655), wechat);
        // With the method tagged "3" selected, the same button leads to the voucher screen instead
        // of a toast.
        click(activity.mRepaymentMethodGroup.findViewWithTag("3"));
        click(activity.findViewById(R.id.paymentBtn));
        Intent voucher = waitForNextStartedActivity(activity, PaymentVoucherActivity.class);
        assertEquals(bill.getRepaymentNo(), voucher.getStringExtra(PaymentVoucherActivity.EXTRA_ORDER_NO));
        assertEquals(PayInfo.TYPE_REPAYMENT, voucher.getIntExtra(PaymentVoucherActivity.EXTRA_TYPE, 0));
    }
}
