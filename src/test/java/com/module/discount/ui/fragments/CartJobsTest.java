/*
 * Runs the cart tasks on the app's real screens under Robolectric and reads the resulting cart
 * back from the server through CartRepository. Before each test it logs in as StandIn.SHOP_OWNER
 * and takes the first product that the "电源" search returns. After each test it deletes that
 * product's cart line, so every test starts without one. line() gives the server's view of the
 * line and position() gives the screen's view, and the tests compare the two after each tap.
 */
package com.module.discount.ui.fragments;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.CartProduct;
import com.module.discount.data.bean.Product;
import com.module.discount.ui.activities.LoginActivity;
import com.module.discount.ui.activities.MainActivity;
import com.module.discount.ui.activities.ProductDetailActivity;
import com.module.discount.ui.widget.wieldy.CartNumberButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.common.UserManager;
import app.discount.api.CartRepository;
import app.discount.api.SmsCodeRepository;
import app.discount.api.SternProductApiImpl;

import static com.module.discount.Screens.alertDialog;
import static com.module.discount.Screens.assertToast;
import static com.module.discount.Screens.click;
import static com.module.discount.Screens.fragment;
import static com.module.discount.Screens.longClick;
import static com.module.discount.Screens.nextStartedActivity;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A6 cart: J32-J34 with the power-supply product (stock 500), removed again after each test. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    private String userId;
    private Product product;

    @Before
    public void logIn() {
        userId = StandIn.login(StandIn.SHOP_OWNER).getId();
        // get(0) throws IndexOutOfBoundsException on an empty search result, so setup fails for
        // every test.
        product = StandIn.<List<Product>>await(o -> new SternProductApiImpl().fetchSternProducts("电源", o)).value.get(0);
    }

    @After
    public void removeLine() {
        // Reads the server again rather than the screen, so a line the app added (j32) is removed
        // as well as one from addLine.
        CartProduct line = line();
        if (line != null) {
            StandIn.<SimpleResponse>await(o -> new CartRepository().deleteCartProduct(line.getId(), o));
        }
    }

    /** The cart line of the product on the server, through the app's repository. */
    private CartProduct line() {
        // Returns the first line whose product id matches, or null when the cart has none for the
        // product, as j32_loggedOutGoesToLogin and j34 assert.
        for (CartProduct c : StandIn.<List<CartProduct>>await(o -> new CartRepository().getCartProducts(userId, o)).value) {
            if (c.getProductId().equals(product.getId())) {
                return c;
            }
        }
        return null;
    }

    private void addLine() {
        // j33 expects one increase to reach quantity 2, so it relies on this call leaving a line
        // of quantity 1.
        assertTrue(StandIn.<SimpleResponse>await(o -> new SmsCodeRepository().sendSmsCode(userId, product.getId(), 1, o)).value.isSuccessful());
    }

    /** Opens the cart tab and returns the row of the product's line. */
    private View cartRow(MainActivity main, CartFragment[] cart) {
        click(main, R.id.navigate_cart);
        // Runs the work posted by the tab switch, so the CartFragment exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // The one-element array hands the fragment back to the caller next to the returned row,
        // and the tests' lambdas read cart[0].
        cart[0] = fragment(main, CartFragment.class);
        CartFragment c = cart[0];
        // The lines load asynchronously, so this waits until the adapter holds the product's line
        // and fails with "cart lines" if it never does.
        assertTrue("cart lines", StandIn.idleUntil(() -> position(c) >= 0));
        return row(c.mCartList.getRecyclerView(), position(c));
    }

    private int position(CartFragment cart) {
        // Walks the adapter in order and skips items that are not CartProduct. It returns -1 when
        // the line is absent, which j34 takes as proof that the screen dropped it.
        for (int i = 0; i < cart.cartAdapter.getDataSize(); i++) {
            Object item = cart.cartAdapter.getItem(i);
            if (item instanceof CartProduct && ((CartProduct) item).getProductId().equals(product.getId())) {
                return i;
            }
        }
        return -1;
    }

    /** The total the cart shows (合计：¥x). */
    private static double total(CartFragment cart) {
        String text = cart.mAmountText.getText().toString();
        // Takes the text after the first '¥' and drops thousands separators, so "合计：¥1,234.50"
        // becomes "1,234.50" and then 1234.5. Without a '¥', indexOf gives -1, the whole text is
        // parsed and NumberFormatException follows.
        return Double.parseDouble(text.substring(text.indexOf('¥') + 1).replace(",", ""));
    }

    private static <V extends View> V find(View root, Class<V> type) {
        // The search is depth-first and pre-order. The root itself counts, the first match in
        // child order wins, and null comes back when nothing matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void j32_addProductToCart() {
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, product.getId())).setup().get();
        // Waits until the presenter holds a shop, so the tap below acts on a loaded detail screen.
        assertTrue(StandIn.idleUntil(() -> detail.presenter.getShop() != null));
        click(detail.findViewById(R.id.btnProductRefresh));
        assertToast(string(R.string.product_change_succeed));
        // If nothing was added, line() is null and this fails with NullPointerException rather
        // than an assertion message.
        assertEquals(1, line().getQuantity());
    }

    @Test
    public void j32_loggedOutGoesToLogin() {
        UserManager.getInstance().logout();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, product.getId())).setup().get();
        assertTrue(StandIn.idleUntil(() -> detail.presenter.getShop() != null));
        click(detail.findViewById(R.id.btnProductRefresh));
        nextStartedActivity(detail, LoginActivity.class);
        // Logs back in before reading the cart, so the check and the @After cleanup run as the
        // shop owner again.
        StandIn.login(StandIn.SHOP_OWNER);
        assertNull("nothing added", line());
    }

    @Test
    public void j33_viewCartChangeQuantityAndSelect() {
        addLine();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CartFragment[] cart = new CartFragment[1];
        View row = cartRow(main, cart);
        assertTrue("line checked and counted", StandIn.idleUntil(() -> cart[0].mSettlementBtn.isEnabled()));
        // Read only after the settlement button is enabled, so the line is already counted in the
        // total.
        double before = total(cart[0]);
        click(find(row, CartNumberButton.class).findViewById(R.id.btn_cart_increase));
        assertTrue("quantity 2 on the server", StandIn.idleUntil(() -> line().getQuantity() == 2));
        // One increase must raise the total by exactly one unit price, 45.0, within 0.001 to
        // absorb double rounding. For example, 45.0 must become 90.0.
        assertTrue("total grows by the unit price", StandIn.idleUntil(() -> Math.abs(total(cart[0]) - before - 45.0) < 0.001));
        // find returns the row's first CheckBox in tree order. Tapping it must clear the line's
        // checked flag on the server.
        click(find(row, CheckBox.class));
        assertTrue("unchecked on the server", StandIn.idleUntil(() -> !line().isChecked()));
    }

    @Test
    public void j34_removeCartLine() {
        addLine();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CartFragment[] cart = new CartFragment[1];
        View row = cartRow(main, cart);
        longClick(row);
        // The long press puts the confirm dialog in the fragment's child fragment manager, not in
        // the activity's.
        DialogFragment confirm = alertDialog(cart[0].getChildFragmentManager());
        assertNotNull("confirm dialog", confirm);
        click(confirm.getDialog().findViewById(R.id.universal_dialog_positive));
        assertToast(string(R.string.product_delete_success));
        // Both the server and the adapter must have dropped the line, so @After finds nothing to
        // delete.
        assertNull("line removed on the server", line());
        assertEquals(-1, position(cart[0]));
    }
}
