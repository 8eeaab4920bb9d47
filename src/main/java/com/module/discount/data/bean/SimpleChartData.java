/*
 * Describes one chart series as a label, a colour int and the MPAndroidChart Entry points to plot.
 * Equality and hashing are keyed on the label alone.
 */
package com.module.discount.data.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/*******************************************************************
 * 简单的图表数据
 ******************************************************************/
public class SimpleChartData
{
    public String label;
    public int color;
    public List<Entry> entries;

    public SimpleChartData(String label, int color, List<Entry> entries)
    {
        this.label = label;
        this.color = color;
        this.entries = entries;
    }

    /**
     * Two series with the same label are equal whatever their colour or entries, so a collection
     * lookup treats them as one. TextUtils.equals also makes two null labels equal.
     */
    @Override
    public boolean equals(@Nullable final Object object)
    {
        if (object instanceof SimpleChartData)
        {
            return TextUtils.equals(((SimpleChartData) object).label, label);
        }

        return super.equals(object);
    }

    public int getColor()
    {
        return color;
    }

    public List<Entry> getEntries()
    {
        return entries;
    }

    public String getLabel()
    {
        return label;
    }

    /**
     * ObjectsCompat.hashCode returns 0 for a null label, which keeps this consistent with equals.
     */
    @Override
    public int hashCode()
    {
        return ObjectsCompat.hashCode(label);
    }

    public void setColor(int color)
    {
        this.color = color;
    }

    public void setEntries(List<Entry> entries)
    {
        this.entries = entries;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    @NonNull
    @Override
    public String toString()
    {
        return "SimpleChartData{" +
                "label='" + label + '\'' +
                ", color=" + color +
                ", entries=" + entries +
                '}';
    }
}
