/*
 * Checks the settings screen as reached from the launcher: clearing the image cache, opening the
 * about page, and sending a logged-out user to LoginActivity from a login-only entry. openSettings
 * is shared with PersonalJobsTest, so a change in how settings are reached affects both files.
 */
package com.module.discount.ui.activities;

import android.content.Intent;

import com.module.discount.R;
import com.module.discount.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.common.UserManager;

import static com.module.discount.Screens.alertDialog;
import static com.module.discount.Screens.assertToast;
import static com.module.discount.Screens.click;
import static com.module.discount.Screens.icon;
import static com.module.discount.Screens.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** A24 settings: J98 clear the cache, about, and the login-only entries. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /** Settings as a user reaches it: the launcher's Personal tab, then the settings icon on its title bar. */
    static SettingActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 is the personal tab; the settings icon is then found on titleBar_layout by its
        // label, and the captured intent starts a real SettingActivity.
        click(main.mNavigationViews.get(4));
        click(icon(main.findViewById(R.id.titleBar_layout), "设置"));
        return Robolectric.buildActivity(SettingActivity.class, nextStartedActivity(main, SettingActivity.class)).setup().get();
    }

    @Test
    public void j98_clearCacheAndAbout() throws IOException {
        StandIn.login(StandIn.SHOP_OWNER);
        // A 64 KiB (65,536-byte) file is written under cacheDir/images before settings opens, so
        // there is cache to clear; mkdirs creates the images folder first.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/banner.cache");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[64 * 1024]);
        }
        SettingActivity activity = openSettings();
        // The size text is captured beforehand so clearing is detected by a change, not by one
        // exact value.
        String before = activity.mCacheSizeText.getText().toString();
        click(activity, R.id.clear_cache_view);
        // Clearing takes effect only after the confirmation dialog's positive button is pressed.
        click(alertDialog(activity.getSupportFragmentManager()).controller.positiveButton);

        assertToast(activity.getString(R.string.action_clear_cache_done));
        assertFalse(cached.exists());
        assertNotEquals(before, activity.mCacheSizeText.getText().toString());

        click(activity, R.id.about_view);
        Intent about = nextStartedActivity(activity, AboutActivity.class);
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The version text is compared literally.
        assertEquals("v3.0.4", screen.mVersionText.getText().toString());
    }

    @Test
    public void j98_loginOnlyEntriesAskForLogin() {
        // The user is logged out explicitly, since settings can be opened without a login.
        UserManager.getInstance().logout();
        SettingActivity activity = openSettings();
        click(activity, R.id.feedback_view);
        nextStartedActivity(activity, LoginActivity.class);
    }
}
