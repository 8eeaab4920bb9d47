/*
 * Draws an upward triangle marker: a filled outline in the paint's color with a triangular hole,
 * and then fills that hole with the hole color. When the width is not positive, it draws a single
 * filled triangle instead.
 */
package marker.shapes;

import chart.DensityUtils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

/**
 * Paint a triangle like: ▲
 */
public class TrianglePainter implements ShapePainter {

    /**
     * This path is reused by every draw call and reset before and after each use, so one painter
     * must not draw on two threads at once.
     */
    public Path path = new Path();

    @Override
    public void draw(Canvas c, IScatterDataSet style, ViewPortHandler context, float cx, float cy, Paint p) {
        float width = style.getScatterShapeSize();
        final float radius = width / 2f;
        float borderWidth = DensityUtils.dp(style.getScatterShapeHoleRadius());
        float fillSize = (width - borderWidth * 2) / 2f;
        int color = style.getScatterShapeHoleColor();

        p.setStyle(Paint.Style.FILL);
        Path dp = path;
        dp.reset();
        dp.moveTo(cx, cy - radius);
        dp.lineTo(cx + radius, cy + radius);
        dp.lineTo(cx - radius, cy + radius);
        if (width > 0) {
            // The inner triangle is traced in the opposite direction to the outer one, so under
            // Path's default winding fill it leaves a hole. For example, width 20 and borderWidth
            // 4 give fillSize 6, with inner corners at (cx, cy - 4) and (cx ± 4, cy + 4).
            dp.lineTo(cx, cy - radius);
            dp.moveTo(cx - radius + fillSize, cy + radius - fillSize);
            dp.lineTo(cx + radius - fillSize, cy + radius - fillSize);
            dp.lineTo(cx, cy - radius + fillSize);
            dp.lineTo(cx - radius + fillSize, cy + radius - fillSize);
        }
        dp.close();
        c.drawPath(dp, p);
        dp.reset();

        if (width > 0 && color != 1122867) { // 1122867 marks "no fill color"
            p.setColor(color);
            dp.moveTo(cx, cy - radius + fillSize);
            dp.lineTo(cx + radius - fillSize, cy + radius - fillSize);
            dp.lineTo(cx - radius + fillSize, cy + radius - fillSize);
            dp.close();
            c.drawPath(dp, p);
            dp.reset();
        }
    }

}
