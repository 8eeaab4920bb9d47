// Stand-in for MPAndroidChart: turns axis and data values into label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Locale;

public abstract class ValueFormatter {
    /** Whole numbers without decimals, others with at most two. */
    public String getFormattedValue(float value) {
        // Unlike MPAndroidChart's String.valueOf(value), gives "3" for 3, not "3.0".
        if (value == Math.rint(value)) return String.valueOf((long) value);
        return String.format(Locale.US, "%.2f", value).replaceAll("0+$", "");
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
