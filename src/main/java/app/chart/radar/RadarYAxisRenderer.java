/*
 * Computes the value stops of a radar chart's y axis and draws its limit-line polygons and axis
 * labels on a Canvas. computeAxis fills axis.entries, entryCount, decimals and the axis minimum,
 * maximum and range. drawYLabels reads those entries and axisMinimum to place text, so it relies
 * on computeAxis having run for the current data. Both drawing methods take the center, scale
 * factor and rotation from the RadarChart held in chart, and turn a value into a radius as (value
 * minus a minimum) times factor.
 */
package app.chart.radar;

import android.graphics.Canvas;
import android.graphics.Path;

import chartcomponents.ChartLimitLine;
import chartcomponents.ChartYAxis;

import chartutil.ChartPoint;
import chartutil.DensityUtils;
import chartutil.MarkerContext;

import com.github.mikephil.charting.charts.RadarChart;

import java.util.List;

public class RadarYAxisRenderer extends BaseAxisRenderer
{
    /**
     * Reused by drawWeb and reset before each limit line, so no Path is allocated per line or per
     * frame.
     */
    public Path path = new Path();

    /**
     * Supplies the slice angle, value-to-pixel factor, center, rotation and y minimum, and the
     * data set whose entry count sets the number of polygon corners.
     */
    public RadarChart chart;

    public RadarYAxisRenderer(MarkerContext markerContext, ChartYAxis trans, RadarChart chart)
    {
        super(markerContext, trans, null);

        this.chart = chart;

    }

