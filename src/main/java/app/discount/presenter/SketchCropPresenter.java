/*
 * Backs the design sketch crop screen. When the sketch loads, the AreaSectionView crop rectangle
 * is reduced to a ratio text such as "4:5", which the model uses to load sketches through
 * SketchListSubscriber. The root view can be snapshotted to a bitmap and either saved to the
 * gallery or shared, each with its own observer reporting the result. captureCroppedBitmap
 * composes a masked, outlined image from the photo view and the area corners.
 */
package app.discount.presenter;

import app.contract.DesignSketchContract;
import app.core.Dismissible;
import app.discount.api.ShareImageService;
import app.util.BitmapUtils;
import app.util.NumberUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import androidx.annotation.NonNull;

import com.module.discount.ui.widget.AreaSectionView;
import com.module.discount.ui.widget.photoview.PhotoView;

import mvp.BaseMvpPresenter;

public class SketchCropPresenter extends BaseMvpPresenter<ShareImageService, DesignSketchContract.DesignSketchView> implements DesignSketchContract.DesignSketchPresenter {

    @Override
    public void onDesignSketchLoaded() {
        // AreaSectionView fills in the rectangle. getRatioText returns null for a zero-height
        // rectangle, and that null is passed to the model as is.
        Rect cropRect = new Rect();
        view.getAreaSectionView().getCropRect(cropRect);
        String ratio = getRatioText(cropRect);
        Dismissible dismissible = view.showLoading();
        model.loadDesignSketches(ratio, new SketchListSubscriber(this, dismissible));
    }

    @Override
    public void onDesignSketchFailed() {
        // The whole root view is rendered into a bitmap, and TextValidationObserver judges the
        // string reported by saveImageToGallery only by whether it is empty.
        Bitmap bitmap = BitmapUtils.viewToBitmap(view.getRootView());
        model.saveImageToGallery(view.getContext(), bitmap, new TextValidationObserver(this));
    }

    @Override
    public void onDesignSketchSaved() {
        Bitmap bitmap = BitmapUtils.viewToBitmap(view.getRootView());
        // Takes the same snapshot as onDesignSketchFailed, but shares it instead, with
        // SketchCheckObserver reading a Boolean result.
        model.shareToWeChat(view.getContext(), bitmap, new SketchCheckObserver(this));
    }

    @NonNull
    @Override
    public ShareImageService createModel() {
        return new ShareImageService();
    }

