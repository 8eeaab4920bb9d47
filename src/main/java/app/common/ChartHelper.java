package app.common;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.module.discount.R;
import com.module.discount.data.bean.SimpleChartData;
import com.module.discount.ui.widget.LineChartMarkerView;

import java.util.Collections;
import java.util.List;

import qa.c_2;
import qa.h_2;
import qa.j_2;
import qa.k_2;

import ra.m_2;
import ra.o_2;
import ra.p_2;

import xa.e_2;

/**
 * 图表助手类
 */
public class ChartHelper {
    public LineChart chart;
    //左边Y轴
    public k_2 leftAxis;
    //右边Y轴
    public k_2 rightAxis;
    //底部X轴
    public j_2 xAxis;

    public final o_2 lineData;
    /**
     * Field initialisers run before the constructor body, so AppContextHolder must already hold
     * the Application when a ChartHelper is built.
     */
    public int noDataTextColor = AppContextHolder.getApplication().getResources().getColor(R.color.colorPrimary);
    public int axisColor = AppContextHolder.getApplication().getResources().getColor(R.color.grey_40);

    public ChartHelper(LineChart chart) {
        this.lineData = new o_2();
        this.chart = chart;
        this.leftAxis = this.chart.getAxisLeft();
        this.rightAxis = this.chart.getAxisRight();
        this.xAxis = this.chart.getXAxis();

        // Runs after the axes are fetched, because setupChart configures them.
        setupChart();
    }

    private void setupChart() {
        // 禁用拖动
        this.chart.setDragEnabled(false);
        // 禁用缩放
        this.chart.setScaleEnabled(false);
        //关闭右下描述文字
        this.chart.getDescription().a(false);
        //关闭表格背景颜色
        this.chart.setDrawGridBackground(false);
        //边框线
        this.chart.setDrawBorders(false);

        // 没有数据时显示的文字
        this.chart.setNoDataText("");
        this.chart.setNoDataTextColor(noDataTextColor);
        this.chart.setMarker(new LineChartMarkerView(this.chart.getContext()));
        this.chart.getLegend().a(false);

        this.xAxis.a(j_2.a_2.BOTTOM);
        //不绘制X轴网格线 true是绘制
        this.xAxis.d(false);
        //两个值之间的最小差距 差距过小的数值会重复
        this.xAxis.i(1f);
        this.xAxis.a(8f);
        this.xAxis.a(noDataTextColor);
        this.xAxis.e(12);
        this.xAxis.f(1f);
        this.xAxis.f(12f);
        // X values are printed as month labels, which is why updateEntries numbers points from 1.
        this.xAxis.a(new MonthAxisFormatter(this));

        //由底部到顶部
        this.leftAxis.h(0f);
        // 网格线条宽度
        this.leftAxis.d(1f);
        this.leftAxis.j(1f);
        this.leftAxis.a(8f);
        //Y轴文字的颜色
        this.leftAxis.a(noDataTextColor);
        this.leftAxis.c(noDataTextColor);
        // 左边Y轴刻度颜色
        this.leftAxis.d(axisColor);

        // 打开左侧网格虚线
        this.leftAxis.j(true);
        // 虚线间隔的大小
        this.leftAxis.q(1f);
        // 左边Y轴网格线条颜色
        this.leftAxis.d(axisColor);

        // 左边是否设置零位线
        this.leftAxis.e(true);
        this.leftAxis.b(10f, 10f, 0f);
        //零位线的颜色
        this.leftAxis.f(noDataTextColor);
        // 隐藏右侧坐标轴
        this.rightAxis.a(false);
    }

    private p_2 createDataSet(int colorLine, String lineName) {
        p_2 dataSet = new p_2(null, lineName);
        // 线条颜色
        dataSet.j(colorLine);
        // 点条粗度
        dataSet.h(1f);
        // 线条粗度
        dataSet.j(2f);
        dataSet.i(false);
        // 不显示坐标点的值
        dataSet.d(false);
        // 不显示轮廓
        dataSet.c(false);
        // 圆形数据点
        dataSet.a(true);
        // 数据点的颜色
        dataSet.n(colorLine);
        dataSet.a(p_2.a_2.LINEAR);

        //设置数据源对应的Y轴
        dataSet.a(k_2.a_2.LEFT);
        dataSet.a(10f, 10f, 0f);
        dataSet.k(noDataTextColor);
        return dataSet;
    }

    public void setChartData(List<SimpleChartData> lineDataList) {
        // Clears the chart and the shared data first, so repeated calls replace the sets instead
        // of adding to them. With a null or empty list setData is skipped and the chart stays
        // empty.
        this.chart.f();
        this.lineData.b();
        if (lineDataList != null && !lineDataList.isEmpty()) {
            for (SimpleChartData simpleChartData : lineDataList) {
                int colorLine = simpleChartData.getColor();
                StringBuilder builder = new StringBuilder(simpleChartData.getLabel());
                // Labels longer than four characters get a line break after the fourth one:
                // "ABCDEFG" becomes "ABCD\nEFG".
                if (builder.length() > 4) {
                    builder.insert(4, "\n");
                }
                m_2 set = createDataSet(colorLine, builder.toString());
                //升序
                Collections.sort(simpleChartData.getEntries(), (a, b) -> Float.compare(a.e(), b.e()));

                for (Entry entry : simpleChartData.getEntries()) {
                    set.c(entry);
                }
                this.lineData.a(set);
            }
            this.chart.setData(this.lineData);
        }

        //更新图表
        this.chart.r();
    }

    public void updateEntries(String label, List<Float> values) {
        // The lookup uses the label the set was created with. A label longer than four characters
        // therefore needs the same inserted line break, and if no set matches nothing changes.
        e_2 set = this.lineData.a(label, true);
        if (set != null) {
            set.clear();
            int len = values.size();
            for (int i = 0; i < len; i++) {
                // The i-th value is placed at x = i + 1, so three values sit at 1, 2 and 3 and are
                // labelled 1月 to 3月.
                set.c(new Entry(i + 1, values.get(i)));
            }
            this.lineData.n();
        }
    }

    public void setAxisRange(float maxValue, float minValue, int labelCount) {
        // A range with max below min is ignored; equal bounds are accepted. Both axes get the same
        // range even though the right axis is hidden.
        if (maxValue < minValue) {
            return;
        }
        this.leftAxis.f(maxValue);
        this.leftAxis.h(minValue);
        this.leftAxis.a(labelCount, false);
        this.rightAxis.f(maxValue);
        this.rightAxis.h(minValue);
        this.rightAxis.a(labelCount, false);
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

        h_2 hll = new h_2(value, name);
        hll.d(4f);
        hll.a(10f);
        hll.b(color);
        hll.a(color);

        this.leftAxis.a(hll);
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

        // The int value is widened to float here.
        h_2 ll1 = new h_2(value, name);
        ll1.d(4f);
        ll1.a(10f);
        this.leftAxis.a(ll1);
        this.chart.invalidate();
    }


    /**
     * 设置描述
     *
     * @param desc 描述
     */
    public void setDescriptionText(String desc) {
        c_2 description = new c_2();
        description.a(desc);
        this.chart.setDescription(description);
        this.chart.invalidate();
    }
}
