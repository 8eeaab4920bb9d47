/*
 * Checks bank-card binding and withdrawal records by mixing screens driven under Robolectric with
 * ShopApi calls made synchronously through blockingFirst. addShopCard and pickFirstCard are
 * package-visible helpers. openBinding reaches BankBindingActivity from the card list, opened with
 * an INTENT_FROM_WHERE value of 11 or 13. Each verification code is read back from the server for
 * SHOP_OWNER's phone, so the matching send call must come first.
 */
package com.module.discount.ui.activities;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.bean.BankCard;
import com.module.discount.ui.fragments.dialog.BankCardSelectorDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import alderio.ShopApi;
import app.util.StringUtils;

import static com.module.discount.Screens.assertToast;
import static com.module.discount.Screens.click;
import static com.module.discount.Screens.fragment;
import static com.module.discount.Screens.nextStartedActivity;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.type;
import static com.module.discount.StandIn.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A17: bank cards and withdrawal records, for the shop (from 11) and the user (13). */
@RunWith(RobolectricTestRunner.class)
public class BankCardsJobsTest {

    /** Adds a card to the first seeded shop (with the code sent to the owner's phone) and returns it. */
    static BankCard addShopCard() {
        // Logging in also returns the owner's shopId, which the card calls below need.
        String shopId = StandIn.login(StandIn.SHOP_OWNER).getShopId();
        // Sending the code first makes sure sentCode has a value for the owner's phone.
        api(ShopApi.class).sendShopBankCardPhoneCode(StandIn.SHOP_OWNER).blockingFirst();
        api(ShopApi.class).addShopBankCard(shopId, "陈光彩", "6222020200112233445", "工商银行", StandIn.SHOP_OWNER,
                StandIn.server().sentCode(StandIn.SHOP_OWNER)).blockingFirst();
        List<BankCard> cards = api(ShopApi.class).getShopBankCards(shopId).blockingFirst().getResult();
        // The newly added card is taken as the last one in the returned list.
        return cards.get(cards.size() - 1);
    }

    /** Taps the first card of the card picker the activity shows. */
    static void pickFirstCard(FragmentActivity activity) {
        // The test waits until the picker fragment exists and its adapter has cards before tapping
        // row 0.
        StandIn.idleUntil(() -> picker(activity) != null && picker(activity).mCardAdapter.getItemCount() > 0);
        click(row(picker(activity).mCardList.getRecyclerView(), 0));
    }

    private static BankCardSelectorDialog picker(FragmentActivity activity) {
        return fragment(activity, BankCardSelectorDialog.class);
    }

    /** From the card list (11 shop, 13 user with no card yet), whose add item shows whichever of data and menu comes first. */
    private static BankBindingActivity openBinding(int from) {
        StandIn.login(StandIn.SHOP_OWNER);
        BankCardsActivity cards = Robolectric.buildActivity(BankCardsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BankCardsActivity.class).putExtra("INTENT_FROM_WHERE", from)).setup().get();
        // The add item must become visible once the data has loaded.
        assertTrue("add item shown", StandIn.idleUntil(() -> cards.addMenuItem.isVisible()));
        // Rebuilding the menu after the data is in covers the other order, so both orders are
        // checked.
        cards.invalidateOptionsMenu();
        assertTrue("add item shown with the menu built after the data", StandIn.idleUntil(() -> cards.addMenuItem.isVisible()));
        cards.onOptionsItemSelected(cards.addMenuItem);
        return Robolectric.buildActivity(BankBindingActivity.class, nextStartedActivity(cards, BankBindingActivity.class)).setup().get();
    }

    @Test
    public void j80_addShopBankCard() {
        String shopId = StandIn.login(StandIn.SHOP_OWNER).getShopId();
        int before = api(ShopApi.class).getShopBankCards(shopId).blockingFirst().getResult().size();
        // Passing 11 opens the card list for the shop.
        BankBindingActivity binding = openBinding(11);
        type(binding.mAccountNameInput.getEditText(), "陈光彩");
        // The account number is typed with spaces, as a user would group the digits.
        type(binding.mBankAccountInput.getEditText(), "6222 0202 0011 2233 999");
        type(binding.mOpeningBankInput.getEditText(), "招商银行");
        type(binding.mPhoneInput.getEditText(), StandIn.SHOP_OWNER);
        click(binding.mCodeBtn);
        // The code-sent toast is compared by raw resource id.
        assertToast(binding.getString(2131755547));
        type(binding.mCodeInput.getEditText(), StandIn.server().sentCode(StandIn.SHOP_OWNER));
        click(binding.findViewById(R.id.btn_bank_binding_submit));
        assertToast(binding.getString(R.string.add_success));
        List<BankCard> cards = api(ShopApi.class).getShopBankCards(shopId).blockingFirst().getResult();
        // Exactly one more card exists, and the newest, last in the list, has the opening bank
        // typed above.
        assertEquals(before + 1, cards.size());
        assertEquals("招商银行", cards.get(cards.size() - 1).getOpeningBank());
    }

    @Test
    public void j80_missingFieldIsRefused() {
        // With only the account name filled, submit is refused with full_data_hint.
        BankBindingActivity binding = openBinding(13);
        type(binding.mAccountNameInput.getEditText(), "陈光彩");
        click(binding.findViewById(R.id.btn_bank_binding_submit));
        assertToast(binding.getString(R.string.full_data_hint));
    }

    @Test
    public void j81_shopWithdrawRecords() {
        // The order number returned is the one the withdrawal below is made against.
        String no = ShopManagementJobsTest.placeOrder(StandIn.SALESMAN, StandIn.SHOP_OWNER, 4);
        BankCard card = addShopCard();
        String shopId = StandIn.login(StandIn.SHOP_OWNER).getShopId();
        api(ShopApi.class).sendShopWithdrawPhoneCode(StandIn.SHOP_OWNER).blockingFirst();
        // The withdrawal uses the code just sent to the owner's phone and the newly added card.
        assertTrue(api(ShopApi.class).withdrawShopMoney(shopId, StandIn.SHOP_OWNER, StandIn.server().sentCode(StandIn.SHOP_OWNER),
                no, card.getId()).blockingFirst().isSuccessful());
        int records = api(ShopApi.class).getShopWithdrawList(shopId).blockingFirst().getResult().size();
        WithdrawRecordsActivity activity = Robolectric.buildActivity(WithdrawRecordsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawRecordsActivity.class).putExtra("INTENT_FROM_WHERE", 11)).setup().get();
        // The list counts as loaded once the adapter count equals the server's record count.
        assertTrue(StandIn.idleUntil(() -> activity.wadapter.getItemCount() == records));
        // The amount from the last record in the API list is formatted with
        // StringUtils.formatMoney and looked for in any row, so no assumption is made about where
        // the screen places it.
        String money = api(ShopApi.class).getShopWithdrawList(shopId).blockingFirst().getResult().get(records - 1).getWithdrawMoney();
        boolean shown = false;
        for (int i = 0; i < records; i++) {
            shown |= StringUtils.formatMoney(money).equals(((TextView) row(activity.mRecordList.getRecyclerView(), i).findViewById(R.id.withdraw_record_money)).getText().toString());
        }
        assertTrue(shown);
    }
}
