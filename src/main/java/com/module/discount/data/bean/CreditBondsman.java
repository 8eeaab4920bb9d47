/*
 * Groups guarantor entries under a city name. Each Data pairs an id with a display name.
 */
package com.module.discount.data.bean;

import java.util.List;

/**
 * 信用担保人: one city and the distributors (guarantors) in it. Built on the client from the
 * distributor list, never parsed from the server.
 */
public class CreditBondsman {
    public String     city;
    /**
     * Null until setDataList is called. The given list is stored as the same reference.
     */
    public List<Data> dataList;

    public CreditBondsman() {
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }

    /**
     * One guarantor: the lbs id and its company name.
     */
    public static class Data {
        public String id;
        public String name;

        /**
         * Data has no setters, so id and name can only change through its public fields.
         */
        public Data(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
