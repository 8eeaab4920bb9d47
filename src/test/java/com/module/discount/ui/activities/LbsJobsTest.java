/*
 * Robolectric tests that drive the screens for publishing, claiming, listing and praising company
 * location entries against the server reached through StandIn. They check each result twice: once
 * in the UI, through toasts, list rows and finishing activities, and once by asking the API
 * directly. The @Before sets a fixed location system property and grants location permissions, and
 * the @After clears the property, so every test starts from the same fix. fillRelease opens the
 * publish screen and waits for that fix before typing. myEntries reads the user's entries straight
 * from LbsApiImpl, so counts taken before and after a submit can be compared.
 */
package com.module.discount.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.bean.LbsInfo;
import com.module.discount.data.bean.User;
import com.module.discount.ui.fragments.PraiseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.discount.api.LbsApiImpl;
import app.discount.api.WechatLoginService;

import static com.module.discount.Screens.click;
import static com.module.discount.Screens.nextStartedActivity;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.string;
import static com.module.discount.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A14: J66 publish a company entry, J67 claim an existing one, J68 list my entries. */
@RunWith(RobolectricTestRunner.class)
public class LbsJobsTest {

    @Before
    public void grantLocation() {
        // The first number is stored as the latitude: j66 asserts the saved entry's latitude is
        // 30.27, so changing this value breaks that check.
        System.setProperty("discount.location", "30.27,120.15");
        // Both location permissions are granted up front, so no test has to get past a permission
        // request before the publish screen can resolve an address.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void restoreLocation() {
        // System properties are shared by the whole JVM, so the property is cleared after each
        // test to keep other test classes from inheriting this fixed location.
        System.clearProperty("discount.location");
    }

    /**
     * StandIn.await blocks until the fetchLbsInfos callback answers and yields its value, so
     * callers see the server's current list rather than what a screen shows.
     */
    private static List<LbsInfo> myEntries(User user) {
        return StandIn.<List<LbsInfo>>await(o -> new LbsApiImpl().fetchLbsInfos(user.getId(), o)).value;
    }

    /** Opens the publish screen, waits for the location fix and fills the form. */
    private static LocationReleaseActivity fillRelease(String name, String phone) {
        LocationReleaseActivity release = Robolectric.buildActivity(LocationReleaseActivity.class, new Intent()).setup().get();
        // An address being filled in and the location button enabled again together mark the end
        // of the fix. assertTrue fails the test if idleUntil gives up waiting.
        assertTrue(StandIn.idleUntil(() -> release.mAddressText.length() > 0 && release.mBtnLocation.isEnabled()));
        type(release.mNameEdit, name);
        type(release.mBusinessEdit, "LED租赁屏");
        type(release.mContactEdit, "周先生");
        type(release.mPhoneEdit, phone);
        return release;
    }

    @Test
    public void j66_publishCompanyEntry() {
        // The count is taken before publishing, so the later before + 1 check holds whatever
        // entries earlier tests left for this user.
        User user = StandIn.login(StandIn.SALESMAN);
        int before = myEntries(user).size();
        // An empty company name is submitted first, so the validation toast must appear. The final
        // count check (before + 1) also shows that this attempt stored nothing.
        LocationReleaseActivity release = fillRelease("", "13911110000");
        click(release.findViewById(R.id.view_2131296391));
        assertEquals(string(2131755563), ShadowToast.getTextOfLatestToast());

        type(release.mNameEdit, "杭州新视界科技有限公司");
        click(release.findViewById(R.id.view_2131296391));
        // The save runs asynchronously; the screen finishing is the sign that the server accepted
        // the entry.
        assertTrue(StandIn.idleUntil(release::isFinishing));
        assertEquals(string(2131755788), ShadowToast.getTextOfLatestToast());
        List<LbsInfo> mine = myEntries(user);
        assertEquals(before + 1, mine.size());
        // The new entry is taken to be the last one in the list, so this check relies on the
        // server returning entries in insertion order.
        LbsInfo entry = mine.get(mine.size() - 1);
        assertEquals("杭州新视界科技有限公司", entry.getCompanyName());
        assertEquals("周先生", entry.getContacts());
        // The tolerance of 1e-6 only absorbs floating-point noise: the value must match the 30.27
        // from the location property.
        assertEquals(30.27, entry.getLatitude(), 1e-6);
        assertTrue(entry.getCity() != null && !entry.getCity().isEmpty());
    }

