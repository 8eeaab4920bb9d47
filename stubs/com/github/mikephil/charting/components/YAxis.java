// Stand-in for MPAndroidChart: a vertical axis (left or right).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;
    private boolean mDrawZeroLine;
    private int mZeroLineColor = Color.GRAY;
    private float mZeroLineWidth = 1f;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    /** Like AxisBase.calculate, with 10% room above and below the data. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        // With equal data limits the room is 0, so 5 and 5 give 5 to 6 here, while MPAndroidChart
        // first widens to 4 to 6 and then pads to 3.8 to 6.2.
        float space = (dataMax - dataMin) * 0.1f;
        super.calculate(dataMin - space, dataMax + space);
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    /** In dp. */
    public void setZeroLineWidth(float width) {
        mZeroLineWidth = width;
    }

    public float getZeroLineWidth() {
        return mZeroLineWidth;
    }
}
