/*
 * Covers the community ad feed in three jobs: browsing it while praising and commenting on the top
 * ad, publishing an ad with a gallery photo, and opening an ad's image full screen. feed reads the
 * first page through AdvertisementRepository, so each UI action is checked against server data.
 * firstRow waits for the adapter to have rows, lays out row 0 and checks its text. Every test
 * relies on the newest ad sitting at index 0: j95 expects its own published ad on top, and j96
 * posts one and expects it first in the list.
 */
package com.module.discount.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;


import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Advertisement;
import com.module.discount.ui.fragments.dialog.CommentEditDialog;
import com.module.universal.dialog.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import app.common.UserManager;
import app.discount.api.AdvertisementRepository;
import app.discount.api.ImageSubmitRepository;

import static com.module.discount.Screens.alertDialog;
import static com.module.discount.Screens.assertToast;
import static com.module.discount.Screens.click;
import static com.module.discount.Screens.galleryPhoto;
import static com.module.discount.Screens.list;
import static com.module.discount.Screens.nextStartedActivity;
import static com.module.discount.Screens.row;
import static com.module.discount.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A22 community ads: J94 browse, praise and comment, J95 publish, J96 full-screen image, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementJobsTest {

    /** The first page of the ad feed, newest first, through the app's repository. */
    static List<Advertisement> feed() {
        // The true argument asks for the first page; the callback is awaited and its value
        // returned.
        return StandIn.<List<Advertisement>>await(o -> new AdvertisementRepository().loadAdvertisements(true, o)).value;
    }

    /** Opens the ad feed and lays out its first row. */
    static View firstRow(AdvertisementActivity activity, String content) {
        // The adapter must be filled before row 0 can be laid out, so the test polls until it has
        // items.
        assertTrue(StandIn.idleUntil(() -> activity.adapter.getItemCount() > 0));
        View row = row(list(activity.mAdvertisementList), 0);
        // Matching the content makes sure the row is the expected ad and not an older one.
        assertEquals(content, ((TextView) row.findViewById(R.id.advert_content)).getText().toString());
        return row;
    }

    @Test
    public void j94_browsePraiseAndComment() {
        StandIn.login(StandIn.SECOND_SHOP_OWNER);
        Advertisement newest = feed().get(0);
        // The praise count is read before the tap, so the check after it can expect exactly one
        // more.
        int praises = newest.getUserAdvert().getPraiseNumber();
        AdvertisementActivity activity = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        View row = firstRow(activity, newest.getContent());
        click(row.findViewById(R.id.advert_praise));
        assertToast(activity.getString(R.string.advertisement_praise_succeed));
        assertEquals(praises + 1, feed().get(0).getUserAdvert().getPraiseNumber());

        click(row.findViewById(R.id.advert_comment_button));
        // The comment dialog is added by the "comment" tag, so the test waits for that fragment
        // before touching its fields.
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("comment") != null);
        CommentEditDialog dialog = (CommentEditDialog) activity.getSupportFragmentManager().findFragmentByTag("comment");
        type(dialog.mCommentEdit, "请问P2.5怎么卖？");
        click(dialog.mSubmitButton);
        assertToast(activity.getString(R.string.message_create_succeed));
        List<Advertisement.Comment> comments = feed().get(0).getUserAdvertComments();
        // A new comment is added at the end of the ad's comment list.
        assertEquals("请问P2.5怎么卖？", comments.get(comments.size() - 1).getCommentContent());
        // Row 0 is read again from the feed, then the last entry of its nested comment list, whose
        // index equals the server's comment count minus one.
        View shown = row(list(row(list(activity.mAdvertisementList), 0).findViewById(R.id.advert_comment_list)), comments.size() - 1);
        // endsWith allows other text to come before the comment content in the same TextView.
        assertTrue("comment shown", ((TextView) shown).getText().toString().endsWith("请问P2.5怎么卖？"));
    }

    @Test
    public void j95_publishAdWithPhoto() throws IOException {
        StandIn.login(StandIn.SHOP_OWNER);
        // Storage permissions are granted up front so picking a photo runs without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdvertisementPublishActivity activity = Robolectric.buildActivity(AdvertisementPublishActivity.class).setup().get();
        click(activity, R.id.advertisement_publish_submit);
        // Submitting with no text is refused, and the toast is compared by raw resource id.
        assertEquals(activity.getString(2131755611), ShadowToast.getTextOfLatestToast());

        type(activity.mPublishInput.getEditText(), "新到P3户外屏，现货");
        click(activity, R.id.advertisement_publish_img);
        AlertDialog source = alertDialog(activity.getSupportFragmentManager());
        // Choosing this radio button in the source dialog leads to an activity started for result,
        // which the next lines capture.
        click(((RadioButton) source.getView().findViewById(R.id.radioQuestion)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The gallery request is answered with RESULT_OK and a file Uri, as a real picker would
        // return.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(galleryPhoto("ad-photo.jpg"))));
        click(activity, R.id.advertisement_publish_submit);

        // Publishing finishes the screen only after the upload completes, so the test polls until
        // it is finishing.
        assertTrue(StandIn.idleUntil(activity::isFinishing));
        assertEquals(activity.getString(2131755613), ShadowToast.getTextOfLatestToast());
        Advertisement.Advert published = feed().get(0).getUserAdvert();
        assertEquals("新到P3户外屏，现货", feed().get(0).getContent());
        // A non-null image on the newest advert shows that the photo upload was stored with it.
        assertNotNull("photo uploaded", published.getAdvertImg());
    }

    @Test
    public void j96_viewAdImageFullScreen() throws IOException {
        StandIn.login(StandIn.SHOP_OWNER);
        String userId = UserManager.getInstance().getUserId();
        String path = galleryPhoto("ad-photo.jpg").getAbsolutePath();
        // The ad is posted directly with an image path, so the newest row has an image to tap.
        StandIn.<SimpleResponse>await(o -> new ImageSubmitRepository().submitWithOptionalImage(userId, "整箱模组特价", path, o));
        AdvertisementActivity activity = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        View row = firstRow(activity, "整箱模组特价");
        click(row.findViewById(R.id.advert_image));

        // Tapping the image starts ImagePreviewActivity; its captured Intent is used to build the
        // preview so it gets the same extras.
        Intent preview = nextStartedActivity(activity, ImagePreviewActivity.class);
        ImagePreviewActivity screen = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        // The image loads asynchronously, so the test polls until the PhotoView has a drawable.
        assertTrue("image loaded", StandIn.idleUntil(() -> screen.mPhotoView.getDrawable() != null));
        click(screen.mPhotoView);
        // A tap on the photo closes the preview.
        assertTrue(screen.isFinishing());
    }
}
