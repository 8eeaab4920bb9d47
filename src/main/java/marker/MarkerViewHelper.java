/*
 * setView must be called before getBitmap. getBitmap measures the view at its natural size, lays
 * it out at the origin and draws it into a new bitmap, allocating a fresh bitmap on each call.
 */
package marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把一个（未加入窗口的）视图测量、布局并绘制成 Bitmap，用作地图标记的图标
 */
public class MarkerViewHelper {
    public final Context context;
    public View view;

    public MarkerViewHelper(Context context) {
        this.context = context;
    }

    public void setView(View view) {
        this.view = view;
    }

    public Bitmap getBitmap() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // createBitmap rejects zero sizes, so an empty view that measures 0x40 becomes a 1x40
        // bitmap.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
