package app.discount.api;

import com.module.discount.StandIn;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.CartProduct;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.common.UserManager;
import mvp.Observer;
import standin.server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's own repositories against the server stand-in: register, add a product to the cart, list the cart. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndCartTest {
    private static final String PHONE = "13912345678";

    @BeforeClass
    public static void startServer() {
        StandIn.server();
    }

    @Test
    public void registersAddsToCartAndListsCart() {
        ShopServer server = StandIn.server();
        assertNull(RegisterAndCartTest.<String>await(o -> new UserApiImpl().fetchUserToken(PHONE, o)).error);

        Result<User> user = await(o -> new UserApiImpl().register(PHONE, server.sentCode(PHONE), "secret123", o));
        assertNotNull("registered", user.value);
        assertTrue(UserManager.getInstance().isLoggedIn());

        Product product = await(new HomeService()::loadRecommendProducts).value.get(0);
        Result<SimpleResponse> added = await(o -> new SmsCodeRepository().sendSmsCode(user.value.getId(), product.getId(), 2, o));
        assertTrue(added.value.isSuccessful());

        List<CartProduct> cart = RegisterAndCartTest.<List<CartProduct>>await(o -> new CartRepository().getCartProducts(user.value.getId(), o)).value;
        assertEquals(1, cart.size());
        assertEquals(product.getId(), cart.get(0).getProductId());
    }

    interface Call<T> {
        void run(Observer<T> observer);
    }

    static final class Result<T> implements Observer<T> {
        T value;
        Throwable error;
        boolean done;

        @Override
        public void onNext(T data) {
            value = data;
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
        }
    }

    static <T> Result<T> await(Call<T> call) {
        Result<T> result = new Result<>();
        call.run(result);
        StandIn.idleUntil(() -> result.done);
        return result;
    }
}