    @Test
    public void j67_claimExistingCompany() {
        User user = StandIn.login(StandIn.SECOND_SHOP_OWNER);
        // The company name already exists, so submitting does not finish the screen but opens
        // LocationClaimActivity instead.
        LocationReleaseActivity release = fillRelease("广州明视电子有限公司", "13900000009");
        click(release.findViewById(R.id.view_2131296391));
        assertTrue(StandIn.idleUntil(() -> shadowOf(release).peekNextStartedActivity() != null));
        // The claim screen is built from the exact intent the publish screen started, so it
        // receives the same extras.
        Intent claimIntent = nextStartedActivity(release, LocationClaimActivity.class);

        LocationClaimActivity claim = Robolectric.buildActivity(LocationClaimActivity.class, claimIntent).setup().get();
        assertTrue(StandIn.idleUntil(() -> claim.adapter.getItemCount() > 0));
        // The first entry starts out chosen.
        assertTrue(((CompoundButton) row(claim.mLocationList.getRecyclerView(), 0).findViewById(R.id.rb_item)).isChecked());
        // The loop has no upper bound: it relies on the claimed company being among the loaded
        // items.
        int position = 0;
        while (!"广州明视电子有限公司".equals(claim.adapter.getItem(position).getCompanyName())) {
            position++;
        }
        click(row(claim.mLocationList.getRecyclerView(), position).findViewById(R.id.rb_item));
        click(claim.findViewById(R.id.button_claim));

        assertTrue(StandIn.idleUntil(claim::isFinishing));
        assertEquals(string(2131755572), ShadowToast.getTextOfLatestToast());
        // A successful claim also finishes the publish screen that led to it, not only the claim
        // screen.
        assertTrue(release.isFinishing());
        assertTrue(myEntries(user).stream().anyMatch(l -> "广州明视电子有限公司".equals(l.getCompanyName())));
    }

    @Test
    public void j68_listMyEntriesAndOpenOne() {
        // SHOP_OWNER's first listed entry is expected to be 深圳光彩显示有限公司, as the row check below
        // asserts.
        StandIn.login(StandIn.SHOP_OWNER);
        UserLocationsActivity list = Robolectric.buildActivity(UserLocationsActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> list.adapter.getItemCount() > 0));
        View first = row(list.mLocationList.getRecyclerView(), 0);
        // The row's name line (the adapter binds it by its pinned id).
        assertTrue(((TextView) first.findViewById(R.id.user_location_company)).getText().toString().contains("深圳光彩显示有限公司"));
        click(first);
        Intent edit = nextStartedActivity(list, LocationReleaseActivity.class);
        // The entry travels as a parcelable under "INTENT_LBS_INFO", so the publish screen opens
        // already filled with the entry's fields.
        LbsInfo info = edit.getParcelableExtra("INTENT_LBS_INFO");
        assertEquals("深圳光彩显示有限公司", info.getCompanyName());
        LocationReleaseActivity release = Robolectric.buildActivity(LocationReleaseActivity.class, edit).setup().get();
        // The prefilled form is resubmitted unchanged; that alone counts as an edit.
        click(release.findViewById(R.id.view_2131296391));
        assertTrue(StandIn.idleUntil(release::isFinishing));
        // The row's status line: the server sets an edited entry back to review.
        assertTrue(((TextView) row(list.mLocationList.getRecyclerView(), 0).findViewById(R.id.user_location_status)).getText().toString().contains("审核中"));
        StandIn.server().approveLbs(info.getId()); // approved again for the company lists of the other tests
    }

    @Test
    public void j69_praiseDistributorPage() {
        // A WeChat code login gives a user other than the seeded ones; only the login's side
        // effect on the session is used, and the result is discarded.
        StandIn.<User>await(o -> new WechatLoginService().loginWithCode("praise-j69", o));
        // The praise count is read before the page opens, so the later checks work relative to it,
        // whatever praises earlier runs added.
        LbsInfo lbs = CompaniesJobsTest.company("深圳晶鼎光电有限公司").getLbs();
        PraiseActivity page = Robolectric.buildActivity(PraiseActivity.class,
                new Intent().putExtra(PraiseActivity.EXTRA_ID, lbs.getId())).setup().get();
        PraiseFragment praise = (PraiseFragment) page.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        assertTrue(StandIn.idleUntil(() -> praise.mCompanyNameView.length() > 0));
        assertEquals("深圳晶鼎光电有限公司", praise.mCompanyNameView.getText().toString());
        assertEquals(String.valueOf(lbs.getPraiseNumber()), praise.mCountView.getText().toString());

        click(praise.getView().findViewById(R.id.button_select));
        // The count must rise by exactly one, for example from a starting praise number of 5 to
        // the text "6".
        assertTrue(StandIn.idleUntil(() -> String.valueOf(lbs.getPraiseNumber() + 1).equals(praise.mCountView.getText().toString())));
        assertEquals(string(R.string.promotion_praise_success), ShadowToast.getTextOfLatestToast());
    }
}
