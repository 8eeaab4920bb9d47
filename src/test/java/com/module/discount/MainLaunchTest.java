/*
 * Launches MainActivity through Robolectric and checks its five navigation tabs and pager pages,
 * the selected first tab, and the recommend list filled from the ShopServer. It then clicks the
 * last keyword tile and expects SimpleProductsActivity to start. Next it renders the decor view at
 * 720 by 1280 into target/main-screen.png and prints every visible text. Last, it checks that one
 * Back press only shows the exit toast and a second one finishes the activity. NATIVE graphics
 * mode makes the drawn bitmap hold real pixels.
 */
package com.module.discount;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.module.discount.ui.activities.MainActivity;
import com.module.discount.ui.activities.SimpleProductsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J01 and J17: the launcher opens with its five tabs and the home feed from the server stand-in.
 * Run alone it is the program's start: it writes target/main-screen.png and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainLaunchTest {

    @Test
    public void opensWithTabsAndHomeFeed() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(5, activity.mNavigationViews.size());
        assertEquals(5, activity.mViewPager.getAdapter().getCount());
        assertTrue(activity.mNavigationViews.get(0).isSelected());

        RecyclerView hot = activity.findViewById(R.id.recommendList);
        // The list fills asynchronously, so idleUntil runs the main looper for up to ten seconds
        // until the adapter has rows.
        assertTrue("home feed from the stand-in", StandIn.idleUntil(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0));

        // J17: the last keyword tile names the stand-in's last category and opens its products.
        ViewGroup tiles = activity.findViewById(R.id.image_container);
        TextView last = (TextView) tiles.getChildAt(tiles.getChildCount() - 1);
        // Also waited for, because the tile texts arrive with the server's data; the last child
        // must carry the expected category text.
        assertTrue(StandIn.idleUntil(() -> "配件".equals(last.getText().toString())));
        Screens.click(last);
        Screens.nextStartedActivity(activity, SimpleProductsActivity.class);

        View root = activity.getWindow().getDecorView();
        // Measured and laid out by hand at exactly the bitmap's size, so the whole view lands in
        // the image.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs ignores an existing directory, and the file is overwritten on each run.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen texts:" + texts);

        // J01: the first Back only warns, a second one within 2 s leaves.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first Back must only show the expected toast and leave the activity running.
        assertTrue(StandIn.idleUntil(() -> "再按一次退出程序".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second Back is dispatched right away, so it falls within the 2 s window and finishes
        // the activity.
        assertTrue(activity.isFinishing());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden pages add no
        // texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; each remaining text goes on its own indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