    @Override
    public void computeAxis(float min, float max)
    {

        int labelCount = axis.getLabelCount();
        double range = Math.abs(max - min);

        // A zero label count, a min equal to max, or an infinite span leaves the axis with no
        // entries and a count of zero.
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range))
        {
            axis.entries = new float[0];
            axis.centeredEntries = new float[0];
            axis.entryCount = 0;
            return;
        }

        // Find out how much spacing (in y value space) between axis values
        double rawInterval = range / labelCount;
        double interval = DensityUtils.roundToSignificant(rawInterval);

        // If granularity is enabled, then do not allow the interval to go below specified granularity.
        // This is used to avoid repeated values when rounding values for display.
        if (axis.isGranularityEnabled() && interval < axis.getGranularity())
            interval = axis.getGranularity();

        // Normalize interval
        double intervalMagnitude = DensityUtils.roundToSignificant(Math.pow(10, (int) Math.log10(interval)));
        // Example: an interval of 70 gives log10 of about 1.85, truncated to 1, so the magnitude
        // comes from rounding 10 and the leading digit is 7; since that exceeds 5, the interval
        // jumps to 100. Leading digits from 1 to 5 keep the rounded interval.
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        if (intervalSigDigit > 5)
        {
            // Use one order of magnitude higher, to avoid intervals like 0.9 or
            // 90
            interval = Math.floor(10 * intervalMagnitude);
        }

        final boolean centeringEnabled = axis.isCenterAxisLabelsEnabled();
        // n counts the entries. Centering reserves one extra slot, matched below by starting one
        // interval under the first in-range stop.
        int n = centeringEnabled ? 1 : 0;

        // force label count
        if (axis.isForceLabelsEnabled())
        {
            // Forced mode spaces exactly labelCount entries evenly from min to max. For example,
            // min 0, max 100 and 5 labels give a step of 25 and entries 0, 25, 50, 75 and 100; the
            // rounded interval then only decides decimals.
            float step = (float) range / (float) (labelCount - 1);
            n = labelCount;
            axis.entryCount = labelCount;

            // The array only ever grows. When it is longer than needed, slots past entryCount keep
            // stale values, so readers must stop at entryCount.
            if (axis.entries.length < labelCount)
            {
                // Ensure stops contains at least numStops elements.
                axis.entries = new float[labelCount];
            }

            float v = min;

            for (int i = 0; i < labelCount; i++)
            {
                axis.entries[i] = v;
                v += step;
            }
        }
        else
        {
            // first is the smallest multiple of interval at or above min, and last is the largest
            // at or below max. last is nudged up by nextUp so that rounding drift in the stepping
            // loop does not drop it.
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
            if (centeringEnabled)
            {
                first -= interval;
            }
            double last = interval == 0.0 ? 0.0 : DensityUtils.nextUp(Math.floor(max / interval) * interval);

            double f;
            int i;
            if (interval != 0.0)
            {
                // Counting example: min 0, max 100 and interval 20 step through 0, 20, 40, 60, 80
                // and 100, so n becomes 6, or 7 with centering.
                for (f = first; f <= last; f += interval)
                {
                    ++n;
                }
            }

            // One entry beyond last is always added, so the example ends with 7 stops from 0 to
            // 120, and axisMaximum lands one interval past the data maximum.
            n++;

            axis.entryCount = n;

            if (axis.entries.length < n)
            {
                // Ensure stops contains at least numStops elements.
                axis.entries = new float[n];
            }

            // Regenerates the values from first with the same stepping and writes n of them,
            // including the extra one.
            for (f = first, i = 0; i < n; f += interval, ++i)
            {

                if (f == 0.0) // Fix for IEEE negative zero case (Where value == -0.0, and 0.0 == -0.0)
                    f = 0.0;

                axis.entries[i] = (float) f;
            }
        }

        // set decimals
        if (interval < 1)
        {
            // The number of decimal places comes from the interval's order of magnitude: 0.05
            // gives ceil(1.30) = 2 and 0.5 gives 1. Intervals of 1 or more show none.
            axis.decimals = (int) Math.ceil(-Math.log10(interval));
        }
        else
        {
            axis.decimals = 0;
        }

        if (centeringEnabled)
        {
            if (axis.centeredEntries.length < n)
            {
                axis.centeredEntries = new float[n];
            }

            // Centered labels sit halfway between neighbouring stops, and the first gap serves as
            // the offset for every entry. In the non-forced path n is at least 2 when centering,
            // so entries[1] exists.
            float offset = (axis.entries[1] - axis.entries[0]) / 2f;

            for (int i = 0; i < n; ++i)
            {
                axis.centeredEntries[i] = axis.entries[i] + offset;
            }
        }

        // The bounds come from the generated stops, not from min and max, so the label radii in
        // drawYLabels are measured from the first stop.
        axis.axisMinimum = axis.entries[0];
        axis.axisMaximum = axis.entries[n - 1];
        axis.axisRange = Math.abs(axis.axisMaximum - axis.axisMinimum);
    }

    @Override
    public void drawWeb(Canvas canvas)
    {

        // Each enabled limit line becomes a closed polygon at the radius of its value; a null list
        // draws nothing.
        List<ChartLimitLine> sets = yAxis.getLimitLines();

        if (sets == null)
            return;

        float sliceangle = chart.getSliceAngle();

        float factor = chart.getFactor();

        ChartPoint center = chart.getCenterOffsets();
        ChartPoint pOut = ChartPoint.obtain(0, 0);
        for (int j = 0; j < sets.size(); j++)
        {

            ChartLimitLine dataSet = sets.get(j);

            if (!dataSet.isEnabled())
                continue;

            paint.setColor(dataSet.getLineColor());
            paint.setPathEffect(dataSet.getDashPathEffect());
            paint.setStrokeWidth(dataSet.getLineWidth());

            // Radius example: a yChartMin of 0, a factor of 2 and a limit of 50 give r = 100
            // pixels from the center.
            float r = (dataSet.getLimit() - chart.getYChartMin()) * factor;

            Path p = path;
            p.reset();

            // one polygon corner per web slice
            for (int i = 0; i < chart.getData().getMaxEntryCountSet().getEntryCount(); i++)
            {
                // Corner i lies at angle i times sliceangle plus the chart's rotation, so the
                // polygon lines up with the web's spokes.
                DensityUtils.getPosition(center, r, i * sliceangle + chart.getRotationAngle(), pOut);

                if (i == 0)
                    p.moveTo(pOut.x, pOut.y);
                else
                    p.lineTo(pOut.x, pOut.y);
            }

            // Closing joins the last corner back to the first, so the outline is complete before
            // it is stroked.
            p.close();

            canvas.drawPath(p, paint);
        }

        // center and pOut go back to the ChartPoint pool only after every line is drawn, and must
        // not be used after this.
        ChartPoint.recycle(center);
        ChartPoint.recycle(pOut);
    }

    @Override
    public void drawYLabels(Canvas canvas)
    {
        if (!yAxis.isEnabled())
            return;

        if (!yAxis.isDrawLabelsEnabled())
            return;

        labelPaint.setTypeface(yAxis.getTypeface());
        labelPaint.setTextSize(yAxis.getTextSize());
        labelPaint.setColor(yAxis.getTextColor());

        ChartPoint center = chart.getCenterOffsets();
        ChartPoint pOut = ChartPoint.obtain(0, 0);
        float factor = chart.getFactor();
        // from and to trim the end stops. With entryCount 7 and both end labels disabled, labels 1
        // to 5 are drawn.
        final int from = yAxis.isDrawBottomLabelEnabled() ? 0 : 1;
        final int to = yAxis.isDrawTopLabelEnabled() ? yAxis.entryCount : yAxis.entryCount - 1;

        for (int j = from; j < to; j++)
        {
            // Every label sits on the spoke at the rotation angle, at a distance measured from
            // axisMinimum, and its text starts 10 pixels to the right of that point.
            float r = (yAxis.entries[j] - yAxis.axisMinimum) * factor;
            DensityUtils.getPosition(center, r, chart.getRotationAngle(), pOut);
            canvas.drawText(yAxis.getFormattedLabel(j), pOut.x + 10, pOut.y, labelPaint);
        }

        ChartPoint.recycle(center);
        ChartPoint.recycle(pOut);
    }
}
