/*
 * Drives the sketch tab of MainActivity end to end with the Choreographer paused, so layout and
 * animation frames advance only through frame() and the helpers built on it. The test checks the
 * tip toast and picks a gallery photo as the background by answering the gallery intent with a
 * file. It then drags a rectangle on the sketch view, waits for the pattern image, and confirms
 * until the expected toast appears.
 */
package com.module.discount.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import com.module.discount.R;
import com.module.discount.StandIn;
import com.module.discount.ui.activities.MainActivity;
import com.module.universal.dialog.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import static com.module.discount.Screens.alertDialog;
import static com.module.discount.Screens.click;
import static com.module.discount.Screens.fragment;
import static com.module.discount.Screens.galleryPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A23 design sketch: J97 on the main screen's sketch tab, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImageSketchJobsTest {

    /** Lets one display frame pass (layout, animation step) and runs what is due. */
    static void frame() {
        // Advancing the main looper's clock by 20 ms is what lets the paused Choreographer deliver
        // its next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** StandIn.idleUntil with display frames passing (views are laid out and drawn as they wait). */
    static boolean framesUntil(java.util.concurrent.Callable<Boolean> condition) {
        // Each poll first advances one frame, so the condition sees views that have been laid out
        // and drawn.
        return StandIn.idleUntil(() -> {
            frame();
            return condition.call();
        });
    }

    static void tap(View view) {
        // The frame before the click lays the view out, and the frame after runs what the click
        // posted.
        frame();
        click(view);
        frame();
    }

    static void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Builds a single-pointer event with the down time equal to the event time and no meta
        // state. It goes straight to the view, so x and y are in the view's own coordinates, and
        // the event is recycled once dispatch returns.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void j97_composeSketchAndSave() throws IOException {
        // The tab's hint pulse restarts itself when it ends: frames run only as the test lets time pass.
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.navigate_sketch);
        frame();
        ImageSketchFragment fragment = fragment(main, ImageSketchFragment.class);
        tap(fragment.getView().findViewById(R.id.controls_toggle));
        assertEquals(main.getString(R.string.discount_sketch_tip), ShadowToast.getTextOfLatestToast());

        tap(fragment.mBgSelectBtn);
        AlertDialog source = alertDialog(fragment.getChildFragmentManager());
        click(source.getView().findViewById(R.id.radioQuestion));
        frame();
        // Throws NullPointerException if choosing the option started no activity for result.
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(galleryPhoto("ad-photo.jpg"))));
        frame();
        assertEquals(View.VISIBLE, fragment.mContentView.getVisibility());

        touch(fragment.mSketchView, MotionEvent.ACTION_DOWN, 20, 20); // a 16:9 area: the app asks for "5:9"
        // The drag spans 180 - 20 = 160 by 110 - 20 = 90 pixels, which is 16:9.
        touch(fragment.mSketchView, MotionEvent.ACTION_MOVE, 80, 60);
        touch(fragment.mSketchView, MotionEvent.ACTION_MOVE, 180, 110);
        touch(fragment.mSketchView, MotionEvent.ACTION_UP, 180, 110);
        tap(fragment.getView().findViewById(R.id.controls_toggle));
        assertTrue("pattern shown", framesUntil(() -> !fragment.mSketchImage.hasNoImage()));

        tap(fragment.getView().findViewById(R.id.confirm));
        // The latest toast's text is the failure message, so a wrong toast shows what appeared
        // instead.
        assertTrue(ShadowToast.getTextOfLatestToast(), framesUntil(() -> main.getString(2131755632).equals(ShadowToast.getTextOfLatestToast())));
    }
}
