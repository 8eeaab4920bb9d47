/*
 * Holds three city-name lists: all, hot and history. Each list has a check that reports a null
 * list the same as an empty one, so callers need not test for null first.
 */
package com.module.discount.data.bean;

import java.util.List;

public class CitiesInfo {

    public List<String> allCities;
    public List<String> hotCities;
    public List<String> historyCities;

    public List<String> getAllCities() {
        return allCities;
    }

    public List<String> getHistoryCities() {
        return historyCities;
    }

    public List<String> getHotCities() {
        return hotCities;
    }

    /**
     * True for both a null list and a list with no entries.
     */
    public boolean isAllEmpty() {
        return allCities == null || allCities.isEmpty();
    }

    public boolean isHistoriesEmpty() {
        return historyCities == null || historyCities.isEmpty();
    }

    public boolean isHotEmpty() {
        return hotCities == null || hotCities.isEmpty();
    }

    public void setAllCities(List<String> allCities) {
        this.allCities = allCities;
    }

    public void setHistoryCities(List<String> historyCities) {
        this.historyCities = historyCities;
    }

    public void setHotCities(List<String> hotCities) {
        this.hotCities = hotCities;
    }
}
