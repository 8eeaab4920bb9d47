package marker.shapes;

import chart.DensityUtils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

/**
 * Paint an X like: x
 */
public class XPainter implements ShapePainter {

    @Override
    public void draw(Canvas c, IScatterDataSet style, ViewPortHandler context, float cx, float cy, Paint p) {
        // Each stroke runs corner to corner of a size-by-size box. For size 10 that is (cx-5,
        // cy-5) to (cx+5, cy+5), with a fixed 1 dp width.
        final float radius = style.getScatterShapeSize() / 2f;

        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(DensityUtils.dp(1));

        // Draw line from left-top to right-bottom
        c.drawLine(cx - radius, cy - radius, cx + radius, cy + radius, p);

        // Draw line from right-top to left-bottom
        c.drawLine(cx + radius, cy - radius, cx - radius, cy + radius, p);
    }

}
