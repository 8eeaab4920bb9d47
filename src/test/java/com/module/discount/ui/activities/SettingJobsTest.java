package com.module.discount.ui.activities;

import android.content.Intent;

import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.universal.dialog.AlertDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.common.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A24 settings: J98 clear the cache, about, and the login-only entries. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @BeforeClass
    public static void startServer() {
        StandIn.server();
    }

    @Before
    public void releaseClicks() throws ReflectiveOperationException {
        QuotationJobsTest.releaseClickDebounce();
    }

    @Test
    public void j98_clearCacheAndAbout() throws IOException {
        StandIn.login(StandIn.SHOP_OWNER);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/banner.cache");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[64 * 1024]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String before = activity.mCacheSizeText.getText().toString();
        QuotationJobsTest.click(activity, R.id.clear_cache_view);
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("alert") != null);
        ((AlertDialog) activity.getSupportFragmentManager().findFragmentByTag("alert")).controller.positiveButton.performClick();

        assertTrue(StandIn.idleUntil(() -> activity.getString(R.string.action_clear_cache_done).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(cached.exists());
        assertNotEquals(before, activity.mCacheSizeText.getText().toString());

        QuotationJobsTest.click(activity, R.id.about_view);
        Intent about = shadowOf(activity).getNextStartedActivity();
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("v3.0.4", screen.mVersionText.getText().toString());
    }

    @Test
    public void j98_loginOnlyEntriesAskForLogin() {
        UserManager.getInstance().logout();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        QuotationJobsTest.click(activity, R.id.feedback_view);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
