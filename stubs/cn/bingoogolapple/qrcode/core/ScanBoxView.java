// Stand-in for BGAQRCode: the scan frame drawn over the (absent) camera preview.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private Bitmap scanLineBitmap;

    public ScanBoxView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setScanLineBitmap(Bitmap scanLineBitmap) {
        this.scanLineBitmap = scanLineBitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 居中的正方形扫描框，宽度为视图较短边的 2/3，扫描线图片画在框的正中
        int size = Math.min(getWidth(), getHeight()) * 2 / 3;
        frame.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        canvas.drawRect(frame, paint);
        // The scan line never moves in this stub, whereas BGAQRCode animates it through the box.
        if (scanLineBitmap != null && size > 0) {
            int h = Math.max(1, scanLineBitmap.getHeight() * size / Math.max(1, scanLineBitmap.getWidth()));
            Rect line = new Rect(frame.left, frame.centerY() - h / 2, frame.right, frame.centerY() + h / 2);
            canvas.drawBitmap(scanLineBitmap, null, line, null);
        }
    }
}
