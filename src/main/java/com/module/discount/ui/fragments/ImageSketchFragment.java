/*
 * Drives a screen where the user picks a background photo, marks an area on it with
 * AreaSectionView, and fills that area with a second image shown by ClipImageView, clipped to the
 * four corner points the area view reports. Photo picks go through PhotoPicker, and the picked
 * paths come back to onResult keyed by request code. A background load resizes the background view
 * to fit the content container, and a sketch load puts the area view into path mode. The presenter
 * supplies design sketches for the three pattern radio buttons and receives the toggle, save and
 * confirm actions. Mutable UI state such as imagePath, the tip animation and the lazily built
 * colour popup lives in fields that resetSketch or onDestroy clears.
 */
package com.module.discount.ui.fragments;

import app.common.PhotoPicker;
import app.contract.DesignSketchContract;
import app.core.ImageRequests;
import app.discount.listeners.ImageSketchAnimationEndListener;
import app.discount.listeners.ImageSketchAreaListener;
import app.discount.listeners.ImageSketchAreaStateListener;
import app.discount.listeners.ImageSketchControlsHideListener;
import app.discount.listeners.ImageSketchControlsShowListener;
import app.discount.presenter.SketchCropPresenter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.DesignSketch;
import com.module.discount.ui.widget.AreaSectionView;
import com.module.discount.ui.widget.ClipImageView;
import com.module.discount.ui.widget.DrawableCompatTextView;
import com.module.discount.ui.widget.photoview.PhotoView;
import com.module.universal.base.MBaseFragment;
import com.module.universal.widget.TitleBar;

import java.util.List;

