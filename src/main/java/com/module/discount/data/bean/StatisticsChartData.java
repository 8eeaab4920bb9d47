/*
 * Carries one manufacturer's name and a list of monthly entries, each a month with its id and a
 * float price, as parsed for one chart series. getColor adds a random colour that is not part of
 * the data.
 */
package com.module.discount.data.bean;

import android.graphics.Color;

import java.util.List;
import java.util.Random;

/**
 * One manufacturer's monthly series for the home line chart.
 */
public class StatisticsChartData {
    /**
     * Shared by all instances, so the colours of different series come from one random stream.
     */
    private static final Random RANDOM = new Random();

    public String     manufacturerName;
    public List<Info> infos;

    public StatisticsChartData() {
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public List<Info> getInfos() {
        return infos;
    }

    public void setInfos(List<Info> infos) {
        this.infos = infos;
    }

    /**
     * Not from the server: a new random opaque colour on every call, so callers can retry until
     * the colour is free.
     */
    public int getColor() {
        // Each channel is drawn from 0 to 255, and Color.rgb sets alpha to 255. Two calls may
        // return the same colour, so a caller that needs a free colour must be ready to loop.
        return Color.rgb(RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256));
    }

    /**
     * 某月的统计价格
     */
    public static class Info {
        public Month month;
        /**
         * The float value plotted at the x position given by the sibling month's id.
         */
        public float statisPrice;

        public Month getMonth() {
            return month;
        }

        public void setMonth(Month month) {
            this.month = month;
        }

        public float getStatisPrice() {
            return statisPrice;
        }

        public void setStatisPrice(float statisPrice) {
            this.statisPrice = statisPrice;
        }
    }

    /**
     * 月份, id 1..12 is the chart x value.
     */
    public static class Month {
        public int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
