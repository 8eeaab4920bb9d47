/*
 * Draws a square marker: a stroked frame in the paint's color around a square in the hole color.
 * When the width is not positive, it draws a solid square instead.
 */
package marker.shapes;

import chart.DensityUtils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

/**
 * Paint a square.
 */
public class SquarePainter implements ShapePainter {

    @Override
    public void draw(Canvas c, IScatterDataSet style, ViewPortHandler context, float cx, float cy, Paint p) {
        float width = style.getScatterShapeSize();
        final float radius = width / 2f;
        float borderWidth = DensityUtils.dp(style.getScatterShapeHoleRadius());
        // The frame's stroke is fillSize wide and centered on a square of half-side borderWidth +
        // backgroundRadius, so it reaches from borderWidth out to width / 2. For example, width 20
        // and borderWidth 4 give fillSize 6 and a frame running from 4 to 10 out from the center.
        float fillSize = (width - borderWidth * 2) / 2f;
        float backgroundRadius = fillSize / 2f;
        int color = style.getScatterShapeHoleColor();

        if (width > 0) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(fillSize);
            c.drawRect(cx - borderWidth - backgroundRadius, cy - borderWidth - backgroundRadius, cx + borderWidth
                    + backgroundRadius, cy + borderWidth + backgroundRadius, p);
            if (color != 1122867) { // 1122867 marks "no fill color"
                p.setStyle(Paint.Style.FILL);
                p.setColor(color);
                // The caller's paint keeps the FILL style and the hole color after draw returns.
                c.drawRect(cx - borderWidth, cy - borderWidth, cx + borderWidth, cy + borderWidth, p);
            }
        } else {
            p.setStyle(Paint.Style.FILL);
            c.drawRect(cx - radius, cy - radius, cx + radius, cy + radius, p);
        }
    }

}
