/*
 * Drives BusinessCardActivity under Robolectric for a freshly registered user, from the empty-card
 * editor to a saved card. The test types the editor fields in view order and picks a logo through
 * the dialog and a hand-fed gallery result. It then submits with the cancel view and checks both
 * the shown card and what BusinessCardRepository fetches back from StandIn.
 */
package com.module.discount.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.bean.BusinessCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.discount.api.BusinessCardRepository;

import static com.module.discount.Screens.alertDialog;
import static com.module.discount.Screens.click;
import static com.module.discount.Screens.galleryPhoto;
import static com.module.discount.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A20 business card: J91 against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardJobsTest {

    @Test
    public void j91_createMyBusinessCard() throws IOException {
        StandIn.register("13991000091", "secret123"); // a new user has no card
        BusinessCardActivity activity = Robolectric.buildActivity(BusinessCardActivity.class).setup().get();
        // idleUntil polls because the card lookup ends asynchronously; with no card the edit view
        // shows and mEditBtn is gone.
        assertTrue("no card yet: editor open", StandIn.idleUntil(() -> activity.mBusinessCardEditView.getVisibility() == View.VISIBLE
                && activity.mEditBtn.getVisibility() == View.GONE));
        // Submitting before any field is filled must be refused with the error_share_card toast,
        // so this check comes before the typing loop.
        click(activity, R.id.cancel);
        assertEquals(activity.getString(R.string.error_share_card), ShadowToast.getTextOfLatestToast());

        // The order must match mSomeViews: index 2 is read back from the shown card and index 6 is
        // compared with getMainProduct.
        String[] values = {"深圳光显科技", "深圳市南山区科技园1号", "陈明", "销售经理", "13991000091", "专注LED显示屏十年", "P2.5室内屏"};
        for (int i = 0; i < values.length; i++) {
            type(activity.mBusinessCardEditView.mSomeViews.get(i), values[i]);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.logo);
        click(alertDialog(activity.getSupportFragmentManager()).getView().findViewById(R.id.radioQuestion));
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Robolectric only records the gallery intent, so its result is delivered by hand with a
        // file Uri from galleryPhoto.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(galleryPhoto("logo.jpg"))));
        click(activity, R.id.cancel);
        assertTrue("card shown", StandIn.idleUntil(() -> activity.mEditBtn.getVisibility() == View.VISIBLE));
        assertEquals(activity.getString(R.string.tag_edit), activity.mEditBtn.getText().toString());
        assertEquals("陈明", activity.mBusinessCardView.mSomeViews.get(2).getText().toString());
        assertTrue("logo shown", StandIn.idleUntil(() -> activity.mBusinessCardView.mLogoImage.getDrawable() != null));
        // Reading back through BusinessCardRepository checks what was stored, not only what the
        // screen shows.
        BusinessCard saved = StandIn.<BusinessCard>await(new BusinessCardRepository()::fetchBusinessCard).value;
        assertNotNull(saved.getId());
        assertEquals("P2.5室内屏", saved.getMainProduct());
    }
}
