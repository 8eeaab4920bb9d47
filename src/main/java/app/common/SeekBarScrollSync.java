/*
 * Keeps a SeekBar and a horizontal scroll view in step both ways, treating progress as a percent
 * (0 to 100) of the scrollable width. The scrolling flag is set while the user drags the thumb. It
 * stops scroll events caused by that drag from writing progress back to the bar.
 */
package app.common;

import android.view.View;
import android.widget.SeekBar;

import com.module.discount.ui.widget.ObHorizontalScrollView;

/**
 * 两个控件滚动同步
 */
public class SeekBarScrollSync implements SeekBar.OnSeekBarChangeListener, ObHorizontalScrollView.OnScrollChangeListener {
    public final SeekBar seekBar;
    public final ObHorizontalScrollView scrollView;
    public final View content;
    public boolean scrolling;

    public SeekBarScrollSync(SeekBar seekBar, ObHorizontalScrollView scrollView) {
        this.seekBar = seekBar;
        this.scrollView = scrollView;
        // Only the first child is measured, and it is captured once here, so it must already be in
        // the scroll view.
        this.content = this.scrollView.getChildAt(0);
    }

    /**
     * 绑定事件
     */
    public static void bind(SeekBar seekBar, ObHorizontalScrollView scrollView) {
        SeekBarScrollSync seekBarScrollSync = new SeekBarScrollSync(seekBar, scrollView);
        // bind makes this object the listener on both views, replacing any listeners they had
        // before.
        seekBar.setOnSeekBarChangeListener(seekBarScrollSync);
        scrollView.setOnScrollChangeListener(seekBarScrollSync);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user changes move the view. setProgress called from onScrollChange arrives with
        // fromUser false and stops here, which prevents a feedback loop.
        if (!fromUser) {
            return;
        }
        // 设置进度
        this.scrollView.scrollTo(getScrollRange() * progress / 100, 0);
    }

    // 监听到 ScrollView 滚动时
    @Override
    public void onScrollChange(View scrollView, int l, int t, int oldl, int oldt) {
        if (this.scrolling) {
            return;
        }

        // 获取可滚动的范围
        int scrollRange = getScrollRange();
        // 设置进度
        this.seekBar.setProgress(scrollRange != 0 ? l * 100 / scrollRange : 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.scrolling = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.scrolling = false;
    }

    private int getScrollRange() {
        // Content width minus viewport width; before layout, both widths are 0.
        return this.content.getWidth() - scrollView.getWidth();
    }
}
