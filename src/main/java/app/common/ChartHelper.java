/*
 * Wraps one LineChart. The constructor caches the chart's axes and styles the chart, axes and
 * marker once. After that, setChartData rebuilds every line from SimpleChartData items, and
 * updateEntries refills a single line found by its label. All line data lives in one LineData
 * object that is cleared and refilled rather than replaced, so the chart and later updateEntries
 * calls keep seeing the same instance. The x axis is set up for months 1 to 12 through
 * MonthAxisFormatter. The y range, limit lines and description can be changed later, and each of
 * those calls redraws the chart at once.
 */
package app.common;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.module.discount.R;
import com.module.discount.data.bean.SimpleChartData;
import com.module.discount.ui.widget.LineChartMarkerView;

import java.util.Collections;
import java.util.List;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * 图表助手类
 */
public class ChartHelper {
    public LineChart chart;
    //左边Y轴
    public YAxis leftAxis;
    //右边Y轴
    public YAxis rightAxis;
    //底部X轴
    public XAxis xAxis;

    /**
     * Created in the constructor and kept for the helper's whole life. setChartData empties it
     * with clearValues before adding new sets, and updateEntries searches it by label.
     */
    public final LineData lineData;
    /**
     * Field initializers run before the constructor body, so both colors exist when setupChart
     * uses them. They need AppContextHolder to already hold an Application before any ChartHelper
     * is made.
     */
    public int noDataTextColor = AppContextHolder.getApplication().getResources().getColor(R.color.colorPrimary);
    public int axisColor = AppContextHolder.getApplication().getResources().getColor(R.color.grey_40);

    public ChartHelper(LineChart chart) {
        this.lineData = new LineData();
        this.chart = chart;
        // The axes are fetched once and kept; every later method changes them through these
        // fields.
        this.leftAxis = this.chart.getAxisLeft();
        this.rightAxis = this.chart.getAxisRight();
        this.xAxis = this.chart.getXAxis();

        setupChart();
    }

    private void setupChart() {
        // 禁用拖动
        this.chart.setDragEnabled(false);
        // 禁用缩放
        this.chart.setScaleEnabled(false);
        //关闭右下描述文字
        this.chart.getDescription().setEnabled(false);
        //关闭表格背景颜色
        this.chart.setDrawGridBackground(false);
        //边框线
        this.chart.setDrawBorders(false);

        // 没有数据时显示的文字
        this.chart.setNoDataText("");
        // The no-data text is empty, so a chart without data shows nothing at all.
        this.chart.setNoDataTextColor(noDataTextColor);
        this.chart.setMarker(new LineChartMarkerView(this.chart.getContext()));
        this.chart.getLegend().setEnabled(false);

        this.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不绘制X轴网格线 true是绘制
        this.xAxis.setDrawGridLines(false);
        //两个值之间的最小差距 差距过小的数值会重复
        this.xAxis.setGranularity(1f);
        this.xAxis.setTextSize(8f);
        this.xAxis.setTextColor(noDataTextColor);
        // Twelve labels at a granularity of 1 match the month x values 1 to 12 that updateEntries
        // produces, and MonthAxisFormatter prints each one as N月.
        this.xAxis.setLabelCount(12);
        this.xAxis.setAxisMaximum(1f);
        this.xAxis.setAxisMaximum(12f);
        this.xAxis.setValueFormatter(new MonthAxisFormatter(this));

        //由底部到顶部
        this.leftAxis.setAxisMinimum(0f);
        // 网格线条宽度
        this.leftAxis.setAxisLineWidth(1f);
        this.leftAxis.setGridLineWidth(1f);
        this.leftAxis.setTextSize(8f);
        //Y轴文字的颜色
        this.leftAxis.setTextColor(noDataTextColor);
        this.leftAxis.setAxisLineColor(noDataTextColor);
        // 左边Y轴刻度颜色
        this.leftAxis.setGridColor(axisColor);

        // 打开左侧网格虚线
        this.leftAxis.setDrawGridLines(true);
        // 虚线间隔的大小
        this.leftAxis.setZeroLineWidth(1f);
        // 左边Y轴网格线条颜色
        this.leftAxis.setGridColor(axisColor);

        // 左边是否设置零位线
        this.leftAxis.setDrawZeroLine(true);
        // Grid lines are dashed at 10 on and 10 off, starting at phase 0.
        this.leftAxis.enableGridDashedLine(10f, 10f, 0f);
        //零位线的颜色
        this.leftAxis.setZeroLineColor(noDataTextColor);
        // 隐藏右侧坐标轴
        this.rightAxis.setEnabled(false);
    }

