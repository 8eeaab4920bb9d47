// Stand-in for MPAndroidChart: the data sets shown by a LineChart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets = new ArrayList<>();
    private float xMin, xMax, leftMin, leftMax, rightMin, rightMax;

    public LineData() {
        notifyDataChanged();
    }

    public void addDataSet(ILineDataSet dataSet) {
        if (dataSet == null) return;
        dataSets.add(dataSet);
        notifyDataChanged();
    }

    public void clearValues() {
        dataSets.clear();
        notifyDataChanged();
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** The first set with this label, or null. */
    public ILineDataSet getDataSetByLabel(String label, boolean ignoreCase) {
        for (ILineDataSet set : dataSets) {
            if (ignoreCase ? set.getLabel() != null && set.getLabel().equalsIgnoreCase(label)
                    : label != null && label.equals(set.getLabel())) {
                return set;
            }
        }
        return null;
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : dataSets) count += set.getEntryCount();
        return count;
    }

    /** Recomputes the ranges after entries were added to or removed from a set. */
    public void notifyDataChanged() {
        xMin = leftMin = rightMin = Float.MAX_VALUE;
        xMax = leftMax = rightMax = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            if (set.getEntryCount() == 0) continue;
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                rightMin = Math.min(rightMin, set.getYMin());
                rightMax = Math.max(rightMax, set.getYMax());
            } else {
                leftMin = Math.min(leftMin, set.getYMin());
                leftMax = Math.max(leftMax, set.getYMax());
            }
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        // An axis with no non-empty set gives Float.MAX_VALUE here, and getYMax gives
        // -Float.MAX_VALUE. MPAndroidChart instead falls back to the other axis's value.
        return axis == YAxis.AxisDependency.RIGHT ? rightMin : leftMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? rightMax : leftMax;
    }
}
