// Stand-in for MPAndroidChart: a labelled horizontal line at a fixed value.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine extends ComponentBase {
    private final float limit;
    private final String label;
    private float lineWidth = 2f;
    private int lineColor = Color.rgb(237, 91, 91);

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    /** Width in dp, kept between 0.2 and 12. */
    public void setLineWidth(float width) {
        // Kept in dp here, while MPAndroidChart stores the clamped width in pixels.
        lineWidth = Math.max(0.2f, Math.min(12f, width));
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public int getLineColor() {
        return lineColor;
    }
}
