/*
 * Keeps the banner's indicator dots in step with the pager by marking only the dot at the selected
 * position.
 */
package carousel;

import androidx.viewpager.widget.ViewPager;

import com.module.discount.ui.widget.wieldy.banner.BannerView;

/**
 * Selects the indicator dot of the shown page.
 */
public class BannerPageListener extends ViewPager.SimpleOnPageChangeListener {

    private final BannerView view;

    public BannerPageListener(BannerView view) {
        this.view = view;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < view.mDotContainer.getChildCount(); i++) {
            // Takes the dots as one per page, in page order. A position past the last dot leaves
            // every dot unselected.
            view.mDotContainer.getChildAt(i).setSelected(i == position);
        }
    }
}
