/*
 * Draws a plus-shaped marker from two strokes of width DensityUtils.dp(1) that cross at the point.
 */
package marker.shapes;

import chart.DensityUtils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

/**
 * Paint a cross like: +
 */
public class CrossPainter implements ShapePainter {

    @Override
    public void draw(Canvas c, IScatterDataSet style, ViewPortHandler context, float cx, float cy, Paint p) {
        // Each line extends radius on both sides of the center, so its length equals the shape
        // size. For example, size 12 spans cx - 6 to cx + 6 and cy - 6 to cy + 6.
        final float radius = style.getScatterShapeSize() / 2f;
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(DensityUtils.dp(1));

        // horizontal part
        c.drawLine(cx - radius, cy, cx + radius, cy, p);

        // vertical part
        c.drawLine(cx, cy - radius, cx, cy + radius, p);
    }

}
