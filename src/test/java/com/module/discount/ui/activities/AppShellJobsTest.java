/*
 * Tests the app shell's background work: the update check and APK download through UpdateService,
 * the unpaid-order badge that is set when MainActivity starts, and JPush broadcasts. A received
 * push changes the personal screen, and an opened push starts a screen. UpdateService is driven by
 * hand through one ServiceController, first with ACTION_CHECK and then with the download intent
 * the app asked to start. dialogTitled finds a showing dialog by its title text, and push builds a
 * broadcast aimed at this package that carries a JSON extra.
 */
package com.module.discount.ui.activities;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Address;
import com.module.discount.data.bean.OrderDetail;
import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.User;
import com.module.discount.service.UpdateService;
import com.module.discount.ui.fragments.PersonalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import alderio.ShopApi;
import app.common.BadgeManager;
import app.discount.api.AddressEditRepository;
import app.discount.api.HomeService;
import app.discount.api.OrderApiImpl;
import cn.jpush.android.api.JPushInterface;

import static com.module.discount.Screens.click;
import static com.module.discount.Screens.fragment;
import static com.module.discount.Screens.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1 app shell and background (J02-J04); J01 is in MainLaunchTest. */
@RunWith(RobolectricTestRunner.class)
public class AppShellJobsTest {

    @Test
    public void j02_checkForUpdateAndDownload() {
        // The server advertises version 214 with release notes; the finally block puts back 213
        // and empty notes so later tests see no update.
        StandIn.server().setLatestVersion(214, "修复若干问题");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // What MainPresenter.onPermissionGranted starts on the first launch.
            ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class,
                    new Intent(activity, UpdateService.class).setAction(UpdateService.ACTION_CHECK)).create().startCommand(0, 1);
            String updateTitle = activity.getString(R.string.od_update_title);
            // The update prompt shows asynchronously, so the test polls for a showing dialog with
            // the update title.
            assertTrue("update prompt", StandIn.idleUntil(() -> dialogTitled(updateTitle) != null));
            TextView notes = dialogTitled(updateTitle).findViewById(R.id.universal_dialog_message);
            // endsWith allows the message to put text before the release notes.
            assertTrue(notes.getText().toString().endsWith("修复若干问题"));
            click(dialogTitled(updateTitle).findViewById(R.id.universal_dialog_positive));

            Intent download;
            // Started services are drained until one carries ACTION_DOWNLOAD; any other service
            // started meanwhile is skipped, and null ends the loop.
            do {
                download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            } while (download != null && !UpdateService.ACTION_DOWNLOAD.equals(download.getAction()));
            assertNotNull("download started", download);
            // The download intent is fed to the same service instance with startId 2, after the
            // check's startId 1.
            service.withIntent(download).startCommand(0, 2);
            assertEquals(activity.getString(R.string.message_started_downloading), ShadowToast.getTextOfLatestToast());
            // The shadow DownloadManager returns the request the service enqueued under its
            // downloadId.
            DownloadManager.Request request = shadowOf(service.get().downloadManager).getRequest(service.get().downloadId);
            // The APK URL is built from the advertised version: 214 gives
            // "apk/ModuleDiscount-214.apk" under the base URL.
            assertEquals(StandIn.server().baseUrl() + "apk/ModuleDiscount-214.apk", shadowOf(request).getUri().toString());
        } finally {
            StandIn.server().setLatestVersion(213, "");
        }
    }

    @Test
    public void j03_unpaidBadgeCount() {
        // A newly registered user has no earlier orders, so the single order placed below is the
        // only unpaid one.
        User user = StandIn.register("13700000003", "secret3");
        Product product = StandIn.await(new HomeService()::loadRecommendProducts).value.get(0);
        Address address = new Address();
        address.setReceiverName("张三");
        address.setReceiverPhone(user.getPhone());
        address.setReceiverProvince("广东省");
        address.setReceiverCity("深圳市");
        address.setReceiverDistrict("南山区");
        address.setReceiverAddress("科技园1号");
        // The saved address returned in the response supplies the shipping id the order needs.
        Address saved = (Address) StandIn.<SimpleResponse>await(o -> new AddressEditRepository().saveAddress(user.getId(), address, o)).value.getResult();
        // fetchOrderDetail(userId, productId, shippingId, quantity, red envelope, credit, payment type) places an unpaid order.
        assertTrue(StandIn.<OrderDetail>await(o -> new OrderApiImpl().fetchOrderDetail(user.getId(), product.getId(), saved.getId(), 1, false, false, 2, o)).value != null);

        // Clearing all dots first means the count can only come from the refresh MainActivity runs
        // when it starts.
        BadgeManager.getInstance().clearAllDots();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Exactly one unpaid order must be counted, not merely some.
        assertTrue(StandIn.idleUntil(() -> BadgeManager.getInstance().unpaidCount == 1));
    }

    @Test
    public void j04_openPushNotification() {
        // Personal says the shop is under review until a type-3 push (a new shop order) clears it.
        User user = StandIn.register("13700000044", "secret44");
        // blockingFirst makes the shop creation finish before MainActivity loads the user's state.
        StandIn.api(ShopApi.class).addShop(user.getId(), "新店", user.getPhone(), "广东省深圳市", "科技园2号", "显示屏", "新店公司").blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.navigate_personal);
        PersonalFragment me = fragment(main, PersonalFragment.class);
        // While the shop is under review, the personal screen shows role_name_help.
        assertTrue(StandIn.idleUntil(() -> string(R.string.role_name_help).contentEquals(me.mStateText.getText())));
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"pushMsgType\":\"3\"}"));
        // Receiving a type-3 push empties the state text.
        assertTrue(StandIn.idleUntil(() -> me.mStateText.length() == 0));

        StandIn.login(StandIn.SHOP_OWNER);
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"pushMsgType\":\"5\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MessagesActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 separates a missing extra from the expected position 0.
        assertEquals(0, next.getIntExtra(MessagesActivity.EXTRA_POSITION, -1));

        // A payload without a numeric type is logged and nothing opens.
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"pushMsgType\":\"x\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // With a non-numeric type, no activity is started, so the queue stays empty.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The showing app dialog (AlertDialog layout) with this title. */
    private static Dialog dialogTitled(String title) {
        // Only dialogs that are still showing and have a universal_dialog_title view are compared,
        // so dismissed prompts are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(R.id.universal_dialog_title);
            if (dialog.isShowing() && view != null && title.contentEquals(view.getText())) {
                return dialog;
            }
        }
        // Null means no matching dialog is showing yet, which lets idleUntil keep polling.
        return null;
    }

    private static Intent push(String action, String extra) {
        Application app = RuntimeEnvironment.getApplication();
        // The package and a category equal to the package name aim the broadcast at this app's
        // receiver.
        return new Intent(action).setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
    }
}
