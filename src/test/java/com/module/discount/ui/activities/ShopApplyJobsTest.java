/*
 * Walks a newly registered user through applying to open a shop, then checks how the "my shop"
 * entry routes once the application is pending. It registers PHONE against the server, opens the
 * Personal tab of MainActivity, taps "my shop" and fills the ShopApplyActivity form that this tap
 * starts. The form rejects a submit until the agreement box is ticked. After a successful submit,
 * a second tap on "my shop" only shows a toast. Last, it opens the form with a Shop extra and
 * waits for that shop's logo to load as the avatar.
 */
package com.module.discount.ui.activities;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;


import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.bean.Shop;
import com.module.discount.data.bean.User;
import com.module.discount.ui.fragments.PersonalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.discount.api.UserApiImpl;
import standin.server.ShopServer;

import static com.module.discount.Screens.assertToast;
import static com.module.discount.Screens.click;
import static com.module.discount.Screens.fragment;
import static com.module.discount.Screens.galleryPhoto;
import static com.module.discount.Screens.nextStartedActivity;
import static com.module.discount.Screens.string;
import static com.module.discount.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A15: J70 apply to open a shop from Personal "my shop", then the routing by shop status. */
@RunWith(RobolectricTestRunner.class)
public class ShopApplyJobsTest {
    /**
     * One number serves as the registered account and as the phone typed into the application
     * form.
     */
    private static final String PHONE = "13955550070";

    /**
     * Taps the personal tab, lets idleUntil run once with a predicate that is already true, then
     * looks up the PersonalFragment hosted by main.
     */
    private static PersonalFragment personal(MainActivity main) {
        click(main, R.id.navigate_personal);
        StandIn.idleUntil(() -> true);
        return fragment(main, PersonalFragment.class);
    }

    @Test
    public void j70_applyForShopAndRouteByStatus() throws IOException {
        ShopServer server = StandIn.server();
        // Runs before register for the same phone, so that server.sentCode(PHONE) has a code to
        // hand to register on the next line.
        assertNull(StandIn.<String>await(o -> new UserApiImpl().fetchUserToken(PHONE, o)).error);
        assertNotNull(StandIn.<User>await(o -> new UserApiImpl().register(PHONE, server.sentCode(PHONE), "secret70", o)).value);

        PersonalFragment me = personal(Robolectric.buildActivity(MainActivity.class).setup().get());
        click(me.mShopItemView);
        // The tap may start the next screen after some delay, so the test polls until a start is
        // queued before it reads the intent.
        assertTrue(StandIn.idleUntil(() -> shadowOf(me.getActivity()).peekNextStartedActivity() != null));
        Intent apply = nextStartedActivity(me.getActivity(), ShopApplyActivity.class);
        // A fresh applicant gets no EXTRA_ORDERS, so the form opens empty instead of editing an
        // existing shop.
        assertNull(apply.getParcelableExtra(ShopApplyActivity.EXTRA_ORDERS));

        ShopApplyActivity form = Robolectric.buildActivity(ShopApplyActivity.class, apply).setup().get();
        type(form.mStoreNameEdit, "新视界LED");
        type(form.mCompanyNameEdit, "杭州新视界科技有限公司");
        type(form.mPhoneEdit, PHONE);
        type(form.mIntroEdit, "小间距显示屏");
        // This first submit has the agreement box unticked, so it must fail with
        // store_application_toast_open_store_control; the same form only succeeds after
        // click(form.mAgreementChecker).
        click(form.findViewById(R.id.submit_btn));
        assertEquals(string(R.string.store_application_toast_open_store_control), ShadowToast.getTextOfLatestToast());
        click(form.mAgreementChecker);
        click(form.findViewById(R.id.submit_btn));
        assertToast(string(R.string.prompt_store_apply_succeed));
        // The Personal fragment built earlier is still live, so a successful application must also
        // update its state text.
        assertEquals(string(R.string.role_name_help), me.mStateText.getText().toString());

        // The application is now under review (checkStatus 1): "my shop" only says so.
        click(me.mShopItemView);
        assertToast(string(R.string.apply_agree));
        // getNextStartedActivity returning null proves the tap started no screen.
        assertNull(shadowOf(me.getActivity()).getNextStartedActivity());

        // A shop handed back to the form shows its own avatar.
        Shop shop = new Shop();
        shop.setShopName("新视界LED");
        shop.setShopLog(galleryPhoto("shop70.jpg").getPath());
        ShopApplyActivity edit = Robolectric.buildActivity(ShopApplyActivity.class,
                new Intent().putExtra(ShopApplyActivity.EXTRA_ORDERS, shop)).setup().get();
        // The avatar loads after setup returns, so the test polls until the image view holds a
        // BitmapDrawable.
        assertTrue("avatar", StandIn.idleUntil(() -> edit.mAvatarImage.getDrawable() instanceof BitmapDrawable));
    }
}
