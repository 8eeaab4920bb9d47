/*
 * A row or column of star images that shows a rating in half-star steps, built as a
 * LinearLayoutCompat with one ImageView child per star. The constructor reads sizes, drawables,
 * count, initial rating and touch mode from styled attributes, adds the star views, then calls
 * setRating. setRating repaints every child from the filled and empty drawables. When touchable,
 * touching a star sets the rating to that star's number, or to half a star less, depending on
 * which half was touched.
 */
package com.module.discount.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.module.discount.R;

public class RatingBar extends LinearLayoutCompat {
    public boolean touchable;
    public int starWidth;
    public int starHeight;
    public Drawable emptyDrawable;
    public Drawable filledDrawable;
    /**
     * Current rating, from 0 up to starCount; any value above starCount makes the constructor and
     * setRating throw.
     */
    public float rating;
    public int starCount;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.RatingBar, 0, R.style.RatingBarDefaultStyle);
        // The default star size is 15 dp converted to pixels, which is 30 pixels at density 2.
        final int starSize = (int) (15 * context.getResources().getDisplayMetrics().density);
        starWidth = types.getDimensionPixelSize(7, starSize);
        starHeight = types.getDimensionPixelSize(6, starSize);
        emptyDrawable = types.getDrawable(4);
        filledDrawable = types.getDrawable(5);
        starCount = types.getInteger(3, 5);
        rating = types.getFloat(0, 0f);
        touchable = types.getBoolean(2, false);
        // Divider setup comes after starHeight is read because the divider drawable takes that
        // height.
        addDividers(types.getDimensionPixelSize(1, 0));
        types.recycle();
        for (int i = 0; i < starCount; i++) {
            ImageView starIv = createStarView();
            addView(starIv);
        }
        // An initial rating above the star count fails construction with IllegalStateException.
        if (rating > starCount) {
            throw new IllegalStateException("rating must less than or equal to StarCount");
        }
        setRating(rating);
    }

    /**
     * Spaces the stars with a transparent ShapeDrawable divider of the given width, shown only
     * between children; a width of 0 or less adds no spacing.
     */
    private void addDividers(int dividerWidth) {
        if (dividerWidth > 0) {
            ShapeDrawable drawable = new ShapeDrawable();
            final Paint paint = drawable.getPaint();
            paint.setColor(Color.TRANSPARENT);
            drawable.setIntrinsicWidth(dividerWidth);
            drawable.setIntrinsicHeight(starHeight);
            setShowDividers(LinearLayoutCompat.SHOW_DIVIDER_MIDDLE);
            setDividerDrawable(drawable);
        }
    }

    public float getRating() {
        return this.rating;
    }

    public int getStarCount() {
        return starCount;
    }

    /**
     * Repaints each child by its index i. Stars below floor(rating) are filled, the star where the
     * rating falls in [i + 0.5, i + 1) is half filled, and the rest are empty. For 2.5 of 5 stars,
     * indexes 0 and 1 are filled, 2 is half filled, and 3 and 4 are empty. A rating of 2.3 gives
     * two filled and three empty stars, so fractions below one half round down. Nothing is
     * repainted unless both drawables are set.
     */
    public void setRating(float rating) {
        this.rating = rating;
        if (this.rating > starCount) {
            throw new IllegalStateException("rating must less than or equal to StarCount");
        }
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            ImageView view = (ImageView) getChildAt(i);
            if (this.filledDrawable != null && this.emptyDrawable != null) {
                if ((rating >= i + 0.5f) && (rating < i + 1.0f)) {
                    //渲染半个星星
                    BitmapDrawable filledDrawable = (BitmapDrawable) this.filledDrawable;
                    BitmapDrawable emptyDrawable = (BitmapDrawable) this.emptyDrawable;
                    final Bitmap filledBitmap = filledDrawable.getBitmap();
                    final Bitmap emptyBitmap = emptyDrawable.getBitmap();
                    view.setImageBitmap(mergeBitmaps(filledBitmap, emptyBitmap, getOrientation()));
                } else {
                    view.setImageDrawable((i < Math.floor(rating)) ? filledDrawable : emptyDrawable);
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private ImageView createStarView() {
        ImageView imageView = new AppCompatImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(starWidth, starHeight);
        imageView.setLayoutParams(layoutParams);
        if (touchable) {
            imageView.setOnTouchListener((v, event) -> {
                int w = v.getWidth();
                int h = v.getHeight();
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The touched child's index plus one is the full rating for that star. A touch in
                // the left half of a horizontal bar, or the top half of a vertical one, takes off
                // 0.5, so the left half of the second star gives 1.5.
                float n = indexOfChild(v) + 1;
                if ((getOrientation() == LinearLayoutCompat.HORIZONTAL && x < w / 2)
                        || (getOrientation() != LinearLayoutCompat.HORIZONTAL && y < h / 2)) {
                    n = n - 0.5f;
                }
                setRating(n);
                // Every touch event, not only a tap, sets the rating, and consuming it keeps the
                // rest of the gesture coming to this star.
                return true;
            });
        }

        return imageView;
    }

    /**
     * Builds a bitmap as large as the bigger of the two in each dimension. It copies the left (or
     * top) half from the first bitmap and the right (or bottom) half from the second, each at the
     * same position; the half-filled star is made this way.
     */
    public static Bitmap mergeBitmaps(Bitmap left, Bitmap right, int orientation) {
        boolean orientationIsHorizontal = orientation == HORIZONTAL;
        int w = Math.max(left.getWidth(), right.getWidth());
        int h = Math.max(left.getHeight(), right.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect rect = new Rect(0, 0, orientationIsHorizontal ? w / 2 : w, orientationIsHorizontal ? h : h / 2);
        canvas.drawBitmap(left, rect, rect, null);
        rect = new Rect(orientationIsHorizontal ? w / 2 : 0, orientationIsHorizontal ? 0 : h / 2, w, h);
        canvas.drawBitmap(right, rect, rect, null);
        return bitmap;
    }

}
