/*
 * Location choice held as either a city name or a coordinate. Each setter clears the other field,
 * so after a setter call at most one of isRegion and isLbs is true.
 */
package com.module.discount.data.bean;

import com.baidu.mapapi.model.LatLng;

public class CityInfo {

    public String city;
    public LatLng latLng;
    public String extra;

    public String getCity() {
        return city;
    }

    public String getExtra() {
        return extra;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public boolean isLbs() {
        return latLng != null;
    }

    public boolean isRegion() {
        return city != null;
    }

    /**
     * Setting a city drops any coordinate; setting null here leaves both unset.
     */
    public void setCity(String city) {
        this.city = city;
        this.latLng = null;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setLatLng(LatLng latLng) {
        this.city = null;
        this.latLng = latLng;
    }
}
