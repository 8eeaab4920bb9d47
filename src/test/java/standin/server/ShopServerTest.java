package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Register with the code the server sent, log in, put a product into the cart and list the cart. */
public class ShopServerTest {
    private static final String PHONE = "13912345678";

    private ShopServer server;
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // The longitude / latitude the app adds to every call are ignored.
        form.add("longitude", "113.9").add("latitude", "22.5");
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private static JsonObject ok(JsonObject envelope) {
        assertEquals(envelope.toString(), 0, envelope.get("status").getAsInt());
        return envelope;
    }

    @Test
    public void registerLoginAndFillTheCart() throws Exception {
        ok(post("mzzkd/userApp/send_phone_code_app.do", "mobile", PHONE));
        String code = server.sentCode(PHONE);
        assertNotNull(code);
        JsonObject registered = ok(post("mzzkd/userApp/user_register_app.do", "mobile", PHONE, "code", code, "password", "secret1"))
                .getAsJsonObject("data");
        String userId = registered.get("id").getAsString();
        assertEquals(PHONE, registered.get("phone").getAsString());

        // The code was used up; a wrong one is refused, a fresh one logs in.
        assertNotEquals(0, post("mzzkd/userApp/user_login_by_code_app.do", "mobile", PHONE, "vCode", code).get("status").getAsInt());
        ok(post("mzzkd/userApp/send_phone_code_app.do", "mobile", PHONE));
        JsonObject user = ok(post("mzzkd/userApp/user_login_by_code_app.do", "mobile", PHONE, "vCode", server.sentCode(PHONE)))
                .getAsJsonObject("data");
        assertEquals(userId, user.get("id").getAsString());
        assertEquals(userId, ok(post("mzzkd/userApp/user_login_by_password_app.do", "mobile", PHONE, "password", "secret1"))
                .getAsJsonObject("data").get("id").getAsString());

        JsonArray found = ok(post("mzzkd/homePageApp/get_product_list_by_search_app.do", "searchKeyword", "P2.5")).getAsJsonArray("data");
        assertTrue(found.size() > 0);
        String productId = found.get(0).getAsJsonObject().get("id").getAsString();
        ok(post("mzzkd/cartApp/addCartApp.do", "userId", userId, "productId", productId, "quantity", "1", "checked", "1"));
        ok(post("mzzkd/cartApp/addCartApp.do", "userId", userId, "productId", productId, "quantity", "1", "checked", "1"));

        JsonArray cart = ok(post("mzzkd/cartApp/userCartListApp.do", "userId", userId)).getAsJsonArray("data");
        assertEquals(1, cart.size());
        JsonObject line = cart.get(0).getAsJsonObject();
        assertEquals(2, line.get("quantity").getAsInt());
        assertEquals(productId, line.getAsJsonObject("product").get("id").getAsString());
        assertNotNull(line.getAsJsonObject("shop").get("shopName").getAsString());
    }
}