    /**
     * Returns an empty, styled line in the given color, labelled lineName; the caller adds the
     * entries. The line is drawn against the left axis, the only axis left enabled.
     */
    private LineDataSet createDataSet(int colorLine, String lineName) {
        LineDataSet dataSet = new LineDataSet(null, lineName);
        // 线条颜色
        dataSet.setColor(colorLine);
        // 点条粗度
        dataSet.setCircleRadius(1f);
        // 线条粗度
        dataSet.setLineWidth(2f);
        dataSet.setDrawCircleHole(false);
        // 不显示坐标点的值
        dataSet.setDrawValues(false);
        // 不显示轮廓
        dataSet.setDrawFilled(false);
        // 圆形数据点
        dataSet.setDrawCircles(true);
        // 数据点的颜色
        dataSet.setCircleColor(colorLine);
        dataSet.setMode(LineDataSet.Mode.LINEAR);

        //设置数据源对应的Y轴
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.enableDashedLine(10f, 10f, 0f);
        dataSet.setValueTextColor(noDataTextColor);
        return dataSet;
    }

    public void setChartData(List<SimpleChartData> lineDataList) {
        this.chart.clear();
        this.lineData.clearValues();
        if (lineDataList != null && !lineDataList.isEmpty()) {
            for (SimpleChartData simpleChartData : lineDataList) {
                int colorLine = simpleChartData.getColor();
                // Labels longer than four characters get a line break after the fourth, so
                // "ABCDEFG" becomes "ABCD\nEFG". That broken form is the stored label, and it is
                // what updateEntries must later match.
                StringBuilder builder = new StringBuilder(simpleChartData.getLabel());
                if (builder.length() > 4) {
                    builder.insert(4, "\n");
                }
                LineDataSet set = createDataSet(colorLine, builder.toString());
                //升序
                Collections.sort(simpleChartData.getEntries(), (a, b) -> Float.compare(a.getX(), b.getX()));

                for (Entry entry : simpleChartData.getEntries()) {
                    set.addEntry(entry);
                }
                this.lineData.addDataSet(set);
            }
            // setData runs only when there is at least one item. With a null or empty list the
            // chart stays cleared, and the notify below still runs.
            this.chart.setData(this.lineData);
        }

        //更新图表
        this.chart.notifyDataSetChanged();
    }

    /**
     * Replaces every point of the line whose label matches, ignoring case, with the values placed
     * at x = 1, 2, 3 and so on. For example, [5, 7] becomes (1, 5) and (2, 7). If no label
     * matches, nothing changes.
     */
    public void updateEntries(String label, List<Float> values) {
        ILineDataSet set = this.lineData.getDataSetByLabel(label, true);
        if (set != null) {
            set.clear();
            int len = values.size();
            for (int i = 0; i < len; i++) {
                set.addEntry(new Entry(i + 1, values.get(i)));
            }
            // The data is notified first, then the chart, so bounds are recomputed before
            // invalidate redraws.
            this.lineData.notifyDataChanged();
            this.chart.notifyDataSetChanged();
            this.chart.invalidate();
        }
    }

    public void setAxisRange(float maxValue, float minValue, int labelCount) {
        // A range whose max is below its min is ignored with no change; equal values pass through.
        if (maxValue < minValue) {
            return;
        }
        this.leftAxis.setAxisMaximum(maxValue);
        this.leftAxis.setAxisMinimum(minValue);
        // Passing false lets the chart adjust the count instead of forcing exactly labelCount
        // labels.
        this.leftAxis.setLabelCount(labelCount, false);
        this.rightAxis.setAxisMaximum(maxValue);
        this.rightAxis.setAxisMinimum(minValue);
        this.rightAxis.setLabelCount(labelCount, false);
        this.chart.invalidate();
    }

    /**
     * 高限制线
     *
     * @param value 值
     * @param name 名称
     */
    public void addHighLimitLine(float value, String name, int color) {
        if (name == null) {
            name = "高限制线";
        }

        // Each call adds one more line to the left axis. Nothing here removes them, so repeated
        // calls stack up lines.
        LimitLine hll = new LimitLine(value, name);
        hll.setLineWidth(4f);
        hll.setTextSize(10f);
        hll.setLineColor(color);
        hll.setTextColor(color);

        this.leftAxis.addLimitLine(hll);
        this.chart.invalidate();
    }

    /**
     * 低限制线
     *
     * @param value 值
     * @param name 名称
     */
    public void addLowLimitLine(int value, String name) {
        if (name == null) {
            name = "低限制线";
        }

        // Unlike the high line, no color is set here, so the LimitLine's own default colors apply.
        LimitLine ll1 = new LimitLine(value, name);
        ll1.setLineWidth(4f);
        ll1.setTextSize(10f);
        this.leftAxis.addLimitLine(ll1);
        this.chart.invalidate();
    }


    /**
     * 设置描述
     *
     * @param desc 描述
     */
    public void setDescriptionText(String desc) {
        // A new Description object replaces the chart's current one on every call.
        Description description = new Description();
        description.setText(desc);
        this.chart.setDescription(description);
        this.chart.invalidate();
    }
}
