/*
 * Advances a banner one page per run, wrapping after the last page, and then asks the banner to
 * schedule the next run. The banner is held weakly so a pending run does not keep a destroyed view
 * alive.
 */
package carousel;

import androidx.viewpager.widget.PagerAdapter;

import com.module.discount.ui.widget.wieldy.banner.BannerView;

import java.lang.ref.WeakReference;

/**
 * Moves the banner to the next page (wrapping to the first) and schedules the next move.
 */
public class AutoScrollTask implements Runnable {

    private final WeakReference<BannerView> viewRef;

    public AutoScrollTask(BannerView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void run() {
        BannerView view = viewRef.get();
        // Once the banner has been collected, the chain stops, because startAutoScroll is not
        // reached.
        if (view == null) {
            return;
        }
        PagerAdapter adapter = view.mFlipper.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            // With 3 pages, page 2 moves to (2 + 1) % 3 = 0. With one page or none, the pager
            // stays put, but the next run is still scheduled.
            view.mFlipper.setCurrentItem((view.mFlipper.getCurrentItem() + 1) % count);
        }
        view.startAutoScroll();
    }
}