    // Masks the clip image with the selected quadrilateral and outlines the area in red
    private Bitmap captureCroppedBitmap() {
        // displayBounds is the image's on-screen rectangle rounded outward to whole pixels, and
        // viewBounds is the view's own drawing rectangle.
        PhotoView photoView = view.getPhotoView();
        Rect displayBounds = new Rect();
        photoView.getDisplayRect().roundOut(displayBounds);
        Rect viewBounds = new Rect();
        photoView.getDrawingRect(viewBounds);
        AreaSectionView areaSectionView = view.getAreaSectionView();
        Point leftTopPoint = areaSectionView.getLeftTop();
        Point rightTopPoint = areaSectionView.getRightTop();
        Point leftBottomPoint = areaSectionView.getLeftBottom();
        Point rightBottomPoint = areaSectionView.getRightBottom();
        Log.e("TAG", viewBounds.flattenToString() + "     " + displayBounds.flattenToString());
        Log.e("TAG", leftTopPoint.toString() + "  " + rightTopPoint.toString() + "  " + leftBottomPoint.toString() + "  " + rightBottomPoint.toString());
        photoView.getScale();
        // Each corner shifts by the gap between the two rectangles: left corners by
        // viewBounds.left minus displayBounds.left, right corners by displayBounds.right minus
        // viewBounds.right, and likewise for top and bottom. For example, a display rect starting
        // at x = -40 in a view starting at 0 moves the left corners 40 pixels right.
        leftTopPoint.set(leftTopPoint.x + (viewBounds.left - displayBounds.left), leftTopPoint.y + (viewBounds.top - displayBounds.top));
        rightTopPoint.set(rightTopPoint.x + (displayBounds.right - viewBounds.right), rightTopPoint.y + (viewBounds.top - displayBounds.top));
        leftBottomPoint.set(leftBottomPoint.x + (viewBounds.left - displayBounds.left), leftBottomPoint.y + (displayBounds.bottom - viewBounds.bottom));
        rightBottomPoint.set(rightBottomPoint.x + (displayBounds.right - viewBounds.right), rightBottomPoint.y + (displayBounds.bottom - viewBounds.bottom));
        Log.e("TAG", leftTopPoint.toString() + "  " + rightTopPoint.toString() + "  " + leftBottomPoint.toString() + "  " + rightBottomPoint.toString());
        Path path = new Path();
        path.moveTo(leftTopPoint.x, leftTopPoint.y);
        path.lineTo(rightTopPoint.x, rightTopPoint.y);
        path.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        path.lineTo(leftBottomPoint.x, leftBottomPoint.y);
        path.close();
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        Log.e("TAG", rectF.toString());
        // The source path is read from the AreaSectionView tag, and the decoded bitmap is scaled
        // to the width and height of displayBounds.
        Bitmap src = BitmapFactory.decodeFile((String) areaSectionView.getTag());
        Bitmap bmp = Bitmap.createScaledBitmap(src, displayBounds.width(), displayBounds.height(), true);
        Canvas canvas = new Canvas(bmp);
        Bitmap bitmap = BitmapUtils.drawableToBitmap(view.getClipImageView().getDrawable());
        Bitmap cut = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas clip = new Canvas(cut);
        // The path is filled first, and SRC_IN then draws the clip image at the shifted left-top
        // corner, so only pixels inside the quadrilateral stay in cut.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clip.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        clip.drawBitmap(bitmap, leftTopPoint.x, leftTopPoint.y, paint);
        canvas.drawBitmap(cut, 0, 0, null);
        // Clearing the transfer mode lets the 8-pixel red outline be drawn onto bmp with normal
        // blending.
        paint.setXfermode(null);
        paint.setColor(0xffff0000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        canvas.drawPath(path, paint);
        return bmp;
    }

    /**
     * 获取这个长度比的最简分数, 即找出最大公因数
     */
    private int gcd(int a, int b) {
        // Counting down from a makes the first common divisor the largest: gcd(8, 10) tries 8, 7,
        // 6, 5, 4 and 3, then returns 2. If a is zero or negative, the loop never runs and 1 is
        // returned.
        int maxD = a;
        for (int d = maxD; d >= 1; --d) {
            if ((a % d == 0) && (b % d == 0)) {
                return d;
            }
        }
        return 1;
    }

    private String getRatioText(Rect rect) {
        if (rect == null) return null;
        if (rect.height() == 0) return null;
        // The width-to-height quotient goes through NumberUtils.roundToScale with scale 1, and the
        // branches below then work in tenths.
        double ratio = NumberUtils.roundToScale((double) rect.width() / rect.height(), 1);
        if (ratio == 0) {
            return "1:1";
        } else if (ratio > 0 && ratio < 1) {
            // Below one, the tenths become the first term: 0.8 gives p = 8, gcd 2 and "4:5", while
            // 0.5 gives "1:2".
            int p = (int) (ratio * 10);
            int d = gcd(p, 10);
            return (p / d) + ":" + (10 / d);
        } else {
            // From one upward, 10 comes first: 1.0 gives p = 10 and "1:1", 1.5 gives p = 15,
            // gcd(10, 15) = 5 and "2:3", and 2.0 gives "1:2".
            int p = (int) (ratio * 10);
            int d = gcd(10, p);
            return (10 / d) + ":" + (p / d);
        }
    }
}
