/*
 * Shows a swipeable row of banner images with one indicator dot per image, and schedules a delayed
 * task on a Handler. setImages builds the dots, wraps a copy of the list in BannerPagerAdapter and
 * schedules the task. Touch events and detaching from the window cancel the task or reschedule it,
 * always with a full delay. Each page's image view sends taps through notifyBannerClick to the
 * registered listener, reaching the banner through a weak reference held by the adapter. The
 * static accessors give code outside the class the current adapter and the click path.
 */
package com.module.discount.ui.widget.wieldy.banner;

import carousel.AutoScrollTask;
import carousel.BannerItem;
import carousel.BannerPageListener;

import app.core.ImageRequests;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.module.discount.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图
 */

public class BannerView extends FrameLayout {
    /**
     * Delay in milliseconds before the task runs; 5000 means each start waits five seconds.
     */
    public static final long AUTO_SCROLL_DELAY = 5000L;

    @BindView(R.id.mFlipper) public ViewPager mFlipper;
    @BindView(R.id.mDotContainer) public LinearLayoutCompat mDotContainer;

    public OnBannerClickListener bannerClickListener;
    /**
     * Created on the thread that builds the view, so the task runs on that thread's looper.
     */
    public Handler handler = new Handler();
    /**
     * A single shared Runnable instance, so removeCallbacks can find and cancel exactly what
     * startAutoScroll posted.
     */
    public final Runnable autoScrollRunnable = new AutoScrollTask(this);

    public BannerPagerAdapter adapter;

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates the carousel layout straight into this FrameLayout. It must come before
        // initView, because binding looks up mFlipper and mDotContainer among the inflated
        // children.
        inflate(context, R.layout.layout_carousel, this);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        mFlipper.addOnPageChangeListener(new BannerPageListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch-down cancels the pending run. Lifting the finger, or a cancelled gesture, posts a
        // fresh full delay, so no timed run fires while a finger is down.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopAutoScroll();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending task so it does not run after the view has left the window.
        stopAutoScroll();
    }

    public void setImages(List<? extends BannerItem> images) {
        // A null or empty list is ignored, leaving any earlier adapter, dots and schedule as they
        // were.
        if (images != null && !images.isEmpty()) {
            addDots(images.size());
            // Each call builds a new adapter, which replaces the old one both in mFlipper and in
            // the adapter field.
            adapter = new BannerPagerAdapter(this, images);
            mFlipper.setAdapter(adapter);
            // Scheduling starts only once there is something to show.
            startAutoScroll();
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    private void dispatchBannerClick(BannerItem banner) {
        // With no listener set, the click is dropped.
        if (bannerClickListener != null) {
            bannerClickListener.onBannerClick(banner);
        }
    }

    public void startAutoScroll() {
        // Clearing first keeps at most one run pending, so repeated starts reset the timer instead
        // of stacking runs.
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(autoScrollRunnable);
    }

    /**
     * Returns the current adapter; it stays null until setImages has received a non-empty list.
     */
    public static BannerPagerAdapter getAdapter(BannerView view) {
        return view.adapter;
    }

    public static void notifyBannerClick(BannerView view, BannerItem banner) {
        view.dispatchBannerClick(banner);
    }

    private void addDots(int size) {
        // Clearing first keeps the dot count equal to the latest list size across repeated calls;
        // for three images this leaves three dots, with the first one selected.
        mDotContainer.removeAllViews();
        for (int index = 0; index < size; index++) {
            View dot = new View(getContext());
            // Each dot gets its own drawable from the resource, and that drawable's intrinsic
            // width and height become the dot's size.
            Drawable background = getResources().getDrawable(R.drawable.bg_view_pager_indicator);
            dot.setBackground(background);
            if (index == 0) {
                // Only the first dot starts selected, matching the page the pager shows first.
                dot.setSelected(true);
            }

            mDotContainer.addView(dot, new LayoutParams(background.getIntrinsicWidth(),
                background.getIntrinsicHeight()));
        }
    }

    public interface OnBannerClickListener {
        void onBannerClick(BannerItem banner);
    }

    public static class BannerPagerAdapter extends PagerAdapter {
        /**
         * Weak, so neither the adapter nor the click lambdas it creates keep the banner view
         * reachable; get() returns null once the view is collected.
         */
        public WeakReference<BannerView> bannerRef;
        public final List<BannerItem> banners;

        public BannerPagerAdapter(BannerView bannerView, List<? extends BannerItem> list) {
            this.bannerRef = new WeakReference<>(bannerView);
            // Copies into a new list, so the adapter keeps its own contents if the caller later
            // changes the list it passed in.
            this.banners = new ArrayList<>();
            this.banners.addAll(list);
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // A page is matched to its own view, because instantiateItem returns the image view
            // itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final BannerItem banner = banners.get(position);

            ImageView imageView = new AppCompatImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Asks the image loader to put the banner's image URL into this view, using its
            // default options.
            ImageRequests.load(container.getContext(), banner.getImageUrl())
                .withDefaultOptions()
                .into(imageView);

            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

            // Captures this page's banner, so a tap always reports the item at this position.
            imageView.setOnClickListener(v -> notifyBannerClick(bannerRef.get(), banner));

            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }
}
