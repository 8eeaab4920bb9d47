/*
 * Robolectric tests that drive the catalogue screens end to end, from the category tab, product
 * lists and search through product detail, a shop storefront, the flash sale and browse history.
 * Each test builds real activities with open(), taps views through the Screens helpers and uses
 * StandIn.idleUntil to wait for asynchronous loads before it asserts. Navigation is checked by
 * taking the next started intent and, where the flow goes on, opening that intent as the next
 * activity. The private helpers count adapter rows, gather visible texts and run a product search,
 * and pickCategory is shared by two tests.
 */
package com.module.discount.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.Shop;
import com.module.discount.ui.fragments.CategoryFragment;
import com.module.discount.ui.fragments.HomeFragment;
import com.module.discount.ui.fragments.ProductListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.discount.api.HomeService;
import app.discount.api.SternProductApiImpl;

import static com.module.discount.Screens.click;
import static com.module.discount.Screens.fragment;
import static com.module.discount.Screens.list;
import static com.module.discount.Screens.nextStartedActivity;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A5 catalogue: J23-J30 through the category tab, lists, search, detail, shop and flash sale. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {

    /**
     * Runs before every test, so each test starts logged in as StandIn.SHOP_OWNER.
     */
    @Before
    public void logIn() {
        StandIn.login(StandIn.SHOP_OWNER);
    }

    /**
     * Runs every task queued on the main looper, so a click that posts work has taken effect
     * before the next lookup.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and presenter are
     * ready when it is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Gives 0 rather than failing while the list has no adapter yet, which lets idleUntil
     * conditions poll the count before the first load.
     */
    private static int count(View view) {
        RecyclerView.Adapter<?> adapter = list(view).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Walks the view tree depth first and appends each TextView's text followed by "|"; a row with
     * two TextViews reading A and B gives "A|B|". Tests only check the result with contains, so
     * the order of the texts does not matter.
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                s.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return s.toString();
    }

    /**
     * Searches through the product API and returns the first hit. An empty result makes get(0)
     * throw and fails the test.
     */
    private static Product product(String keyword) {
        return StandIn.<List<Product>>await(o -> new SternProductApiImpl().fetchSternProducts(keyword, o)).value.get(0);
    }

    /** Category tab: the group at groupIndex, then its child at childIndex; returns the list intent. */
    private static Intent pickCategory(int groupIndex, int childIndex) {
        // Opens a fresh MainActivity, so each call starts on the Home tab before it switches to
        // the category tab.
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.navigate_category);
        idle();
        CategoryFragment tab = fragment(main, CategoryFragment.class);
        View groups = tab.getView().findViewById(R.id.category_group);
        View children = tab.getView().findViewById(R.id.category_children);
        // Waits for the three groups and for the first group's children, which load on their own.
        assertTrue("groups", StandIn.idleUntil(() -> count(groups) == 3 && count(children) > 0));
        click(row(list(groups), groupIndex));
        // The children list reloads after a group is tapped. Checking that child 0 has the tapped
        // group's id as its parent id makes sure a child of the group just tapped is clicked, not
        // a stale child of the group shown before.
        assertTrue(StandIn.idleUntil(() -> tab.childrenAdapter.getItemCount() > 0 && tab.childrenAdapter.getItem(0).getParentId().equals(tab.groupAdapter.getItem(groupIndex).getId())));
        click(row(list(children), childIndex));
        // Returns the intent for ProductListActivity without launching it, so the caller can
        // inspect its extras or open it.
        return nextStartedActivity(main, ProductListActivity.class);
    }

    @Test
    public void j23_browseCategories() {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.navigate_category);
        idle();
        CategoryFragment tab = fragment(main, CategoryFragment.class);
        // Exactly three groups, and three children for the first group, which the category tab
        // shows when it opens.
        assertTrue("groups and first group's children", StandIn.idleUntil(() -> tab.groupAdapter.getItemCount() == 3 && tab.childrenAdapter.getItemCount() == 3));
        assertEquals("室内屏", tab.groupAdapter.getItem(0).getName());
        assertEquals("P2.5", tab.childrenAdapter.getItem(0).getName());

        // The child at index 0 of group 1 must arrive in the list intent as the category named P5.
        Intent list = pickCategory(1, 0);
        assertEquals("P5", ((com.module.discount.data.bean.Category) list.getParcelableExtra(ProductListActivity.CATEGORY_EXTRA)).getName());
    }

    @Test
    public void j24_listCategoryProducts() {
        ProductListActivity screen = open(ProductListActivity.class, pickCategory(0, 0));
        // Fragment 0 is the page that is added first, the product list of the picked category.
        ProductListFragment page = (ProductListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue("new products of P2.5", StandIn.idleUntil(() -> page.mAdapter.getItemCount() == 1));
        assertEquals("室内屏\\P2.5", page.mAdapter.getItem(0).getName());
        // A sub-category is no Home top category: its repair page offers the tail-lot filters.
        click(screen.findViewById(R.id.rb_product_list_repair));
        // The repair page is added as fragment 1 only after its radio button is tapped.
        ProductListFragment tails = (ProductListFragment) screen.getSupportFragmentManager().getFragments().get(1);
        assertTrue("tail-lot filters", StandIn.idleUntil(() -> tails.mCategoryGroup != null && tails.mCategoryGroup.getChildCount() == 3));
        click(row(list(page.mProductList), 0));
        // Tapping the first row must open the detail screen for that row's product id.
        assertEquals(page.mAdapter.getItem(0).getId(), nextStartedActivity(screen, ProductDetailActivity.class).getStringExtra(ProductDetailActivity.EXTRA_PRODUCT_ID));
    }

    @Test
    public void j25_searchProducts() {
        ProductSearchActivity search = open(ProductSearchActivity.class, new Intent());
        // With no search history the clean button is not visible; the check passes for both GONE
        // and INVISIBLE.
        assertTrue("no history, no clean button", StandIn.idleUntil(() -> search.mHistoryCleanBtn.getVisibility() != View.VISIBLE));
        type(search.mSearchEdit, "P5");
        // Sends the keyboard's search action straight to the field, the same path as pressing
        // search on the soft keyboard.
        search.mSearchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("results", StandIn.idleUntil(() -> search.adapter.getItemCount() == 1));
        assertEquals("户外屏\\P5", search.adapter.getItem(0).getName());
        // The wait's result is ignored, and the assertEquals after it fails with the expected and
        // actual chip counts if the chip never appears.
        StandIn.idleUntil(() -> search.mHistoryBox.getChildCount() == 1);
        assertEquals("history chip", 1, search.mHistoryBox.getChildCount());
        assertEquals("P5", ((TextView) search.mHistoryBox.getChildAt(0)).getText().toString());
        click(row(list(search.mSearchList), 0));
        nextStartedActivity(search, ProductDetailActivity.class);
    }

    @Test
    public void j26_topicProductList() {
        MainActivity main = open(MainActivity.class, new Intent());
        HomeFragment home = fragment(main, HomeFragment.class);
        // Waits until the first keyword tile has its text; a tile that is missing or not yet bound
        // keeps the wait going.
        assertTrue("keyword tiles", StandIn.idleUntil(() -> "室内屏".equals(((TextView) home.mImageContainer.getChildAt(0)).getText().toString())));
        assertEquals("室内屏", ((TextView) home.mImageContainer.getChildAt(0)).getText().toString());
        click(home.mImageContainer.getChildAt(0));
        // Opens the started intent, so the topic screen receives the keyword the tile passed.
        SimpleProductsActivity topic = open(SimpleProductsActivity.class, nextStartedActivity(main, SimpleProductsActivity.class));
        assertTrue("filters", StandIn.idleUntil(() -> topic.mSternGroup.getChildCount() == 3));
        assertTrue("products", StandIn.idleUntil(() -> count(topic.mProductList) > 0));
        assertTrue(texts(row(list(topic.mProductList), 0)).contains("室内屏"));
    }

    @Test
    public void j27_productDetail() {
        Product p5 = product("P5");
        ProductDetailActivity detail = open(ProductDetailActivity.class, new Intent().putExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, p5.getId()));
        // The presenter has a shop only after the product has loaded, so this marks the detail as
        // shown.
        assertTrue("product shown", StandIn.idleUntil(() -> detail.presenter.getShop() != null));
        assertEquals(View.VISIBLE, detail.mCustomerBtn.getVisibility());
        assertTrue(texts(detail.findViewById(R.id.detailList)).contains("户外屏\\P5"));
        click(detail.mCustomerBtn);
        // The customer-service button opens a chat with the shop's user id, taken from the same
        // product the search returned.
        assertEquals(p5.getShop().getUserId(), nextStartedActivity(detail, ChatActivity.class).getStringExtra(ChatActivity.EXTRA_USER_ID));
        click(detail.findViewById(R.id.btnStoreDetail));
        nextStartedActivity(detail, SingleShopActivity.class);
        // buy now: quantity 1..stock, then the order confirmation
        click(detail.findViewById(R.id.btnCollection));
        // The quantity selector is found by its tag, number, in the activity's fragment manager.
        DialogFragment selector = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("number");
        assertNotNull("number selector", selector);
        click(selector.getView().findViewById(R.id.btn_cart_increase));
        click(selector.getView().findViewById(R.id.bt_confirm));
        Intent order = nextStartedActivity(detail, OrderConfirmActivity.class);
        assertEquals(p5.getId(), order.getStringExtra(OrderConfirmActivity.EXTRA_ID));
        // The selector starts at 1 and one tap on increase gives 2; the default of 0 makes a
        // missing extra fail the check.
        assertEquals(2, order.getIntExtra(OrderConfirmActivity.EXTRA_NUMBER, 0));
    }

    @Test
    public void j27_buyNowQuantityKeepsItsRangeWhenTheScreenTurns() {
        // Keeps the controller rather than the activity, since recreate() replaces the activity
        // and controller.get() then returns the new one.
        ActivityController<ProductDetailActivity> controller = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, product("P5").getId())).setup();
        assertTrue("product shown", StandIn.idleUntil(() -> controller.get().presenter.getShop() != null));
        click(controller.get().findViewById(R.id.btnCollection));
        // Recreates the activity as a configuration change does; the selector is then looked up in
        // the new activity's fragment manager.
        controller.recreate();
        DialogFragment selector = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("number");
        click(selector.getView().findViewById(R.id.btn_cart_increase));
        // After the recreation one tap on increase must still move the count from 1 to 2, so the
        // restored selector still has its range.
        assertEquals("2", ((TextView) selector.getView().findViewById(R.id.tv_cart_count)).getText().toString());
    }

    @Test
    public void j28_shopStorefront() {
        // Uses the first shop from the home shop list, loaded straight from HomeService.
        Shop shop = StandIn.<List<Shop>>await(new HomeService()::loadShops).value.get(0);
        SingleShopActivity screen = open(SingleShopActivity.class, new Intent().putExtra(SingleShopActivity.shopIdExtraKey, shop.getId()));
        assertTrue("shop name", StandIn.idleUntil(() -> shop.getShopName().equals(screen.mShopNameText.getText().toString())));
        assertTrue("on-shelf products", StandIn.idleUntil(() -> count(screen.mProductList) > 0));
        // Rows on the storefront show the shop's name, so the first row's texts must contain it.
        assertTrue(texts(row(list(screen.mProductList), 0)).contains(shop.getShopName()));
    }

    @Test
    public void j29_flashSale() {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main.findViewById(R.id.flashSaleView));
        FlashSaleActivity sale = open(FlashSaleActivity.class, nextStartedActivity(main, FlashSaleActivity.class));
        // The sale must show exactly two products.
        assertTrue("sale products", StandIn.idleUntil(() -> sale.adapter.getItemCount() == 2));
        assertEquals("距结束", sale.mStatusText.getText().toString());
        // The hour field must read 04 or 05, the only values the regex 0[45] accepts.
        assertTrue(StandIn.idleUntil(() -> sale.mHourText.getText().toString().matches("0[45]")));
        // two bought in the sale cost twice the 秒杀价 the row shows
        View row = row(list(sale.mProductList), 0);
        // Doubles the price shown on the row and formats it to two decimals; a row price of 12.50
        // gives "25.00".
        String twice = String.format("%.2f", 2 * Double.parseDouble(((TextView) row.findViewById(R.id.text_sailing_price)).getText().toString()));
        click(row.findViewById(R.id.button_buy_action));
        DialogFragment selector = (DialogFragment) sale.getSupportFragmentManager().findFragmentByTag("number");
        click(selector.getView().findViewById(R.id.btn_cart_increase));
        click(selector.getView().findViewById(R.id.bt_confirm));
        OrderConfirmActivity confirm = open(OrderConfirmActivity.class, nextStartedActivity(sale, OrderConfirmActivity.class));
        // The order total must equal that doubled price once two items are confirmed from the
        // selector.
        assertTrue("2 × 秒杀价", StandIn.idleUntil(() -> twice.contentEquals(confirm.mAmountText.getText())));
    }

    @Test
    public void j30_browseHistory() {
        // A product opened from Home's feed is listed under 浏览记录 on the Personal tab.
        MainActivity main = open(MainActivity.class, new Intent());
        HomeFragment home = fragment(main, HomeFragment.class);
        // Waits for the recommendation feed and keeps its first product, which is then opened from
        // the list.
        assertTrue("home feed", StandIn.idleUntil(() -> home.recommendAdapter.getItemCount() > 0));
        Product seen = home.recommendAdapter.getItem(0);
        click(row(list(home.mRecommendList), 0));
        ProductDetailActivity detail = open(ProductDetailActivity.class, nextStartedActivity(main, ProductDetailActivity.class));
        assertTrue(StandIn.idleUntil(() -> detail.presenter.getShop() != null));
        // Going back returns to MainActivity before the Personal tab is chosen.
        detail.onBackPressed();
        // Tab index 4 of the navigation views is tapped to reach the Personal tab.
        click(main.mNavigationViews.get(4));
        click(main, R.id.personal_browseRecords_item_view);
        BrowseRecordsActivity records = open(BrowseRecordsActivity.class, nextStartedActivity(main, BrowseRecordsActivity.class));
        // At least two records must be listed before the list is searched for the product just
        // viewed.
        assertTrue("records", StandIn.idleUntil(() -> records.adapter.getDataSize() >= 2));
        boolean found = false;
        for (int i = 0; i < records.adapter.getDataSize(); i++) {
            Object item = records.adapter.getItem(i);
            // Any matching record sets found; records that are not Product instances are skipped
            // by the instanceof check.
            found |= item instanceof Product && seen.getId().equals(((Product) item).getId());
        }
        assertTrue("the product just seen", found);
    }
}
