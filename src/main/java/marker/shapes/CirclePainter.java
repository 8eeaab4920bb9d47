/*
 * Draws a circle marker: a ring in the paint's color around a disc in the hole color. When the
 * shape size is not positive, it draws a solid disc instead.
 */
package marker.shapes;

import chart.DensityUtils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

/**
 * Paint a circle.
 */
public class CirclePainter implements ShapePainter {

    @Override
    public void draw(Canvas c, IScatterDataSet style, ViewPortHandler context, float cx, float cy, Paint p) {
        float size = style.getScatterShapeSize();
        final float radius = size / 2f;
        float borderWidth = DensityUtils.dp(style.getScatterShapeHoleRadius());
        // The ring's stroke is fillSize wide and centered at radius borderWidth +
        // backgroundRadius, so it spans from borderWidth out to size / 2. For example, size 20 and
        // borderWidth 4 give fillSize 6, and the stroke covers radii 4 to 10.
        float fillSize = (size - borderWidth * 2) / 2f;
        float backgroundRadius = fillSize / 2f;
        int color = style.getScatterShapeHoleColor();

        if (size > 0) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(fillSize);
            c.drawCircle(cx, cy, borderWidth + backgroundRadius, p);

            if (color != 1122867) { // 1122867 marks "no fill color"
                p.setStyle(Paint.Style.FILL);
                p.setColor(color);
                c.drawCircle(cx, cy, borderWidth, p);
            }
        } else {
            p.setStyle(Paint.Style.FILL);
            c.drawCircle(cx, cy, radius, p);
        }
    }
}
