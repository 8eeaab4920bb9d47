/*
 * Robolectric tests that drive the company screens: browsing all and nearby companies, choosing a
 * city, searching by name, praising, sharing, and showing a company on a map with navigation
 * choices. Before each test, grantLocation sets a fixed coordinate property and grants location
 * permissions, and restoreLocation clears the property afterwards, so every test starts from the
 * same position. The page helper switches the view pager to a tab and returns the
 * CompaniesFragment whose presenter reports that tab. Tests wait with StandIn.idleUntil until
 * adapters hold rows, then read the views through Screens.row. company() queries AreaRepository
 * directly, so assertions can compare the screen with the server's current data.
 */
package com.module.discount.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.bean.LocationInfo;
import com.module.discount.ui.fragments.CompaniesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.common.MapNavigator;
import app.discount.api.AreaRepository;

import static com.module.discount.Screens.click;
import static com.module.discount.Screens.latestDialog;
import static com.module.discount.Screens.nextStartedActivity;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.string;
import static com.module.discount.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A13: J60 browse companies, J61 choose a city, J62 search, J63 praise, J64 share, J65 map. */
@RunWith(RobolectricTestRunner.class)
public class CompaniesJobsTest {

    /**
     * Runs before every test, so the coordinate property is already set when a test builds its
     * activity.
     */
    @Before
    public void grantLocation() {
        // Near the first seed company in Shenzhen (Baoan).
        System.setProperty("discount.location", "22.56,113.87");
        // Grants both fine and coarse location on the Robolectric application shadow, so any
        // permission check the screens make passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void restoreLocation() {
        // Clearing the property stops the fixed coordinate from leaking into other test classes
        // that run in the same JVM.
        System.clearProperty("discount.location");
    }

