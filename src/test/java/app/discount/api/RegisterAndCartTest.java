/*
 * Drives the app's own repository classes against the ShopServer from StandIn in one flow. It
 * requests a code, registers with the code the server recorded, takes the first recommended
 * product, adds it with a quantity of 2 and reads the cart back. Every step waits through
 * StandIn.await, so results are checked only after the main looper has delivered them.
 */
package app.discount.api;

import com.module.discount.StandIn;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.CartProduct;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.common.UserManager;
import standin.server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's own repositories against the server stand-in: register, add a product to the cart, list the cart. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndCartTest {
    private static final String PHONE = "13912345678";

    @Test
    public void registersAddsToCartAndListsCart() {
        ShopServer server = StandIn.server();
        // This call must report no error, since the server has to record a code for the phone
        // before sentCode can read it on the next line.
        assertNull(StandIn.<String>await(o -> new UserApiImpl().fetchUserToken(PHONE, o)).error);

        StandIn.Result<User> user = StandIn.await(o -> new UserApiImpl().register(PHONE, server.sentCode(PHONE), "secret123", o));
        assertNotNull("registered", user.value);
        assertTrue(UserManager.getInstance().isLoggedIn());

        Product product = StandIn.await(new HomeService()::loadRecommendProducts).value.get(0);
        // The call takes the user's id, the product id and 2; after it the cart is expected to
        // hold that product.
        StandIn.Result<SimpleResponse> added = StandIn.await(o -> new SmsCodeRepository().sendSmsCode(user.value.getId(), product.getId(), 2, o));
        assertTrue(added.value.isSuccessful());

        List<CartProduct> cart = StandIn.<List<CartProduct>>await(o -> new CartRepository().getCartProducts(user.value.getId(), o)).value;
        // Exactly one cart row, for that product, which also requires the new user's cart to start
        // empty.
        assertEquals(1, cart.size());
        assertEquals(product.getId(), cart.get(0).getProductId());
    }
}
