/*
 * An MPAndroidChart marker that shows the highlighted entry's y value followed by 元, drawn centred
 * horizontally above the touched point.
 */
package com.module.discount.ui.widget;

import com.github.mikephil.charting.utils.MPPointF;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.module.discount.R;

import com.github.mikephil.charting.highlight.Highlight;

public class LineChartMarkerView extends MarkerView {
    public AppCompatTextView contentText;

    public LineChartMarkerView(Context context) {
        super(context, R.layout.layout_line_chart_marker);
        contentText = findViewById(R.id.line_chart_marker_text);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The float y value is formatted through %s, so 12.5 shows as 12.5元.
        contentText.setText(String.format("%s元", e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
        // Offsetting by minus half the width and minus the full height puts the marker's bottom
        // centre on the point; it is recomputed on every call so it follows the marker's current
        // size.
        setOffset(-getWidth() * 1.0f / 2, -getHeight());
        return super.getOffsetForDrawingAtPoint(xpos, ypos);
    }
}
