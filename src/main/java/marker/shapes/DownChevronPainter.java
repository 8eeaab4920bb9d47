/*
 * Draws a V-shaped marker as two strokes that meet below the point.
 */
package marker.shapes;

import chart.DensityUtils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

/**
 * Paint a down chevron like: V
 */
public class DownChevronPainter implements ShapePainter {

    @Override
    public void draw(Canvas c, IScatterDataSet style, ViewPortHandler context, float cx, float cy, Paint p) {
        final float radius = style.getScatterShapeSize() / 2f;
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(DensityUtils.dp(1));

        // Since 2 * radius equals the shape size, size 10 puts the tip at (cx, cy + 10) and the
        // arm ends at (cx ± 10, cy). The V therefore lies wholly below the point and is twice the
        // size wide.
        c.drawLine(cx, cy + 2 * radius, cx + 2 * radius, cy, p);
        c.drawLine(cx, cy + 2 * radius, cx - 2 * radius, cy, p);
    }

}
