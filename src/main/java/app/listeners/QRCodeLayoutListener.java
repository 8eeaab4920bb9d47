/*
 * Renders a QR code for the user into the activity's image view, sized to the view's measured
 * pixels. It waits for a layout pass with a non-zero size, unregisters itself, encodes, then
 * copies the bit matrix into a bitmap.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.common.AppConstants;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.module.discount.ui.activities.AppQRCodeActivity;

/**
 * Draws the user's invite QR code once the image view has been measured.
 */
public class QRCodeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AppQRCodeActivity activity;
    public final String userId;

    public QRCodeLayoutListener(AppQRCodeActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onGlobalLayout() {
        ImageView image = activity.mQRCodeImage;
        int width = image.getWidth();
        int height = image.getHeight();
        if (width <= 0 || height <= 0) return; // not measured yet, wait for the next pass
        // The listener is removed before encoding, so a failed encode is not retried on later
        // layout passes.
        image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        String content = String.format(AppConstants.SHARE_URL_FORMAT, userId);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
            // Row-major buffer: a 300x300 view gives 90000 ints, and module (x=5, y=2) lands at
            // 2*300+5 = 605.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            image.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            // On encode failure the view is left blank, clearing any image it held.
            image.setImageDrawable(null);
        }
    }
}