    /**
     * Selects the tab, then returns the fragment for it. It throws AssertionError when no
     * CompaniesFragment reports that position, for example when the pager has not created that
     * page.
     */
    static CompaniesFragment page(CompaniesActivity activity, int position) {
        activity.mViewPager.setCurrentItem(position);
        // The condition is always true and the result is ignored, so this call never fails. It
        // only gives queued work a chance to run after the page change, before the fragment list
        // is read.
        StandIn.idleUntil(() -> true);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Matching on the presenter's position, rather than on the list index, keeps the
            // result independent of the order in which the pager added its fragments.
            if (f instanceof CompaniesFragment && ((CompaniesFragment) f).presenter.getPosition() == position) {
                return (CompaniesFragment) f;
            }
        }
        throw new AssertionError("no companies page " + position);
    }

    /**
     * The cast throws ClassCastException if the view with this id is not a TextView, and
     * findViewById yields null if the row has no such view.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void j60_nearbyCompaniesWithDistances() {
        StandIn.login(StandIn.SHOP_OWNER);
        CompaniesActivity activity = Robolectric.buildActivity(CompaniesActivity.class).setup().get();
        CompaniesFragment all = page(activity, 0);
        // At least three rows are required because the distance check below reads item 2.
        assertTrue(StandIn.idleUntil(() -> all.adapter.getItemCount() >= 3));

        CompaniesFragment nearby = page(activity, 1);
        assertTrue(StandIn.idleUntil(() -> nearby.adapter.getItemCount() >= 3));
        View first = row(nearby.mCompanyList.getRecyclerView(), 0);
        assertEquals("深圳光彩显示有限公司", text(first, R.id.tv_location_name));
        assertTrue(nearby.adapter.getItem(0).getDistance() > 0);
        // Item 0 must be nearer than item 2. Together with the positive distance above, this shows
        // the list is sorted in ascending order rather than merely filled.
        assertTrue(nearby.adapter.getItem(0).getDistance() < nearby.adapter.getItem(2).getDistance());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_location_distance).getVisibility());
        assertTrue(activity.mLocationText.getText().length() > 0);
    }

    @Test
    public void j61_chooseCityReloadsNearbyTab() {
        StandIn.login(StandIn.SHOP_OWNER);
        CompaniesActivity companies = Robolectric.buildActivity(CompaniesActivity.class).setup().get();
        CompaniesFragment nearby = page(companies, 1);
        assertTrue(StandIn.idleUntil(() -> nearby.adapter.getItemCount() >= 3));
        click(companies.findViewById(R.id.text_location));
        // Robolectric only records the started intent, so the next line builds the search activity
        // itself.
        nextStartedActivity(companies, CitySearchActivity.class);

        CitySearchActivity search = Robolectric.buildActivity(CitySearchActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> search.mCitiesAdapter.getItemCount() > 5));
        type(search.mSearchEdit, "深");
        // Filtering must leave exactly two rows, and the city is expected in row 1.
        assertTrue(StandIn.idleUntil(() -> search.mCitiesAdapter.getItemCount() == 2));
        View city = row(search.mCitiesList, 1);
        assertEquals("深圳市", text(city, R.id.header));
        click(city);

        assertTrue(search.isFinishing());
        // Going from three or more rows to exactly two shows that the nearby tab reloaded for the
        // chosen city, rather than keeping its first result.
        assertTrue(StandIn.idleUntil(() -> nearby.adapter.getItemCount() == 2));
        assertEquals("深圳市", companies.mLocationText.getText().toString());
    }

    /** The company with this name in the app's own search, as the server reports it now. */
    static LocationInfo company(String name) {
        // await turns the callback-style repository call into a blocking result; value holds what
        // the callback delivered.
        List<LocationInfo> found = StandIn.<List<LocationInfo>>await(o -> new AreaRepository().getLocationList(name, o)).value;
        // The match is on the exact company name. get() throws NoSuchElementException when the
        // search returns no such company.
        return found.stream().filter(l -> name.equals(l.getLbs().getCompanyName())).findFirst().get();
    }

    @Test
    public void j62_searchCompaniesByName() {
        StandIn.login(StandIn.SHOP_OWNER);
        CompanySearchActivity search = Robolectric.buildActivity(CompanySearchActivity.class).setup().get();
        type(search.mSearchEdit, "光电");
        search.mSearchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(StandIn.idleUntil(() -> search.adapter.getItemCount() == 1));
        View first = row(search.mSearchList.getRecyclerView(), 0);
        assertEquals("深圳晶鼎光电有限公司", text(first, R.id.tv_location_name));
        click(first.findViewById(R.id.ll_location_content));
        // The row click must start the location screen, with the chosen company as a parcelable
        // extra under INTENT_LOCATION_KEY.
        Intent next = nextStartedActivity(search, CompanyLocationActivity.class);
        LocationInfo shown = next.getParcelableExtra(CompanyLocationActivity.INTENT_LOCATION_KEY);
        assertEquals("深圳晶鼎光电有限公司", shown.getLbs().getCompanyName());
    }

    @Test
    public void j63_praiseCompany() {
        StandIn.login(StandIn.SALESMAN);
        int before = company("广州明视电子有限公司").getLbs().getPraiseNumber();
        CompaniesFragment all = page(Robolectric.buildActivity(CompaniesActivity.class).setup().get(), 0);
        assertTrue(StandIn.idleUntil(() -> all.adapter.getItemCount() >= 3));
        int position = 0;
        // This loop has no upper bound, so it relies on the company being among the rows already
        // loaded.
        while (!"广州明视电子有限公司".equals(all.adapter.getItem(position).getLbs().getCompanyName())) {
            position++;
        }
        View praise = row(all.mCompanyList.getRecyclerView(), position).findViewById(R.id.tv_location_praise);
        click(praise);

        // Waits for any toast to appear before comparing its text.
        assertTrue(StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(string(R.string.promotion_praise_success), ShadowToast.getTextOfLatestToast());
        // The count is fetched again from the server, so a difference of exactly one means the
        // click recorded one praise.
        assertEquals(before + 1, company("广州明视电子有限公司").getLbs().getPraiseNumber());
    }

    @Test
    public void j64_shareWithoutWeChatShowsFailure() {
        StandIn.login(StandIn.SHOP_OWNER);
        CompaniesFragment all = page(Robolectric.buildActivity(CompaniesActivity.class).setup().get(), 0);
        assertTrue(StandIn.idleUntil(() -> all.adapter.getItemCount() >= 3));
        // Clicks the share control on the first company row.
        click(row(all.mCompanyList.getRecyclerView(), 0).findViewById(R.id.tv_location_details));
        // No WeChat is installed here, so sendReq answers false and nothing is recorded.
        assertTrue(StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(string(R.string.home_toast_log_active_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j65_showCompanyOnMapAndNavigate() {
        // Installs empty PackageInfo entries for the two map apps on the shadow package manager,
        // so the navigation dialog finds both installed.
        for (String mapApp : new String[]{"com.baidu.BaiduMap", "com.tencent.map"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = mapApp;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        }
        // The company as the server currently reports it is passed to the map screen as its
        // parcelable extra.
        LocationInfo info = company("深圳光彩显示有限公司");
        CompanyLocationActivity map = Robolectric.buildActivity(CompanyLocationActivity.class,
                new Intent().putExtra(CompanyLocationActivity.INTENT_LOCATION_KEY, info)).setup().get();
        // Waits until the map has a status with a target, then compares the target's latitude with
        // the company's to within 1e-6.
        assertTrue(StandIn.idleUntil(() -> map.map.getMapStatus() != null && map.map.getMapStatus().target != null));
        assertEquals(info.getLbs().getLatitude(), map.map.getMapStatus().target.latitude, 1e-6);

        click(map.mNavigationFab);
        // The MapNavigator TYPE_ constants are used as child indexes in the dialog's radio group,
        // so each constant must match its button's position.
        click(((RadioGroup) latestDialog().findViewById(R.id.radioGroup)).getChildAt(MapNavigator.TYPE_BAIDU));
        // The prefix includes latitude digits "22.5". The URI must therefore carry the
        // destination's latitude, which near the fixed coordinate starts with those digits.
        assertTrue(shadowOf(map).getNextStartedActivity().getDataString().startsWith("baidumap://map/direction?destination=latlng:22.5"));
        // The second click opens a new dialog, and latestDialog returns that newest one.
        click(map.mNavigationFab);
        click(((RadioGroup) latestDialog().findViewById(R.id.radioGroup)).getChildAt(MapNavigator.TYPE_TENCENT));
        // getNextStartedActivity takes the next recorded intent, so this reads the intent from the
        // second choice, not the first.
        Intent navigation = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertTrue(navigation.getDataString().startsWith("qqmap://map/routeplan?type=drive&tocoord=22.5"));
    }
}
