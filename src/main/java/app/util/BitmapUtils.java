/*
 * Bitmap helpers. They encode a bitmap to bytes, render a drawable, a view or a whole
 * NestedScrollView into a new ARGB_8888 bitmap, tint a bitmap with one color, and stamp white text
 * lines plus an optional mark at the bottom-right corner. The methods that take a recycle flag
 * free their inputs only after the result has been produced.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 位图工具：压缩、截图、着色、水印
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The bitmap encoded at full quality (e.g. WeChat thumbData); recycles it when asked. */
    public static byte[] compressToBytes(Bitmap bitmap, Bitmap.CompressFormat format, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is the maximum for lossy formats; lossless formats such as PNG ignore it.
        bitmap.compress(format, 100, out);
        // Recycling happens after compress, because compress needs the pixels.
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // The drawable's own bitmap is returned, not a copy, so recycling it also breaks the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1,
        // hence the floor of 1.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The whole scrolled content, not only the visible part, on a white background. */
    public static Bitmap scrollViewToBitmap(NestedScrollView scrollView) {
        // The child heights are summed to give the full scrolled height rather than the viewport
        // height.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(scrollView.getWidth(), 1), Math.max(height, 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB bitmap starts transparent, so white is painted first and transparent areas of
        // the content come out white.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A copy of the bitmap painted in one color (alpha kept). */
    public static Bitmap tint(Bitmap source, int color, boolean recycle) {
        // Always a new bitmap of the source's size, even when recycle is false.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps the source's alpha and replaces its colors with the given color.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        if (recycle) {
            source.recycle();
        }
        return result;
    }

    /**
     * A copy of src with the text lines at the bottom right and the mark to their left.
     *
     * @param textSize    text size in px
     * @param padding     distance from the image edges in px
     * @param lineSpacing extra space between lines in px
     * @param recycle     recycle src and mark afterwards
     */
    public static Bitmap addWatermark(Bitmap src, Bitmap mark, List<String> lines, int textSize,
                                      int padding, int lineSpacing, boolean recycle) {
        // Works on a mutable copy, so src itself is never drawn on.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setShadowLayer(2, 1, 1, Color.GRAY);
        // With right alignment the x passed to drawText is the right edge of the text, so every
        // line ends at width minus padding.
        paint.setTextAlign(Paint.Align.RIGHT);
        int count = lines == null ? 0 : lines.size();
        float lineHeight = paint.getFontSpacing() + lineSpacing;
        float textWidth = 0;
        // The last line's descenders end exactly padding pixels above the bottom edge.
        float baseline = result.getHeight() - padding - paint.descent();
        // Lines are drawn bottom-up, so the last list entry sits lowest, and the widest line sets
        // textWidth for placing the mark.
        for (int i = count - 1; i >= 0; i--) {
            String line = lines.get(i).trim();
            canvas.drawText(line, result.getWidth() - padding, baseline, paint);
            textWidth = Math.max(textWidth, paint.measureText(line));
            baseline -= lineHeight;
        }
        if (mark != null) {
            float blockHeight = Math.max(count * lineHeight, mark.getHeight());
            // Example: width 800, padding 20, textWidth 200 and a mark 50 wide give left = 800 -
            // 20 - 200 - 20 - 50 = 510; the second padding is the gap between mark and text.
            float left = result.getWidth() - padding - textWidth - (count > 0 ? padding : 0) - mark.getWidth();
            // Example: height 1000, padding 20, two lines of 30 and a mark 40 tall give
            // blockHeight 60 and top 930, centering the mark at 950 beside the text block spanning
            // 920 to 980.
            float top = result.getHeight() - padding - (blockHeight + mark.getHeight()) / 2;
            // Negative positions are clamped so that an oversized mark starts at the image edge.
            canvas.drawBitmap(mark, Math.max(left, 0), Math.max(top, 0), null);
            if (recycle) {
                mark.recycle();
            }
        }
        if (recycle && result != src) {
            src.recycle();
        }
        return result;
    }
}
