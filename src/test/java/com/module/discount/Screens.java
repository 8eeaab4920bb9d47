/*
 * Holds the user-like steps shared by the job tests: clicking, typing, and finding lists, rows,
 * dialogs, toasts and started activities, all on Robolectric's paused main looper. Actions idle
 * the looper before and after, so work posted around an action has run. Waits go through
 * StandIn.idleUntil, which gives up after ten seconds; asserting helpers then fail with a message,
 * while some value helpers return null. Checks on isShown and isEnabled keep tests from acting on
 * controls a user could not reach.
 */
package com.module.discount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.dialog.AlertDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests do on the app's screens as a user would: click, read lists, wait for toasts, dialogs and screens. */
public final class Screens {

    private Screens() {
    }

    /**
     * Clicks like a user: the main looper first runs what is due (ButterKnife drops a click until its post
     * after the previous click has run), then the click, then what the click posted.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a visible control", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses like a user: only a control on the screen. */
    public static void longClick(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a visible control", view.isShown());
        view.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int viewId) {
        click(activity.findViewById(viewId));
    }

    /** The icon control in the view that says this word to the user (its description), such as a title bar's navigation icon. */
    public static View icon(View parent, String word) {
        ArrayList<View> found = new ArrayList<>();
        // Matches content descriptions only, not visible text. Exactly one match is required, so
        // two icons with the same description fail with the word as the message.
        parent.findViewsWithText(found, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(word, 1, found.size());
        return found.get(0);
    }

    /** Types like a user: only into a field on the screen that takes text. */
    public static void type(TextView field, CharSequence text) {
        shadowOf(Looper.getMainLooper()).idle();
        // A view that is not an EditText, or is hidden or disabled, fails the test before any text
        // is set.
        assertTrue("an editable field on the screen", field instanceof EditText && field.isShown() && field.isEnabled());
        field.setText(text);
    }

    /** The app's string resource. */
    public static String string(int resourceId) {
        return RuntimeEnvironment.getApplication().getString(resourceId);
    }

    /** Waits for the toast and fails with the one shown instead. */
    public static void assertToast(String expected) {
        // The wait's result is ignored, so the assertEquals that follows fails showing the text
        // actually shown, or null if no toast appeared.
        StandIn.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** The first toast the action shows (waits for it), or null. */
    public static String toastAfter(Runnable action) {
        // Resetting first keeps an older toast from counting as this action's. If none comes
        // within ten seconds, null is returned.
        ShadowToast.reset();
        action.run();
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity the screen started next, which must be of the expected class. */
    public static Intent nextStartedActivity(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity consumes the intent, so a second call sees the activity started
        // after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("started " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity the screen started next, waiting for it as display frames pass, or fails. */
    public static Intent waitForNextStartedActivity(Activity activity) {
        StandIn.idleUntil(() -> {
            // Each check advances the looper clock by 200 ms, so starts posted with a delay come
            // due while real time counts toward the ten-second limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // peek does not consume the intent, which is taken below once it exists.
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        return next;
    }

    /** The activity the screen started next (waits for it), which must be of the expected class. */
    public static Intent waitForNextStartedActivity(Activity activity, Class<? extends Activity> expected) {
        Intent next = waitForNextStartedActivity(activity);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The dialog shown last (waits for one), or fails. */
    public static Dialog latestDialog() {
        // Any dialog shown earlier in the test also ends the wait.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog was shown", dialog);
        return dialog;
    }

    /** The app's own AlertDialog (a dialog fragment shown under the tag "alert"), once it is shown. */
    public static AlertDialog alertDialog(FragmentManager manager) {
        StandIn.idleUntil(() -> manager.findFragmentByTag("alert") != null);
        // Returns null if no fragment with the tag appears within ten seconds; the cast fails if
        // the tag belongs to another fragment type.
        return (AlertDialog) manager.findFragmentByTag("alert");
    }

    /** Another screen covers the activity: it is paused, its state saved and it is stopped, as on a phone. */
    public static void cover(ActivityController<?> screen) {
        // The order mirrors a phone: onPause, then onSaveInstanceState, then onStop.
        screen.pause().saveInstanceState(new Bundle()).stop();
    }

    /** The activity's fragment of this type, or null. */
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Searches only the activity's own fragment list, not child fragments, and returns the
        // first match.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The RecyclerView that the view is, wraps or holds. */
    public static RecyclerView list(View view) {
        // Checked before RecyclerView because this widget holds its list inside it. The search is
        // depth-first in child order, and it returns null if no list exists.
        if (view instanceof FinalRefreshRecyclerView) {
            return ((FinalRefreshRecyclerView) view).getRecyclerView();
        }
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Measures and lays the view out as on a phone screen. */
    public static void layOut(View view) {
        // EXACTLY 720 by 1280 is the same size MainLaunchTest renders the screen at.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /**
     * The item view at a list position: scrolls to it and lets the window lay the list out; a list that its
     * window leaves without rows (a dialog's, a page's) is laid out here.
     */
    public static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a layout. If no window lays the list out, layOut does it
        // inside the wait, and the holder is searched again.
        list.scrollToPosition(position);
        StandIn.idleUntil(() -> {
            if (list.findViewHolderForAdapterPosition(position) == null) {
                layOut(list);
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // If no holder appeared within ten seconds, this line fails with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the dialog's list and clicks its first row, level after level, until the dialog closes. */
    public static void pickFirst(FragmentManager manager, String tag, int listId) {
        StandIn.idleUntil(() -> manager.findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        // The list is looked up once, so every level must reuse the same RecyclerView.
        RecyclerView list = list(dialog.getDialog().findViewById(listId));
        // Clicks at most four times, and stops as soon as the fragment with the tag is gone.
        for (int level = 0; level < 4 && manager.findFragmentByTag(tag) != null; level++) {
            assertTrue(tag + " rows", StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
            click(row(list, 0));
        }
    }

    /** An options menu item with this title, for the activity's onOptionsItemSelected. */
    public static RoboMenuItem menuItem(Activity activity, String title) {
        // The item is not added to any menu; the test passes it to onOptionsItemSelected itself,
        // with only its title set.
        RoboMenuItem item = new RoboMenuItem(activity);
        item.setTitle(title);
        return item;
    }

    /** The number that ends the text (a dashboard count after its label). */
    public static int trailingNumber(TextView text) {
        String s = text.getText().toString();
        // For example, a text ending in " 12" gives 12. A text with no space is parsed whole, and
        // a non-numeric ending throws NumberFormatException.
        return Integer.parseInt(s.substring(s.lastIndexOf(' ') + 1));
    }

    /** A JPEG in the app's cache, as the gallery would hand it back. */
    public static File galleryPhoto(String fileName) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 64 by 48 JPEG at quality 90, overwriting any file with the same name.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
