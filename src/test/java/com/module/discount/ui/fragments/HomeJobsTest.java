/*
 * Exercises the Home tab of MainActivity under Robolectric as the logged-in shop owner. Each test
 * builds the activity with openHome and drives HomeFragment's views directly. scan() walks the
 * whole scan path: with the camera granted, the title-bar icon must start QRCodeScanActivity. That
 * intent is replayed into a real scanner, which is fed a freshly encoded QR bitmap. Once the
 * scanner finishes, MainActivity is restarted and resumed, which brings Home back to the front.
 * The tests then check what Home does with a URL, with other scanned text, with the share button
 * and with the contact buttons.
 */
package com.module.discount.ui.fragments;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.ui.activities.ChatActivity;
import com.module.discount.ui.activities.LoginActivity;
import com.module.discount.ui.activities.MainActivity;
import com.module.discount.ui.activities.QRCodeScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.common.AppPreferences;
import app.common.UserManager;

import static com.module.discount.Screens.alertDialog;
import static com.module.discount.Screens.assertToast;
import static com.module.discount.Screens.click;
import static com.module.discount.Screens.cover;
import static com.module.discount.Screens.fragment;
import static com.module.discount.Screens.icon;
import static com.module.discount.Screens.latestDialog;
import static com.module.discount.Screens.nextStartedActivity;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A4 Home: J18-J22 on the Home tab of the launcher (J17 is MainLaunchTest). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept beside main so that scan() can put the activity behind the scanner and later restart
     * it.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void logIn() {
        StandIn.login(StandIn.SHOP_OWNER);
    }

    private void openHome() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        home = fragment(main, HomeFragment.class);
        assertNotNull(home);
    }

    /** Taps the scan icon on Home's title bar, then shows the scanner (which covers Home) a QR code of the text. */
    private void scan(String content) throws Exception {
        // With the camera granted, the icon starts the scanner at once. j19 first taps it without
        // the grant to reach the permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(icon(home.mTitleBar, "扫一扫"));
        Intent next = nextStartedActivity(main, QRCodeScanActivity.class);
        cover(screen);
        QRCodeScanActivity scanner = Robolectric.buildActivity(QRCodeScanActivity.class, next).setup().get();
        // The matrix is indexed (column, row), as setPixel is. Each set module becomes an opaque
        // black pixel and every other one opaque white, giving an unscaled 200×200 picture of the
        // code.
        BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap code = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                code.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        // ZXingView decodes at once but posts the result to the main looper, so the delegate runs
        // only while idleUntil idles that looper below.
        scanner.mZXingView.decodeQRCode(code);
        assertTrue("scanner closes", StandIn.idleUntil(scanner::isFinishing));
        // restart() followed by resume() returns MainActivity to the foreground after the scanner
        // has closed.
        screen.restart().resume();
    }

    @Test
    public void j18_priceTrendChart() {
        // Stored before openHome so that Home starts with a current location. It is removed at the
        // end so later tests start without one.
        AppPreferences.getInstance().putString2("KEY_CURRENT_LOCATION", "{\"latitude\":22.55,\"longitude\":113.88}");
        openHome();
        assertTrue("chart tabs", StandIn.idleUntil(() -> home.mChartTitleGroup.getChildCount() == 2));
        assertEquals("P2.5模组价格", ((RadioButton) home.mChartTitleGroup.getChildAt(0)).getText().toString());
        // one legend row per manufacturer (two brands in the stand-in)
        assertTrue("chart lines", StandIn.idleUntil(() -> home.mLegendContainer.getChildCount() == 2));
        // The second child of each legend row is the TextView holding the manufacturer's name.
        assertEquals("诺瓦", ((TextView) ((android.view.ViewGroup) home.mLegendContainer.getChildAt(0)).getChildAt(1)).getText().toString());
        click(home.mChartTitleGroup.getChildAt(1));
        // After switching to the second tab, the chart must again show two lines and keep its
        // no-data view hidden.
        assertTrue(StandIn.idleUntil(() -> home.mLegendContainer.getChildCount() == 2 && home.mChartNoDataView.getVisibility() != android.view.View.VISIBLE));
        AppPreferences.getInstance().remove2("KEY_CURRENT_LOCATION");
    }

    @Test
    public void j19_scanQrCodeOpensUrl() throws Exception {
        openHome();
        // Without the camera permission, a cancelled request (empty answer) opens no scanner.
        click(icon(home.mTitleBar, "扫一扫"));
        // android.R.id.button1 is the positive button of the platform dialog, so this accepts the
        // prompt and lets the permission request go out.
        click(latestDialog().findViewById(android.R.id.button1));
        // The answer goes straight to the fragment tagged "PermissionDialog" in Home's child
        // fragment manager. This throws NullPointerException if that fragment was never added.
        home.getChildFragmentManager().findFragmentByTag("PermissionDialog").onRequestPermissionsResult(0x100, new String[0], new int[0]);
        assertToast(string(R.string.error_scan_empty));
        scan("https://shop.example/p/1");
        // A scanned URL must lead to a plain ACTION_VIEW intent whose data is exactly the scanned
        // text.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/p/1", browser.getDataString());
    }

    @Test
    public void j20_receiveRedEnvelope() throws Exception {
        openHome();
        // Scanned text that is not a URL must open the red envelope dialog instead of a browser.
        scan("RE2026001");
        // Waits for both the dialog and its amount view, which exists only once the dialog's view
        // has been created.
        assertTrue("red envelope dialog", StandIn.idleUntil(() -> home.redEnvelopesDialog != null && home.redEnvelopesDialog.mAmountText != null));
        assertEquals("8.88", home.redEnvelopesDialog.mAmountText.getText().toString());
        click(home.redEnvelopesDialog.getDialog().findViewById(R.id.btn_upload));
        assertToast(string(R.string.red_envelope_send_success));
        // A dismissed dialog leaves the child fragment manager, so its tag no longer resolves.
        assertTrue("dialog closes", StandIn.idleUntil(() -> home.getChildFragmentManager().findFragmentByTag("redEnvelopes") == null));
    }

    @Test
    public void j21_shareThroughWechat() {
        openHome();
        click(main, R.id.release);
        // No WeChat on the device: the share request built from the server's share info reaches
        // the WeChat SDK, which refuses it, and Home says so.
        assertToast(string(R.string.home_toast_log_active_failed));
        // Robolectric's ShadowLog keeps the SDK's log lines, so the refused request can be checked
        // by tag and message.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.contains("sendReq failed")));
    }

    @Test
    public void j22_contactCustomerService() {
        openHome();
        click(main, R.id.chatView);
        DialogFragment choice = alertDialog(main.getSupportFragmentManager());
        // adButton in the choice dialog must open ChatActivity with the user id extra "0".
        click(choice.getDialog().findViewById(R.id.adButton));
        Intent chat = nextStartedActivity(main, ChatActivity.class);
        assertEquals("0", chat.getStringExtra(ChatActivity.EXTRA_USER_ID));

        click(main, R.id.callView);
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());

        // Logged out, the service chat and a shop's chat open only the login.
        UserManager.getInstance().logout();
        click(main, R.id.chatView);
        nextStartedActivity(main, LoginActivity.class);
        // The shop list loads asynchronously, so its first row exists only once the adapter has
        // items.
        assertTrue("shops", StandIn.idleUntil(() -> home.recommendShopAdapter.getItemCount() > 0));
        click(row(home.mRecommendShopList, 0).findViewById(R.id.btn_contact_1));
        nextStartedActivity(main, LoginActivity.class);
        // Nothing else may start after the login screen, so neither contact button opened a chat
        // while logged out.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
