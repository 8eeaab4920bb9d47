// Stand-in for MPAndroidChart: what LineData and LineChart read from a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    boolean addEntry(Entry entry);

    void clear();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    float getLineWidth();

    DashPathEffect getDashPathEffect();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor(int index);

    boolean isDrawCircleHoleEnabled();

    boolean isDrawValuesEnabled();

    int getValueTextColor();

    boolean isDrawFilledEnabled();
}
