/*
 * Formats x-axis values as month labels for the chart that ChartHelper sets up.
 */
package app.common;

import java.util.Locale;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 自定义格式化输出坐标轴的标签
 */
public class MonthAxisFormatter extends ValueFormatter {
    public final ChartHelper chartHelper;

    public MonthAxisFormatter(final ChartHelper chartHelper) {
        this.chartHelper = chartHelper;
    }

    @Override
    public String getFormattedValue(final float value) {
        // The value is truncated to an int before formatting, so 3.7 prints as 3月 and 12.0 as 12月.
        return String.format(Locale.getDefault(), "%d月", (int) value);
    }
}
