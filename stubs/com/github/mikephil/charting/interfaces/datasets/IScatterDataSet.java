// Stand-in for MPAndroidChart: what a scatter shape painter reads from its data set (used only by marker/shapes).
package com.github.mikephil.charting.interfaces.datasets;

public interface IScatterDataSet {
    float getScatterShapeSize();

    float getScatterShapeHoleRadius();

    int getScatterShapeHoleColor();
}