public class ImageSketchFragment extends MBaseFragment<DesignSketchContract.DesignSketchPresenter> implements
        PhotoPicker.ResultListener, DesignSketchContract.DesignSketchView {
    /**
     * Request codes passed to PhotoPicker and matched again in onResult; the two must stay
     * distinct, or a sketch pick would be handled as a background.
     */
    public static final int REQUEST_BACKGROUND = 11;
    public static final int REQUEST_SKETCH = 12;

    @BindView(R.id.title_bar) public TitleBar mTitleBar;
    @BindView(R.id.background_image) public AppCompatImageView mBgImage;
    @BindView(R.id.tip_image) public AppCompatImageView mTipImage;
    @BindView(R.id.content_container) public View mContentView;
    @BindView(R.id.sketch_layout) public RelativeLayout mSketchLayout;
    @BindView(R.id.sketch_view) public AreaSectionView mSketchView;
    @BindView(R.id.sketch_image) public ClipImageView mSketchImage;
    @BindView(R.id.pattern_group) public LinearLayout mPatternGroupView;
    @BindView(R.id.tip_view) public View mTipView;
    @BindView(R.id.select_bg_btn) public AppCompatButton mBgSelectBtn;
    @BindView(R.id.border_color) public DrawableCompatTextView mColorSpinner;
    @BindView(R.id.border_color_desc) public AppCompatTextView mBorderColorText;
    @BindView(R.id.controls_view) public View mControlsView;

    /**
     * Parallel arrays: a popup row position indexes both the colour and its label, so mColors
     * needs at least as many entries as mColorsDesc.
     */
    @BindArray(R.array.border_colors) public int[] mColors;
    @BindArray(R.array.border_color_desc) public String[] mColorsDesc;

    public PhotoPicker activityResultHelper;

    /**
     * Save action added in initData; onViewReady and loadBackground dereference it, so initData
     * must have run before either of them.
     */
    public MenuItem menuItem;

    /**
     * Path of the image shown in the sketch area; showSketch sets it and resetSketch sets it back
     * to null.
     */
    public String imagePath;
    /**
     * Built on the first showColorPopup call and reused afterwards.
     */
    public ListPopupWindow colorPopup;

    /**
     * Null until initViews starts the pulse, replaced by each new start, and set back to null in
     * onDestroy.
     */
    public AnimatorSet tipAnimatorSet;

    public ImageSketchFragment() {
    }

    public static ImageSketchFragment newInstance() {

        Bundle args = new Bundle();

        ImageSketchFragment fragment = new ImageSketchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Entry points used by the listener classes
    public static void applyLayoutRectOf(ImageSketchFragment fragment, Rect rect) {
        fragment.applyLayoutRect(rect);
    }

    public static void hideTipOf(ImageSketchFragment fragment) {
        fragment.hideTip();
    }

    public static void toggleControlsOf(ImageSketchFragment fragment) {
        fragment.toggleControls();
    }

    /**
     * Returns null before initViews has run and after onDestroy.
     */
    public static AnimatorSet getTipAnimatorSet(ImageSketchFragment fragment) {
        return fragment.tipAnimatorSet;
    }

    public static String getImagePath(ImageSketchFragment fragment) {
        return fragment.imagePath;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mdiscount_fragment_image_sketch;
    }

    @Override
    public DesignSketchContract.DesignSketchPresenter createPresenter() {
        return new SketchCropPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper exists before any result can arrive so onActivityResult can forward to it;
        // picks are reported back through this fragment's onResult.
        activityResultHelper = new PhotoPicker();
        activityResultHelper.setActivityResultListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel because cancelling an AnimatorSet delivers cancel
        // and end callbacks to its listeners, which would otherwise run against a destroyed
        // fragment.
        if (tipAnimatorSet != null) {
            tipAnimatorSet.removeAllListeners();
            tipAnimatorSet.cancel();
            tipAnimatorSet = null;
        }
    }

    @Override
    public void initViews() {
        startTipAnimation();
    }

    @Override
    public void initData() {
        mColorSpinner.setText(mColorsDesc[0]);
        mTitleBar.hideNavigationIcon();
        // The action starts hidden and becomes visible only in loadBackground; cancelSketch hides
        // it again.
        menuItem = mTitleBar.getMenu().add(R.string.discount_save)
                .setVisible(false)
                .setIcon(R.drawable.mdiscount_abc_ic_done_white_24dp);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public void onViewReady() {
        mSketchView.setOnRectChangeListener(new ImageSketchAreaListener(this));
        mSketchView.setOnGestureListener(new ImageSketchAreaStateListener(this));
        // Tapping the content container shows the bottom controls if hidden and hides them if
        // shown.
        mContentView.setOnClickListener(v -> toggleControls());
        // Corner points reported by the area view are copied straight to the clip image, so the
        // sketch image follows the quad being edited.
        mSketchView.setOnPointsChangeListener((topLeft, topRight, bottomLeft, bottomRight) ->
                mSketchImage.setClipPoints(topLeft, topRight, bottomLeft, bottomRight));
        // The action item resets the sketch in place, while the navigation icon cancels back to
        // the state before a background was chosen.
        menuItem.setOnMenuItemClickListener(item -> {
            resetSketch();
            return true;
        });
        mTitleBar.setNavigationOnClickListener(v -> cancelSketch());
    }

    @Override
    public ClipImageView getClipImageView() {
        return mSketchImage;
    }

    @Override
    public AreaSectionView getAreaSectionView() {
        return mSketchView;
    }

    @Override
    public View getRootView() {
        return mSketchLayout;
    }

    @Override
    public PhotoView getPhotoView() {
        // This view has no PhotoView, so callers receive null.
        return null;
    }

    /**
     * Returns true only when the controls were visible and a hide animation was started, and false
     * when there was nothing to hide.
     */
    public boolean hideControlsIfShown() {
        // isShown also becomes false when any ancestor is hidden, so controls inside an invisible
        // content view count as not shown.
        if (mControlsView.isShown()) {
            hideControls();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        activityResultHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void showDesignSketches(List<DesignSketch> designSketches) {
        // Only as many slots as both the group and the list allow are tagged: with 3 slots and 5
        // sketches, sketches 0 to 2 are used; with 2 sketches the third slot keeps whatever tag it
        // already had.
        mPatternGroupView.setVisibility(View.VISIBLE);
        int max = Math.min(mPatternGroupView.getChildCount(), designSketches.size());
        for (int i = 0; i < max; i++) {
            mPatternGroupView.getChildAt(i).setTag(designSketches.get(i));
        }
        // Selecting slot 0 checks its button and, if the slot carries a DesignSketch tag, loads
        // that sketch's effect photo.
        selectPattern(0);
    }

    @OnCheckedChanged({R.id.pattern_0, R.id.pattern_1, R.id.pattern_2})
    public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking events are ignored, so only the newly checked button selects a pattern; the
        // switch maps each button id to its slot index.
        if (!isChecked) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.pattern_1:
                selectPattern(1);
                break;
            case R.id.pattern_2:
                selectPattern(2);
                break;
            case R.id.pattern_0:
                selectPattern(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String imagePath) {
        // Any other request code is ignored.
        switch (requestCode) {
            case REQUEST_BACKGROUND:
                loadBackground(imagePath);
                break;
            case REQUEST_SKETCH:
                showSketch(imagePath, true);
                break;
        }
    }

    @OnClick({R.id.border_color, R.id.select_bg_btn, R.id.controls_toggle, R.id.pick_image,
            R.id.save, R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.border_color:
                showColorPopup();
                break;
            case R.id.select_bg_btn:
                activityResultHelper.showSourceDialog(this, REQUEST_BACKGROUND);
                break;
            case R.id.controls_toggle:
                // The controls toggle and the image pick both need the area to be marked first:
                // while the tip is still shown or the area rect is empty, only a hint toast
                // appears.
                if (mTipView.isShown() || mSketchView.isRectEmpty()) {
                    showToast(R.string.discount_sketch_tip);
                } else {
                    presenter.onDesignSketchLoaded();
                }
                break;
            case R.id.pick_image:
                if (mTipView.isShown() || mSketchView.isRectEmpty()) {
                    showToast(R.string.discount_sketch_tip);
                } else {
                    activityResultHelper.pickImage(this, REQUEST_SKETCH, true);
                }
                break;
            case R.id.save:
                // Save and confirm both require an image in the sketch area.
                if (mSketchImage.hasNoImage()) {
                    showToast(R.string.discount_required_option);
                } else {
                    presenter.onDesignSketchSaved();
                }
                break;
            case R.id.confirm:
                if (mSketchImage.hasNoImage()) {
                    showToast(R.string.discount_required_option);
                } else {
                    presenter.onDesignSketchFailed();
                }
                break;
        }
    }

    private void showControls() {
        // Controls that are already visible are left alone, so repeated calls do not restart the
        // slide.
        if (mControlsView.isShown()) {
            return;
        }

        // Cancelling first and then shifting the view down by its own height makes it slide up to
        // translation 0 from just below its place, even if a hide was mid-way.
        mControlsView.animate().cancel();
        mControlsView.setTranslationY(mControlsView.getHeight());
        mControlsView.animate().translationY(0F).setListener(new ImageSketchControlsShowListener(this)).start();
    }

    @SuppressLint("RestrictedApi")
    private void showColorPopup() {
        // The popup is built once, on the first call where a context is available, and uses the
        // description array as its row labels.
        if (colorPopup == null && getContext() != null) {
            colorPopup = new ListPopupWindow(getContext());
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.mdiscount_simple_list_item_1, mColorsDesc);
            colorPopup.setAdapter(adapter);
            colorPopup.setAnchorView(mColorSpinner);
            colorPopup.setModal(true);
            colorPopup.setOverlapAnchor(true);
            mColorSpinner.setText(adapter.getItem(0));
            // A tapped row's position picks the colour from mColors and the label from the
            // adapter, then the popup closes.
            colorPopup.setOnItemClickListener((parent, view, position, id) -> {
                applyBorderColor(mColors[position]);
                mColorSpinner.setText((String) parent.getAdapter().getItem(position));
                colorPopup.dismiss();
            });
        }
        // The isShowing check keeps a second tap from showing an already open popup again.
        if (!colorPopup.isShowing()) {
            colorPopup.show();
        }
    }

    private void startTipAnimation() {
        // A pulse that is still running is not restarted, so calling resetSketch during the
        // animation leaves it alone.
        if (tipAnimatorSet != null && tipAnimatorSet.isStarted()) {
            return;
        }
        // Both axes scale from 1 to 1.3 and back to 1 together over 1000 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mTipImage, "scaleX", 1F, 1.3F, 1F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mTipImage, "scaleY", 1F, 1.3F, 1F);
        tipAnimatorSet = new AnimatorSet();
        tipAnimatorSet.playTogether(scaleX, scaleY);
        tipAnimatorSet.setDuration(1000);
        tipAnimatorSet.addListener(new ImageSketchAnimationEndListener(this));
        tipAnimatorSet.start();
    }

    private void hideTip() {
        if (tipAnimatorSet != null) {
            // The pulse is stopped before the tip view is removed from layout with GONE.
            tipAnimatorSet.cancel();
        }
        mTipView.setVisibility(View.GONE);
    }

    private void toggleControls() {
        if (mControlsView.isShown()) {
            hideControls();
        } else {
            showControls();
        }
    }

    private void hideControls() {
        if (!mControlsView.isShown()) {
            return;
        }

        // Any running show animation is cancelled first, then the controls slide down by their own
        // height.
        mControlsView.animate().cancel();
        mControlsView.animate().translationY(mControlsView.getHeight()).setListener(new ImageSketchControlsHideListener(this)).start();
    }

    private void applyBorderColor(@ColorInt int color) {
        mSketchView.setBorderColor(color);
        // The swatch background must be a GradientDrawable or this cast throws; mutate gives it
        // its own state, so changing its stroke leaves other users of the same resource drawable
        // unchanged.
        GradientDrawable backgroundDrawable = (GradientDrawable) mBorderColorText.getBackground();
        backgroundDrawable.mutate();
        // A transparent choice would make the swatch outline invisible, so the crop border colour
        // is drawn instead; the area view itself still receives the transparent value.
        backgroundDrawable.setStroke(getResources().getDimensionPixelSize(R.dimen.mdiscount_stroke_size),
                (color == Color.TRANSPARENT) ? getResources().getColor(R.color.mdiscount_crop_border) : color);
    }

    /**
     * Delegates to calculateFitSize; SketchBitmapTarget uses it to size the background image.
     */
    public static int[] computeFitSize(int width, int height, final int maxWidth, final int maxHeight) {
        return calculateFitSize(width, height, maxWidth, maxHeight);
    }

    private void resetSketch() {
        // Puts the screen back to its freshly loaded look: the tip shows and pulses again, the
        // patterns and border label hide, the border turns transparent and the first colour label
        // returns.
        startTipAnimation();

        mPatternGroupView.setVisibility(View.GONE);
        mBorderColorText.setVisibility(View.GONE);
        mTipView.setVisibility(View.VISIBLE);
        applyBorderColor(Color.TRANSPARENT);
        mColorSpinner.setText(mColorsDesc[0]);
        ImageRequests.display(mSketchImage);
        hideControls();
        // The marked area and the clip points are cleared together so the sketch image is not
        // clipped to a stale quad, and then the layout is measured again.
        mSketchView.reset();
        mSketchImage.resetPoints();
        mSketchLayout.requestLayout();
        imagePath = null;
    }

    private void cancelSketch() {
        // Returns to the state before a background was chosen: the content is hidden (INVISIBLE
        // keeps its size), the background button shows, the navigation icon and save action hide,
        // and then the sketch is reset.
        mContentView.setVisibility(View.INVISIBLE);
        mBgSelectBtn.setVisibility(View.VISIBLE);
        mTitleBar.hideNavigationIcon();
        menuItem.setVisible(false);
        resetSketch();
    }

    private void selectPattern(int index) {
        ViewGroup viewGroup;
        // Each pattern child must be a ViewGroup whose first child is a RadioButton, with the
        // DesignSketch tag on the ViewGroup; only the button at index is checked and all the
        // others are unchecked.
        for (int i = 0; i < mPatternGroupView.getChildCount(); i++) {
            viewGroup = (ViewGroup) mPatternGroupView.getChildAt(i);
            RadioButton radioButton = (RadioButton) viewGroup.getChildAt(0);
            if (i == index) {
                radioButton.setChecked(true);
                Object tag = viewGroup.getTag();
                if (tag instanceof DesignSketch) {
                    showSketch(((DesignSketch) tag).getEffectPhotoUrl(), false);
                }
            } else {
                radioButton.setChecked(false);
            }
        }
    }

    private void showSketch(String path, boolean resetUI) {
        // resetUI is true for an image the user picked, which hides the pattern group while
        // keeping its space, and false for a pattern selection, which leaves the choices visible.
        imagePath = path;

        if (resetUI) {
            mPatternGroupView.setVisibility(View.INVISIBLE);
        }
        mBorderColorText.setVisibility(View.VISIBLE);
        mColorSpinner.setVisibility(View.VISIBLE);
        mSketchView.enterPathMode();
        ImageRequests.load(getContext(), path)
                .skipCache()
                .into(mSketchImage);
    }

    private void loadBackground(String path) {
        mTitleBar.restoreNavigationIcon();
        // The background path is kept as the area view's tag.
        mSketchView.setTag(path);
        mBgSelectBtn.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
        menuItem.setVisible(true);

        // The fit bounds are the content container's size read at this moment; if it still
        // measures 0 by 0, calculateFitSize gets zero ratios and the image is sized 0 by 0.
        ImageRequests.load(getContext(), path)
                .intoBitmapTarget(new SketchBitmapTarget(mBgImage, mContentView.getWidth(), mContentView.getHeight()));
    }

    private void applyLayoutRect(Rect r) {
        // Places the sketch image over a rect in mSketchLayout coordinates: rect (10, 20, 110,
        // 220) gives a 100 by 200 view with left margin 10 and top margin 20.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(r.width(), r.height());
        lp.leftMargin = r.left;
        lp.topMargin = r.top;
        mSketchImage.setLayoutParams(lp);
    }

    /**
     * Keeps the aspect ratio and enlarges small images as well: 2000 by 1000 into 1080 by 1920
     * gives ratios 0.54 and 1.92, so 1080 by 540; 500 by 250 into 1000 by 1000 gives ratio 2, so
     * 1000 by 500. The int casts truncate toward zero.
     */
    public static int[] calculateFitSize(int srcWidth, int srcHeight, final int maxWidth,
            final int maxHeight) {
        int width;
        int height;

        // 计算最大宽高与图片宽高的比值，取较小的那个作为放缩比例
        float widthRatio = maxWidth * 1F / (float) srcWidth;
        float heightRatio = maxHeight * 1F / (float) srcHeight;
        float ratio = Math.min(widthRatio, heightRatio);
        width = (int) ((float) srcWidth * ratio);
        height = (int) ((float) srcHeight * ratio);

        return new int[]{width, height};
    }

    /**
     * Bitmap target that resizes the background view to fit the width and height captured when the
     * load began, then shows the bitmap.
     */
    private static class SketchBitmapTarget extends ImageRequests.ImageTarget<Bitmap> {
        public int width;
        public int height;

        public SketchBitmapTarget(ImageView imageView, int width, int height) {
            super(imageView);

            this.width = width;
            this.height = height;
        }

        @Override
        public boolean onResourceReady(@Nullable Bitmap resource) {
            if (resource != null) {
                // The image view must have RelativeLayout params or this cast throws; a null
                // bitmap leaves the view untouched.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                int[] wh = computeFitSize(resource.getWidth(), resource.getHeight(), width, height);
                lp.width = wh[0];
                lp.height = wh[1];
                imageView.setLayoutParams(lp);
                imageView.setImageBitmap(resource);
                // The parent is asked to lay out again so that the new size takes effect.
                imageView.getParent().requestLayout();
            }
            return true;
        }
    }
}
