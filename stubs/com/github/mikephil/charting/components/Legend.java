// Stand-in for MPAndroidChart: the legend (one colour square and label per data set).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
