/*
 * Drives the personal-centre screens under Robolectric after logging in through StandIn, checking
 * what they display and which activity each entry starts. Every activity is built with setup(), so
 * its whole start-up lifecycle runs before any assertion. Results that arrive later are awaited
 * with StandIn.idleUntil rather than read at once. j14 reaches the profile through
 * SettingJobsTest.openSettings, so it follows the same path a user takes.
 */
package com.module.discount.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppConstants;
import app.discount.api.RedEnvelopeRepository;

import static com.module.discount.Screens.click;
import static com.module.discount.Screens.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A3 personal centre and profile (J13-J16) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {

    @Test
    public void j13_personalCentreShowsUserAndRoutes() {
        User user = StandIn.login(StandIn.SHOP_OWNER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 of mNavigationViews is treated as the personal tab, the same index
        // SettingJobsTest.openSettings uses.
        click(activity.mNavigationViews.get(4));
        TextView name = activity.findViewById(R.id.personal_username_text);
        assertEquals(user.getNickName(), name.getText().toString());

        click(activity, R.id.personal_unpaid_item_view);
        Intent next = nextStartedActivity(activity, OrdersActivity.class);
        // The default of -1 makes a missing extra fail the check instead of matching by accident;
        // the unpaid entry must open OrdersActivity at position 1.
        assertEquals(1, next.getIntExtra(OrdersActivity.EXTRA_POSITION, -1));
    }

    @Test
    public void j13_loggedOutEntryAsksToLogIn() {
        // No login happens first, so the entry is expected to send the user to LoginActivity
        // instead of the address screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, R.id.personal_address_item_view);
        nextStartedActivity(activity, LoginActivity.class);
    }

    @Test
    public void j14_profileAvatarChoice() {
        StandIn.login(StandIn.SHOP_OWNER);
        SettingActivity setting = SettingJobsTest.openSettings();
        click(setting, R.id.profile_view);
        // The intent captured from the settings screen is replayed, so ProfileActivity starts with
        // whatever extras SettingActivity put in it.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, nextStartedActivity(setting, ProfileActivity.class)).setup().get();
        click(activity, R.id.view_profile);
        // The dialog appears later, so the test idles until one exists and is showing; the null
        // check comes first so isShowing is never called on a missing dialog.
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        RadioGroup sources = ShadowDialog.getLatestDialog().findViewById(R.id.rg_button);
        // Choosing the first option in rg_button must close the dialog, which the next line waits
        // for.
        click(sources.getChildAt(0));
        assertTrue(StandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void j15_myQrCode() throws Exception {
        User user = StandIn.login(StandIn.SHOP_OWNER);
        AppQRCodeActivity activity = Robolectric.buildActivity(AppQRCodeActivity.class).setup().get();
        assertEquals(user.getNickName(), activity.mUsername.getText().toString());
        // The QR bitmap is set later, so the test waits until the drawable is a BitmapDrawable
        // before casting it.
        assertTrue(StandIn.idleUntil(() -> activity.mQRCodeImage.getDrawable() instanceof BitmapDrawable));
        Bitmap qr = ((BitmapDrawable) activity.mQRCodeImage.getDrawable()).getBitmap();
        // Pixels are copied row by row with a stride equal to the width, so a 300 by 300 image
        // fills 90,000 ints.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // RGBLuminanceSource turns the pixels into luminance, HybridBinarizer reduces that to
        // black and white, and MultiFormatReader decodes the result; the text must be
        // SHARE_URL_FORMAT filled with the user's id.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(String.format(AppConstants.SHARE_URL_FORMAT, user.getId()), new MultiFormatReader().decode(image).getText());
    }

    @Test
    public void j16_redEnvelopeBalance() {
        User user = StandIn.register("13700000016", "secret6");
        // The registration red envelope (J20) puts 50.00 on the new account.
        assertTrue(StandIn.<SimpleResponse>await(o -> new RedEnvelopeRepository().receiveRedEnvelope(user.getId(), null, o)).value.isSuccessful());
        RedEnvelopesActivity activity = Robolectric.buildActivity(RedEnvelopesActivity.class).setup().get();
        // The balance loads later and is compared as text, so the two-decimal formatting is part
        // of what is checked.
        assertTrue(StandIn.idleUntil(() -> "50.00".equals(activity.mAmountText.getText().toString())));
    }
}
