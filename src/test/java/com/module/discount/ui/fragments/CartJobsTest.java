package com.module.discount.ui.fragments;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.common.UserManager;
import app.discount.api.CartRepository;
import app.discount.api.SmsCodeRepository;
import app.discount.api.SternProductApiImpl;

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

    @BeforeClass
    public static void startServer() {
        StandIn.server();
    }

    @Before
    public void logIn() throws Exception {
        // ButterKnife ignores clicks until its re-enable message runs; a test that ended right
        // after a click leaves that message in a looper Robolectric has since cleared.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        userId = StandIn.login(StandIn.SHOP_OWNER).getId();
        product = StandIn.<List<Product>>await(o -> new SternProductApiImpl().fetchSternProducts("电源", o)).value.get(0);
    }

    @After
    public void removeLine() {
        CartProduct line = line();
        if (line != null) {
            StandIn.<SimpleResponse>await(o -> new CartRepository().deleteCartProduct(line.getId(), o));
        }
    }

    /** The cart line of the product on the server, through the app's repository. */
    private CartProduct line() {
        for (CartProduct c : StandIn.<List<CartProduct>>await(o -> new CartRepository().getCartProducts(userId, o)).value) {
            if (c.getProductId().equals(product.getId())) {
                return c;
            }
        }
        return null;
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void addLine() {
        assertTrue(StandIn.<SimpleResponse>await(o -> new SmsCodeRepository().sendSmsCode(userId, product.getId(), 1, o)).value.isSuccessful());
    }

    /** Opens the cart tab and returns the row of the product's line. */
    private View cartRow(MainActivity main, CartFragment[] cart) {
        main.mViewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment) {
                cart[0] = (CartFragment) f;
            }
        }
        CartFragment c = cart[0];
        assertTrue("cart lines", StandIn.idleUntil(() -> position(c) >= 0));
        RecyclerView list = c.mCartList.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        return list.findViewHolderForAdapterPosition(position(c)).itemView;
    }

    private int position(CartFragment cart) {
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
        return Double.parseDouble(text.substring(text.indexOf('¥') + 1).replace(",", ""));
    }

    private static <V extends View> V find(View root, Class<V> type) {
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
        assertTrue(StandIn.idleUntil(() -> detail.presenter.getShop() != null));
        click(detail.findViewById(R.id.btnProductRefresh));
        String added = RuntimeEnvironment.getApplication().getString(R.string.product_change_succeed);
        assertTrue("toast", StandIn.idleUntil(() -> added.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, line().getQuantity());
    }

    @Test
    public void j32_loggedOutGoesToLogin() {
        UserManager.getInstance().logout();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, product.getId())).setup().get();
        assertTrue(StandIn.idleUntil(() -> detail.presenter.getShop() != null));
        click(detail.findViewById(R.id.btnProductRefresh));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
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
        double before = total(cart[0]);
        click(find(row, CartNumberButton.class).findViewById(R.id.btn_cart_increase));
        assertTrue("quantity 2 on the server", StandIn.idleUntil(() -> line().getQuantity() == 2));
        assertTrue("total grows by the unit price", StandIn.idleUntil(() -> Math.abs(total(cart[0]) - before - 45.0) < 0.001));
        click(find(row, CheckBox.class));
        assertTrue("unchecked on the server", StandIn.idleUntil(() -> !line().isChecked()));
    }

    @Test
    public void j34_removeCartLine() {
        addLine();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CartFragment[] cart = new CartFragment[1];
        View row = cartRow(main, cart);
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) cart[0].getChildFragmentManager().findFragmentByTag("alert");
        assertNotNull("confirm dialog", confirm);
        click(confirm.getDialog().findViewById(R.id.universal_dialog_positive));
        String removed = RuntimeEnvironment.getApplication().getString(R.string.product_delete_success);
        assertTrue("toast", StandIn.idleUntil(() -> removed.equals(ShadowToast.getTextOfLatestToast())));
        assertNull("line removed on the server", line());
        assertEquals(-1, position(cart[0]));
    }
}
