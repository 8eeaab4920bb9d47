package marker.shapes;

import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

/**
 * Strategy pattern interface for painting shapes
 */
public interface ShapePainter {

    /**
     * Paint a shape
     * 
     * @param c The canvas
     * @param style The marker style
     * @param context The marker context
     * @param cx The canvas x position
     * @param cy The canvas y position
     * @param p The paint
     */
    void draw(final Canvas c, final IScatterDataSet style, final ViewPortHandler context, float cx, float cy, final Paint p);
}
